// Stand-in for the game's client: each typed line is one client tick and one frame.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public class_746 field_1724 = new class_746();
    private final class_757 gameRenderer = new class_757();
    private final class_1144 soundManager = new class_1144();
    private final class_702 particleManager = new class_702();

    /**
     * Unlike the game, which ticks on a fixed clock and renders frames between ticks, each input
     * line here gives exactly one tick followed by one frame.
     */
    public static void run(InputStream input) throws IOException {
        class_310 client = new class_310();
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        for (String line; (line = reader.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("bind")) { // as the Controls screen does
                class_304.bind(words[1], Integer.parseInt(words[2]));
                continue;
            }
            for (String code : words) {
                if (!code.isEmpty()) {
                    class_304.press(Integer.parseInt(code));
                }
            }
            client.soundManager.method_4873(new class_1113() { });
            client.particleManager.method_3058(new class_703());
            for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
                listener.onEndTick(client);
            }
            client.gameRenderer.method_3192(new class_9779() { }, true);
        }
    }
}

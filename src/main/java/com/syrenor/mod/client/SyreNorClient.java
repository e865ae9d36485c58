/*
 * Connects keybindings to the shared flags in SyreNorState. onInitializeClient loads the saved
 * flags, registers seven bindings in the mod's own category, and then hooks onTick to the end of
 * every client tick. On each tick, onTick polls every binding, flips the matching flag, reports
 * the new value through notify, and writes the config once if anything changed.
 */
package com.syrenor.mod.client;

import com.syrenor.mod.SyreNorState;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class SyreNorClient implements ClientModInitializer {
    // Nhom phim rieng cho mod.
    private static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655("syrenor", "main"));

    /**
     * These are assigned once in onInitializeClient and read on every tick without null checks, so
     * the tick hook is registered only after all seven are set.
     */
    private static class_304 toggleSoundKey;
    private static class_304 toggleChunkKey;
    private static class_304 toggleParticlesKey;
    private static class_304 toggleEnvironmentKey;
    private static class_304 toggleZeroFpsKey;
    private static class_304 toggleZeroFpsStyleKey;
    private static class_304 toggleAllKey;

    @Override
    public void onInitializeClient() {
        // This runs before the bindings and the tick hook exist, so the first tick already acts on
        // the saved flags; if the file is missing, it is written with defaults.
        SyreNorState.load();

        toggleSoundKey = register("key.syrenor.toggle_sound", 302);
        toggleChunkKey = register("key.syrenor.toggle_chunk", 303);
        toggleParticlesKey = register("key.syrenor.toggle_particles", 304);
        toggleEnvironmentKey = register("key.syrenor.toggle_environment", 305);
        toggleZeroFpsKey = register("key.syrenor.toggle_zero_fps", 306);
        // -1 = khong gan phim mac dinh, nguoi dung tu gan trong Dieu khien.
        toggleZeroFpsStyleKey = register("key.syrenor.toggle_zero_fps_style", -1);
        toggleAllKey = register("key.syrenor.toggle_all", -1);

        ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
    }

    private class_304 register(String translationKey, int defaultKey) {
        return KeyBindingHelper.registerKeyBinding(new class_304(
                translationKey, class_3675.class_307.field_1668, defaultKey, CATEGORY
        ));
    }

    /**
     * Each while loop runs its toggle once for every time method_1436 returns true. Two presses in
     * one tick therefore flip a flag back to where it started, but they still mark changed and
     * cause a save.
     */
    private void onTick(class_310 client) {
        boolean changed = false;

        while (toggleSoundKey.method_1436()) {
            SyreNorState.muteSound = !SyreNorState.muteSound;
            notify(client, "Am thanh: " + onOff(SyreNorState.muteSound));
            changed = true;
        }
        while (toggleChunkKey.method_1436()) {
            SyreNorState.skipChunkRender = !SyreNorState.skipChunkRender;
            notify(client, "Dung chunk render: " + onOff(SyreNorState.skipChunkRender));
            changed = true;
        }
        while (toggleParticlesKey.method_1436()) {
            SyreNorState.hideParticles = !SyreNorState.hideParticles;
            notify(client, "Particles: " + onOff(SyreNorState.hideParticles));
            changed = true;
        }
        while (toggleEnvironmentKey.method_1436()) {
            SyreNorState.hideEnvironment = !SyreNorState.hideEnvironment;
            notify(client, "Moi truong: " + onOff(SyreNorState.hideEnvironment));
            changed = true;
        }
        while (toggleZeroFpsKey.method_1436()) {
            SyreNorState.zeroFps = !SyreNorState.zeroFps;
            notify(client, "0 FPS mode: " + onOff(SyreNorState.zeroFps));
            changed = true;
        }
        while (toggleZeroFpsStyleKey.method_1436()) {
            // Any value other than exactly "FREEZE", such as a hand-edited "black", becomes
            // "FREEZE"; only "FREEZE" becomes "BLACK".
            SyreNorState.zeroFpsStyle = "FREEZE".equals(SyreNorState.zeroFpsStyle) ? "BLACK" : "FREEZE";
            notify(client,
                    "Kieu 0 FPS doi thanh: " + SyreNorState.zeroFpsStyle
                    + " (luu y: ban 1.21.11 hien chi FREEZE co tac dung, BLACK tam thoi giong FREEZE)");
            changed = true;
        }
        // Bat/tat tat ca theo trang thai nguoc lai cua zeroFps.
        while (toggleAllKey.method_1436()) {
            // All five flags follow the opposite of zeroFps, not their own values. With zeroFps
            // false and muteSound true, a press sets all five to true; with zeroFps true, all five
            // become false. zeroFpsStyle is left unchanged.
            boolean turnOn = !SyreNorState.zeroFps;
            SyreNorState.muteSound = turnOn;
            SyreNorState.skipChunkRender = turnOn;
            SyreNorState.hideParticles = turnOn;
            SyreNorState.hideEnvironment = turnOn;
            SyreNorState.zeroFps = turnOn;
            notify(client, "AFK Lite tong the: " + onOff(turnOn));
            changed = true;
        }

        // The file is written at most once per tick, after every binding has been handled.
        if (changed) {
            SyreNorState.save();
        }
    }

    private void notify(class_310 client, String message) {
        // When client.field_1724 is null, no message is shown, but the flag change has already
        // happened and is still saved.
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470("[AFK Lite] " + message), true);
        }
    }

    private String onOff(boolean enabled) {
        return enabled ? "BAT" : "TAT";
    }
}

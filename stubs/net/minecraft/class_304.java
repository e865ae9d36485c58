// Stand-in for the game's key binding: counts presses of its key until the mod takes them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    // Filled by KeyBindingHelper: only these bindings get key presses.
    public static final List<class_304> REGISTERED = new ArrayList<>();

    private final String translationKey;
    private int code;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public static void press(int code) {
        for (class_304 key : REGISTERED) {
            if (key.code == code) {
                key.presses++;
            }
        }
    }

    public static void bind(String translationKey, int code) {
        for (class_304 key : REGISTERED) {
            if (key.translationKey.equals(translationKey)) {
                key.code = code;
            }
        }
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}

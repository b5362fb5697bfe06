// Stand-in for Minecraft 1.20.1's KeyBinding (class_304): counts the presses of its key; not the
// game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    public final String translationKey;
    public final String category;
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    public static void onKeyPressed(int code) {
        for (class_304 binding : ALL) {
            // Every binding on this code counts it; the game counts one binding per key.
            if (binding.code == code) binding.timesPressed++;
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}

// Stand-in for Minecraft 1.20.1's Text (class_2561); not the game's code.
package net.minecraft;

public interface class_2561 {
    String getString();

    /** The colour of its formatting, or null. */
    Integer color();

    static class_5250 method_43470(String string) {
        return new class_5250(string, false);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }
}

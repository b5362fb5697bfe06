// Stand-in for Minecraft 1.20.1's DamageSources (class_8109); not the game's code.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48836() {
        // New on each call; the game returns one stored source.
        return new class_1282(new class_8110("freeze"), null, null);
    }

    public class_1282 method_48825() {
        return new class_1282(new class_8110("starve"), null, null);
    }

    public class_1282 method_48830() {
        return new class_1282(new class_8110("generic"), null, null);
    }
}

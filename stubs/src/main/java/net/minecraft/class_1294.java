// Stand-in for Minecraft 1.20.1's StatusEffects (class_1294); not the game's code.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5909 = new class_1291(false, "Slowness");
    public static final class_1291 field_5911 = new class_1291(false, "Weakness");
    public static final class_1291 field_5901 = new class_1291(false, "Mining Fatigue");
    public static final class_1291 field_5903 = new class_1291(false, "Hunger");
}

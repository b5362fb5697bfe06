// Stand-in for Minecraft 1.20.1's Potions (class_1847); not the game's code.
package net.minecraft;

public class class_1847 {
    public static final class_1842 field_8991 = new class_1842(); // WATER
}

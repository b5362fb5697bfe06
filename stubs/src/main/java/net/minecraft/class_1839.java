// Stand-in for Minecraft 1.20.1's UseAction (class_1839); not the game's code.
package net.minecraft;

public enum class_1839 {
    NONE,
    field_8950, // EAT
    field_8946, // DRINK
    field_8953  // BOW
}

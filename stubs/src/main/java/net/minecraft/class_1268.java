// Stand-in for Minecraft 1.20.1's Hand (class_1268); not the game's code.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND, OFF_HAND
}

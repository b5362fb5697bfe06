// Stand-in for Minecraft 1.20.1's InputUtil (class_3675); not the game's code.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668 // KEYSYM
    }
}

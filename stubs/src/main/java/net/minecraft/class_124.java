// Stand-in for Minecraft 1.20.1's Formatting (class_124); not the game's code.
package net.minecraft;

public enum class_124 {
    field_1054(0xFFFF55), // YELLOW
    field_1060(0x55FF55), // GREEN
    field_1061(0xFF5555), // RED
    field_1065(0xFFAA00), // GOLD
    field_1067(null),     // BOLD
    field_1068(0xFFFFFF), // WHITE
    field_1075(0x55FFFF), // AQUA
    field_1080(0xAAAAAA); // GRAY

    public final Integer color;

    class_124(Integer color) {
        this.color = color;
    }
}

// Stand-in for Minecraft 1.20.1's TextRenderer (class_327): six pixels a character; not the game's code.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}

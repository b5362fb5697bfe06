// Stand-in for Minecraft 1.20.1's DrawContext (class_332): draws into a BufferedImage with AWT and
// keeps the strings it drew; items are a plain mark; not the game's code.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final BufferedImage image;
    /** Every string drawn, in order, tooltips included. */
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D graphics;

    public class_332(BufferedImage image) {
        this.image = image;
        this.graphics = image.createGraphics();
        graphics.setComposite(AlphaComposite.SrcOver);
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_51427(class_1799 item, int x, int y) {
        method_25294(x + 2, y + 2, x + 14, y + 14, 0xFF7F7F7F);
    }

    /** As in the game, a colour whose alpha byte is 0 is drawn opaque. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        // Alpha 1 to 3 is kept here; the game draws those opaque too.
        if ((color >>> 24) == 0) color |= 0xFF000000;
        texts.add(text);
        if (shadow) {
            // The shadow is always opaque here; the game gives it the text's alpha.
            graphics.setColor(new Color(0xFF000000 | (color & 0xFCFCFC) >> 2, true));
            graphics.drawString(text, x + 1, y + 8);
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 7);
        return x + textRenderer.method_1727(text);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
        int width = text.stream().mapToInt(line -> textRenderer.method_1727(line.getString())).max().orElse(0);
        method_25294(x + 8, y - 16, x + 16 + width, y - 8 + text.size() * 10, 0xF0100010);
        for (int i = 0; i < text.size(); i++) {
            class_2561 line = text.get(i);
            method_51433(textRenderer, line.getString(), x + 12, y - 12 + i * 10,
                    line.color() != null ? line.color() : 0xFFFFFF, true);
        }
    }
}

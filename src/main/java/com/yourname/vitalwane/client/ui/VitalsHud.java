/*
 * Draws a compact survival overlay in the lower-left corner from the latest synced values in
 * ClientVitalCache.data. It stacks four thin bars for stamina, temperature, thirst and fatigue,
 * each with a one-letter label and an integer value, plus at most one warning line above them.
 * render is the only entry point. It maps each value onto a 0..1 fill and hands it to renderBar,
 * which clamps it and draws the bar, while the color helpers pick a fill color from the raw value.
 * Nothing is kept between calls, and every frame reads the cache again.
 */
package com.yourname.vitalwane.client.ui;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.network.ClientVitalCache;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class VitalsHud {

    private static final int BAR_WIDTH = 80;
    private static final int BAR_HEIGHT = 6;

    public static void render(class_332 context, class_310 client) {
        // Nothing is drawn when client.field_1724 is null or when the flag field_1690.field_1842
        // is set.
        if (client.field_1724 == null || client.field_1690.field_1842) return;

        PlayerSurvivalData data = ClientVitalCache.data;

        int screenHeight = client.method_22683().method_4502();
        int x = 10;
        // The bars sit at y, y+10, y+20 and y+30, so on a 240-pixel-high window they start at 190,
        // 200, 210 and 220, and the last one ends 14 pixels above the bottom edge.
        int y = screenHeight - 50;

        // ── Stamina bar ───────────────────────────────────────────────────────
        renderBar(context, x, y, BAR_WIDTH, BAR_HEIGHT,
                data.stamina / 100f,
                getStaminaColor(data.stamina));
        // The value text sits 4 pixels right of the 80-pixel bar, at x=94. The int cast truncates,
        // so a stamina of 67.9 shows as "S:67".
        context.method_51433(client.field_1772, "S:" + (int) data.stamina,
                x + BAR_WIDTH + 4, y - 1, 0xFFFFFF, true);

        // ── Temperature bar (27..47 mapped to 0..1) ───────────────────────────
        float tempNorm = (data.temperature - 27f) / 20f;
        // tempNorm puts 37 at 0.5, which is half the bar. Temperatures below 27 or above 47 give
        // ratios outside 0..1, and renderBar clamps those to an empty or a full bar.
        renderBar(context, x, y + 10, BAR_WIDTH, BAR_HEIGHT,
                tempNorm, getTemperatureColor(data.temperature));
        context.method_51433(client.field_1772, "T:" + (int) data.temperature,
                x + BAR_WIDTH + 4, y + 9, 0xFFFFFF, true);

        // ── Thirst bar ────────────────────────────────────────────────────────
        renderBar(context, x, y + 20, BAR_WIDTH, BAR_HEIGHT,
                data.thirst / 100f,
                getThirstColor(data.thirst));
        context.method_51433(client.field_1772, "Q:" + (int) data.thirst,
                x + BAR_WIDTH + 4, y + 19, 0xFFFFFF, true);

        // ── Fatigue bar ───────────────────────────────────────────────────────
        renderBar(context, x, y + 30, BAR_WIDTH, BAR_HEIGHT,
                data.fatigue / 100f,
                getFatigueColor(data.fatigue));
        context.method_51433(client.field_1772, "F:" + (int) data.fatigue,
                x + BAR_WIDTH + 4, y + 29, 0xFFFFFF, true);

        // ── Warning indicators ────────────────────────────────────────────────
        if (data.hasAnyWound() || data.fracture || data.infectionActive) {
            // Only one message is shown, chosen by priority: active infection, then fracture, then
            // an infected wound, then a plain wound count. For example, a fracture plus two wounds
            // shows "FRACTURED!".
            String warning = "";
            if (data.infectionActive) warning = "INFECTED!";
            else if (data.fracture) warning = "FRACTURED!";
            else if (data.hasInfectedWound()) warning = "INFECTED WOUND!";
            else warning = "WOUNDED: " + data.wounds.size();

            // An active infection gets its own color, and the other three messages share a second
            // color. The line is drawn 12 pixels above the stamina bar.
            int color = data.infectionActive ? 0xFFFF0000 : 0xFFFFAA00;
            context.method_51433(client.field_1772, warning,
                    x, y - 12, color, true);
        }
    }

    private static void renderBar(class_332 context, int x, int y,
                                  int width, int height, float ratio, int color) {
        // Clamping keeps an out-of-range ratio, such as thirst above 100 or a temperature below
        // 27, from drawing past the bar or with a negative width.
        ratio = Math.max(0, Math.min(1, ratio));

        // Background
        context.method_25294(x, y, x + width, y + height, 0x80000000);

        // Filled part
        int filled = (int)(width * ratio);
        // The fill is drawn over the translucent background, and its width is truncated, so a
        // ratio of 0.99 fills 79 of 80 pixels. The border drawn afterwards covers the fill's outer
        // pixels.
        context.method_25294(x, y, x + filled, y + height, color);

        // Border
        context.method_25294(x, y, x + width, y + 1, 0xFF000000);
        // The border is made of four one-pixel strips: top, bottom, left and right.
        context.method_25294(x, y + height - 1, x + width, y + height, 0xFF000000);
        context.method_25294(x, y, x + 1, y + height, 0xFF000000);
        context.method_25294(x + width - 1, y, x + width, y + height, 0xFF000000);
    }

    /**
     * Red and green fade in a straight line against each other. At 100 r=0 and g=255, at 50 both
     * are 127, and at 0 r=255 and g=0.
     */
    private static int getStaminaColor(float stamina) {
        float norm = stamina / 100f;
        int r = (int)(255 * (1f - norm));
        int g = (int)(255 * norm);
        return 0xFF000000 | (r << 16) | (g << 8);
    }

    /**
     * There are three bands: at or below 34, at or above 40, and the range between them, where for
     * example 37 falls.
     */
    private static int getTemperatureColor(float temp) {
        if (temp <= 34f) return 0xFF0088FF;
        if (temp >= 40f) return 0xFFFF4400;
        return 0xFF00AA00;
    }

    /**
     * The warning color starts at 30 and below, because 30 gives a norm of exactly 0.3, which is
     * not greater than 0.3. VitalsScreen colors thirst and fatigue with its own, different rules.
     */
    private static int getThirstColor(float thirst) {
        float norm = thirst / 100f;
        if (norm > 0.3f) return 0xFF0066FF;
        return 0xFFFF3300;
    }

    /**
     * This uses the same 0.3 cutoff as thirst, with a different color above it.
     */
    private static int getFatigueColor(float fatigue) {
        float norm = fatigue / 100f;
        if (norm > 0.3f) return 0xFF9933CC;
        return 0xFFFF3300;
    }
}

/*
 * Centered vitals window opened by VitalwaneClient's key handler. Each frame, method_25394 reads
 * ClientVitalCache.data again and draws back to front: the panel and title, the player model or a
 * rectangle silhouette, a marker for each wound, a fracture marker, four icon bars, an environment
 * line, up to three effect names, cast progress and a hand-drawn Config button, and finally the
 * tooltip for a hovered wound. Marker centers are saved in woundCircles during the frame so the
 * hover test uses the same coordinates. Every position and click test is offset from guiLeft and
 * guiTop, which method_25426 computes.
 */
package com.yourname.vitalwane.client.ui;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.system.WoundSystem;
import com.yourname.vitalwane.wound.Wound;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_490;
import org.lwjgl.glfw.GLFW;

/**
 * Opened with the "V" key (configurable in controls).
 * Shows the player model with wound markers, vital bars, environment,
 * debuffs, medical cast progress and a config button.
 */
public class VitalsScreen extends class_437 {

    /**
     * The 176×166 panel is centered by method_25426. Most other offsets in this class are measured
     * from its top-left corner.
     */
    private static final int WINDOW_WIDTH  = 176;
    private static final int WINDOW_HEIGHT = 166;

    // Player model position within the GUI
    private static final int MODEL_X = 50;
    /**
     * This is the feet line of the model, measured from guiTop. The silhouette, the wound markers
     * and the fracture marker all count upward from it.
     */
    private static final int MODEL_Y = 130;
    private static final int MODEL_SIZE = 30;

    // Wound circle screen positions from the last frame, used for tooltips
    private final List<WoundCircle> woundCircles = new ArrayList<>();

    /**
     * These are zero until method_25426 runs. With a 427-pixel-wide screen, guiLeft = (427-176)/2
     * = 125, since integer division drops the half.
     */
    private int guiLeft;
    private int guiTop;

    public VitalsScreen() {
        super(class_2561.method_43471("screen.vitalwane.vitals"));
    }

    @Override
    protected void method_25426() {
        // This re-centers the panel from the current field_22789 and field_22790 whenever
        // method_25426 is called.
        guiLeft = (this.field_22789 - WINDOW_WIDTH) / 2;
        guiTop  = (this.field_22790 - WINDOW_HEIGHT) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The three rectangles each shrink by one pixel, which leaves a two-pixel frame around the
        // light fill.
        this.method_25420(context);
        context.method_25294(guiLeft, guiTop, guiLeft + WINDOW_WIDTH, guiTop + WINDOW_HEIGHT, 0xFFC6C6C6);
        context.method_25294(guiLeft + 1, guiTop + 1, guiLeft + WINDOW_WIDTH - 1, guiTop + WINDOW_HEIGHT - 1, 0xFF8B8B8B);
        context.method_25294(guiLeft + 2, guiTop + 2, guiLeft + WINDOW_WIDTH - 2, guiTop + WINDOW_HEIGHT - 2, 0xFFF0F0F0);

        // ── Title ─────────────────────────────────────────────────────────────
        context.method_51439(field_22793, class_2561.method_43471("screen.vitalwane.vitals"),
                guiLeft + 8, guiTop + 6, 0x404040, false);

        // The cache is read once per frame, so the window always shows the values from the last
        // sync packet received.
        PlayerSurvivalData data = ClientVitalCache.data;

        // ── Player Model ──────────────────────────────────────────────────────
        int modelCenterX = guiLeft + MODEL_X;
        int modelFeetY   = guiTop + MODEL_Y;

        // Try to render actual entity, fallback to silhouette
        if (field_22787 != null && field_22787.field_1724 != null) {
            try {
                // Any exception from rendering the entity is caught and replaced by the
                // silhouette, so the rest of the frame is still drawn.
                class_490.method_2486(
                        context,
                        modelCenterX, modelFeetY,
                        MODEL_SIZE, 0f, 0f,
                        field_22787.field_1724
                );
            } catch (Exception e) {
                drawPlayerSilhouette(context, modelCenterX, modelFeetY);
            }
        } else {
            drawPlayerSilhouette(context, modelCenterX, modelFeetY);
        }

        // ── Wound circles over model ──────────────────────────────────────────
        woundCircles.clear();
        // woundCircles was cleared just above, so it holds only this frame's wounds. Two wounds on
        // the same body part share one position, and the tooltip then shows whichever comes first
        // in data.wounds.
        for (Wound wound : data.wounds) {
            int[] pos = getBodyPartPosition(wound.bodyPart, modelCenterX, modelFeetY);
            int cx = pos[0];
            int cy = pos[1];
            woundCircles.add(new WoundCircle(wound, cx, cy));
            drawWoundCircle(context, cx, cy, wound);
        }

        // ── Fracture icon ─────────────────────────────────────────────────────
        if (data.fracture) {
            // Show fracture icon near the legs
            int fx = modelCenterX - 10;
            // The marker sits at the same height as the leg wound markers (feetY-12), 5 pixels
            // further left than LEFT_LEG, and it is drawn as an 8×8 square.
            int fy = modelFeetY - 12;
            context.method_25294(fx - 4, fy - 4, fx + 4, fy + 4, 0xFFFF0000);
            context.method_51433(field_22793, "!", fx - 1, fy - 3, 0xFFFFFFFF, true);
        }

        // ── Vital bars ────────────────────────────────────────────────────────
        int barX = guiLeft + 88;
        // The bars start 88 pixels into the panel and are 20 pixels apart, at y offsets 18, 38, 58
        // and 78. Each label is 9 pixels above its bar, and each icon is 14 pixels to the left.
        int barY = guiTop + 18;
        int barW = 80;
        int barH = 10;
        int spacing = 20;

        // Stamina
        renderVitalBar(context, barX, barY, barW, barH,
                data.stamina, 100f,
                getStaminaColor(data.stamina),
                new class_1799(class_1802.field_8370), "STA",
                String.valueOf((int) data.stamina));

        // Temperature (27..47 mapped onto the bar)
        float tempNorm = data.temperature - 27f;
        // The value passed is temperature-27 with a max of 20, so renderVitalBar's value/max is
        // the same (temp-27)/20 mapping as the HUD. The text shows the whole degrees, for example
        // "37C".
        float tempRange = 20f;
        renderVitalBar(context, barX, barY + spacing, barW, barH,
                tempNorm, tempRange, getTemperatureColor(data.temperature),
                new class_1799(class_1802.field_8894), "TMP",
                (int) data.temperature + "C");

        // Thirst
        class_1799 waterBottle = class_1844.method_8061(new class_1799(class_1802.field_8574),
                class_1847.field_8991);
        // Like the other icons, the thirst icon stack is built again on every frame.
        renderVitalBar(context, barX, barY + spacing * 2, barW, barH,
                data.thirst, 100f, getThirstColor(data.thirst),
                waterBottle, "THR",
                String.valueOf((int) data.thirst));

        // Fatigue
        renderVitalBar(context, barX, barY + spacing * 3, barW, barH,
                data.fatigue, 100f, getFatigueColor(data.fatigue),
                new class_1799(class_1802.field_8557), "FAT",
                String.valueOf((int) data.fatigue));

        // ── Environmental info ────────────────────────────────────────────────
        int envY = guiTop + WINDOW_HEIGHT - 26;
        // The environment line is 26 pixels above the panel's bottom edge, and the debuff line
        // goes 12 pixels below it.
        context.method_51433(field_22793,
                "Env: " + getEnvironmentalStatus(data),
                guiLeft + 8, envY, 0x404040, false);

        // ── Debuff list ───────────────────────────────────────────────────────
        if (field_22787 != null && field_22787.field_1724 != null) {
            List<class_1293> effects = new ArrayList<>(
                    field_22787.field_1724.method_6026());
            if (!effects.isEmpty()) {
                int debuffY = envY + 12;
                StringBuilder sb = new StringBuilder("Debuffs: ");
                int count = 0;
                for (class_1293 eff : effects) {
                    // Effects for which method_5573 returns true are skipped and do not count
                    // toward the three names shown.
                    if (eff.method_5579().method_5573()) continue;
                    // A fourth such effect is shown as "..." instead of by name.
                    if (count >= 3) { sb.append("..."); break; }
                    // A separator goes before every name except the first.
                    if (count > 0) sb.append(", ");
                    sb.append(eff.method_5579().method_5560().getString());
                    // A method_5578 value above 0 is shown plus one, so 1 appears as " 2". A value
                    // of 0 adds no number.
                    if (eff.method_5578() > 0) {
                        sb.append(" ").append(eff.method_5578() + 1);
                    }
                    count++;
                }
                // If every effect was skipped, count stays 0 and no line is drawn, even though the
                // list was not empty.
                if (count > 0) {
                    context.method_51433(field_22793, sb.toString(),
                            guiLeft + 8, debuffY, 0xAA0000, false);
                }
            }
        }

        // ── Medical cast progress ─────────────────────────────────────────────
        if (data.medicalCastItem != null) {
            // The progress bar sits 10 pixels above the panel's bottom edge, and the "Applying"
            // text sits 8 pixels above the bar.
            int castY = guiTop + WINDOW_HEIGHT - 10;
            String itemKey = data.medicalCastItem;
            // Required ticks per item are the server's cast durations; unknown keys use 100.
            int required = WoundSystem.getCastTime(itemKey);
            // castProgress is the share of the required ticks already done. It scales a 150-pixel
            // fill, so a value of 0.5 fills 75 pixels.
            float castProgress = data.medicalCastProgress / required;

            context.method_51433(field_22793,
                    "Applying " + itemKey + "...",
                    guiLeft + 8, castY - 8, 0x404040, false);
            // Progress bar
            context.method_25294(guiLeft + 8, castY, guiLeft + 160, castY + 4, 0xFF000000);
            // The fill starts one pixel inside the black track, which runs from 8 to 160, so a
            // full fill of 150 pixels leaves a one-pixel edge on each side.
            context.method_25294(guiLeft + 9, castY + 1,
                    guiLeft + 9 + (int)(150 * castProgress), castY + 3, 0xFF00AA00);
        }

        // ── Config button ─────────────────────────────────────────────────────
        int btnX = guiLeft + WINDOW_WIDTH - 46;
        // The button is a 38×10 box 46 pixels from the right edge and 14 from the bottom.
        // method_25402 repeats these same numbers for its click test, so the two must change
        // together.
        int btnY = guiTop + WINDOW_HEIGHT - 14;
        context.method_25294(btnX, btnY, btnX + 38, btnY + 10, 0xFF8B8B8B);
        context.method_25294(btnX + 1, btnY + 1, btnX + 37, btnY + 9, 0xFFD0D0D0);
        context.method_51433(field_22793, "Config", btnX + 4, btnY + 2, 0x404040, false);

        // ── Wound tooltips (rendered last so they appear on top) ──────────────
        for (WoundCircle wc : woundCircles) {
            // The ±5 hover square matches the 10×10 marker drawn by drawWoundCircle. The break
            // makes sure only the first matching wound gets a tooltip.
            if (mouseX >= wc.x - 5 && mouseX <= wc.x + 5 &&
                    mouseY >= wc.y - 5 && mouseY <= wc.y + 5) {
                renderWoundTooltip(context, wc.wound, mouseX, mouseY);
                break;
            }
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }
    /**
     * The silhouette is built from rectangles measured up from feetY: legs from 0 to 24, body and
     * arms from 24 to 44, and head from 44 to 56. getBodyPartPosition places markers within these
     * same heights.
     */
    private void drawPlayerSilhouette(class_332 context, int cx, int feetY) {
        int skin  = 0xFFE0AC69;
        int shirt = 0xFF00AAAA;
        int pants = 0xFF3333AA;
    
        // Head
        context.method_25294(cx - 6, feetY - 56, cx + 6, feetY - 44, skin);
    
        // Body
        context.method_25294(cx - 7, feetY - 44, cx + 7, feetY - 24, shirt);
    
        // Arms
        context.method_25294(cx - 11, feetY - 44, cx - 7, feetY - 24, shirt);
        context.method_25294(cx + 7,  feetY - 44, cx + 11, feetY - 24, shirt);
    
        // Legs
        context.method_25294(cx - 7, feetY - 24, cx - 1, feetY, pants);
        context.method_25294(cx + 1, feetY - 24, cx + 7, feetY, pants);
    }
    // ── Body part positions on the model ─────────────────────────────────────
    private int[] getBodyPartPosition(Wound.BodyPart part, int cx, int feetY) {
        // This switch expression has no default, so adding a BodyPart constant without a case here
        // stops compilation.
        return switch (part) {
            case HEAD      -> new int[]{cx,      feetY - 50};
            case CHEST     -> new int[]{cx,      feetY - 34};
            case LEFT_ARM  -> new int[]{cx - 12, feetY - 34};
            case RIGHT_ARM -> new int[]{cx + 12, feetY - 34};
            case LEFT_LEG  -> new int[]{cx - 5,  feetY - 12};
            case RIGHT_LEG -> new int[]{cx + 5,  feetY - 12};
        };
    }

    private void drawWoundCircle(class_332 context, int cx, int cy, Wound wound) {
        // Color precedence is infected, then treated, then untreated. An infected wound shows as
        // infected even if it is already treated.
        int color = wound.infected ? 0xFFFF0000
                : wound.treated  ? 0xFF808080
                : 0xFFFFAA00;
        // Border
        context.method_25294(cx - 5, cy - 5, cx + 5, cy + 5, 0xFF000000);
        // The marker has three layers: a 10×10 black square, an 8×8 status color and a 2×2 white
        // center.
        context.method_25294(cx - 4, cy - 4, cx + 4, cy + 4, color);
        context.method_25294(cx - 1, cy - 1, cx + 1, cy + 1, 0xFFFFFFFF);
    }

    private void renderWoundTooltip(class_332 context, Wound wound, int mouseX, int mouseY) {
        List<class_2561> lines = new ArrayList<>();
        // Like getBodyPartPosition, this switch must cover every Type constant.
        String typeName = switch (wound.type) {
            case BITE   -> "Bite Wound";
            case PIERCE -> "Pierce Wound";
            case HIT    -> "Hit Wound";
        };
        // Status text and color follow the same precedence as the marker color in drawWoundCircle.
        String status = wound.infected ? "INFECTED" : wound.treated ? "Healing" : "Untreated";
        class_124 statusColor = wound.infected ? class_124.field_1061
                : wound.treated ? class_124.field_1080 : class_124.field_1065;

        lines.add(class_2561.method_43470(typeName).method_27695(new class_124[]{class_124.field_1067, class_124.field_1068}));
        lines.add(class_2561.method_43470("Status: " + status).method_27692(statusColor));
        lines.add(class_2561.method_43470("Blood loss: " + wound.getBloodLossPer5Sec() + " HP / 5s")
                .method_27692(class_124.field_1061));
        lines.add(class_2561.method_43470(""));
        lines.add(class_2561.method_43470("Treatment:").method_27692(class_124.field_1075));

        // Step list, colored by completion
        if (wound.type == Wound.Type.PIERCE && !wound.arrowPulled) {
            // The arrow step appears only while arrowPulled is false. Once the arrow is pulled the
            // line disappears, but the remaining pierce steps keep the numbers 2 and 3.
            lines.add(class_2561.method_43470("  1. Pull arrow (1s)").method_27692(getStepColor(wound.arrowPulled)));
        }
        // Pierce wounds number disinfectant as step 2 and every other type numbers it as 1. Each
        // step is colored by its own flag through getStepColor.
        lines.add(class_2561.method_43470("  " + (wound.type == Wound.Type.PIERCE ? "2" : "1") +
                ". Disinfectant (5s)").method_27692(getStepColor(wound.disinfected)));
        // Only non-pierce wounds list the ointment step, while both branches end with the bandage
        // step as number 3.
        if (wound.type != Wound.Type.PIERCE) {
            lines.add(class_2561.method_43470("  2. Herbal Ointment (3s)").method_27692(getStepColor(wound.ointmentApplied)));
            lines.add(class_2561.method_43470("  3. Bandage (5s)").method_27692(getStepColor(wound.bandaged)));
        } else {
            lines.add(class_2561.method_43470("  3. Bandage (5s)").method_27692(getStepColor(wound.bandaged)));
        }
        // Infected wounds get two extra red lines after a blank spacer.
        if (wound.infected) {
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Infection: full treatment needed,").method_27692(class_124.field_1061));
            lines.add(class_2561.method_43470("then 2 min recovery").method_27692(class_124.field_1061));
        }

        context.method_51434(field_22793, lines, mouseX, mouseY);
    }

    private class_124 getStepColor(boolean done) {
        return done ? class_124.field_1060 : class_124.field_1080;
    }

    // ── Vital bar ─────────────────────────────────────────────────────────────

    private void renderVitalBar(class_332 context, int x, int y,
                                int width, int height,
                                float value, float max,
                                int color, class_1799 icon,
                                String label, String valueStr) {
        // Icon
        context.method_51427(icon, x - 14, y - 2);

        // Label
        context.method_51433(field_22793, label, x, y - 9, 0x606060, false);

        // Bar background
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        // The bar background is a black outline with a dark fill inset by one pixel.
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF303030);

        // Fill
        float ratio = Math.max(0, Math.min(1, value / max));
        // The fill uses the 78-pixel interior. For example, a value of 25 out of 100 gives 78×0.25
        // = 19.5, which truncates to 19. A width of zero is skipped rather than drawn as an empty
        // rectangle.
        int filledW = (int)((width - 2) * ratio);
        if (filledW > 0) {
            context.method_25294(x + 1, y + 1, x + 1 + filledW, y + height - 1, color);
        }

        // Value text
        int textW = field_22793.method_1727(valueStr);
        // The value is centered on the full bar width: (80 - text width) / 2.
        context.method_51433(field_22793, valueStr,
                x + (width - textW) / 2, y + 1, 0xFFFFFF, true);
    }

    // ── Color helpers ─────────────────────────────────────────────────────────

    private int getStaminaColor(float stamina) {
        // This is the same red-to-green ramp as in VitalsHud: 50 gives r=127 and g=127.
        float ratio = stamina / 100f;
        int r = (int)(255 * (1f - ratio));
        int g = (int)(255 * ratio);
        return 0xFF000000 | (r << 16) | (g << 8);
    }

    private int getTemperatureColor(float temp) {
        // The bands are the same as in VitalsHud: at or below 34, at or above 40, and the range
        // between.
        if (temp <= 34f) return 0xFF0088FF;
        if (temp >= 40f) return 0xFFFF4400;
        return 0xFF00AA00;
    }

    private int getThirstColor(float thirst) {
        float ratio = thirst / 100f;
        // Above 50 only the blue channel is set, from 180+75×ratio, so a thirst of 80 gives 240.
        // At or below 50 only red is set, from 255×(1-2×ratio), so 50 gives 0 and 0 gives 255.
        if (ratio > 0.5f) {
            int b = (int)(180f + 75f * ratio);
            return 0xFF000000 | b;
        }
        int r = (int)(255 * (1f - ratio * 2f));
        return 0xFF000000 | (r << 16);
    }

    private int getFatigueColor(float fatigue) {
        float ratio = fatigue / 100f;
        // Above 50 the color is fixed. At or below 50 it uses the same red ramp as thirst, so a
        // fatigue of 25 gives r=127.
        if (ratio > 0.5f) return 0xFF9632B4;
        int r = (int)(255 * (1f - ratio * 2f));
        return 0xFF000000 | (r << 16);
    }

    private String getEnvironmentalStatus(PlayerSurvivalData data) {
        // Temperature checks come first, so a wet player at 30 shows "Cold". Only between 34 and
        // 41 can "Wet", "Underwater" or "Normal" appear, and wetTimer is checked before
        // isUnderwater.
        if (data.temperature >= 45) return "Overheated!";
        if (data.temperature >= 42) return "Hot";
        if (data.temperature <= 29) return "Freezing!";
        if (data.temperature <= 33) return "Cold";
        if (data.wetTimer > 0)      return "Wet";
        if (data.isUnderwater)      return "Underwater";
        return "Normal";
    }

    @Override
    public boolean method_25421() { return false; }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The check tests the literal V key code, not the key bound in VitalwaneClient, and it
        // returns true so the key is not passed to super.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_V) {
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Config button
        int btnX = guiLeft + WINDOW_WIDTH - 46;
        int btnY = guiTop + WINDOW_HEIGHT - 14;
        // This is the same rectangle that is drawn in method_25394, with edges included.
        if (mouseX >= btnX && mouseX <= btnX + 38 &&
                mouseY >= btnY && mouseY <= btnY + 10) {
            // The click returns true even when field_22787 is null and no message is sent, so
            // super never sees a click on the button.
            if (field_22787 != null) {
                field_22787.field_1724.method_7353(
                        class_2561.method_43470("VitalWane config: edit config/vitalwane.json in the game folder")
                                .method_27692(class_124.field_1054),
                        false
                );
            }
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Pairs a wound with its marker's center so the hover test can find the wound from the mouse
     * position.
     */
    private record WoundCircle(Wound wound, int x, int y) {}
}

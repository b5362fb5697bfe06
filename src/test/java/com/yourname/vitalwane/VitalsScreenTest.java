/*
 * Drives the vitals panel through the test client. The V key opens the panel without pausing and
 * closes it again, and does nothing while another screen is open. The panel renders its labels, a
 * wound tooltip, the debuff line, the cast bar and a config hint. Without a player it draws a
 * silhouette instead.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.client.ui.VitalsScreen;
import com.yourname.vitalwane.item.ModItems;
import com.yourname.vitalwane.wound.Wound;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class VitalsScreenTest extends Host {
    /**
     * (320 − 176) / 2 = 72 and (240 − 166) / 2 = 37 give the top-left corner of a 176 × 166 panel
     * centred in a 320 × 240 window.
     */
    private static final int LEFT = (320 - 176) / 2;
    private static final int TOP = (240 - 166) / 2;

    private void press(int key) {
        client.pressKey(key);
        client.tick();
    }

    @Test
    void vOpensThePanelOverTheWorldAndEscOrVClosesIt() {
        press(GLFW.GLFW_KEY_V);
        assertInstanceOf(VitalsScreen.class, client.field_1755);
        assertFalse(client.field_1755.method_25421()); // the game goes on
        client.method_1523(true);
        assertTrue(client.frame.texts.containsAll(List.of("Vitals", "STA", "TMP", "THR", "FAT", "Env: Normal", "Config")));
        press(GLFW.GLFW_KEY_ESCAPE);
        assertNull(client.field_1755);
        press(GLFW.GLFW_KEY_V);
        press(GLFW.GLFW_KEY_V);
        assertNull(client.field_1755);

        class_437 other = new class_437(class_2561.method_43470("Other")) { };
        client.method_1507(other);
        // Firing the binding directly while a foreign screen is open must leave that screen in
        // place.
        class_304.onKeyPressed(GLFW.GLFW_KEY_V);
        client.tick();
        assertSame(other, client.field_1755);
    }

    @Test
    void panelShowsWoundTooltipDebuffsCastAndTheConfigHint() {
        data().wounds.add(new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD));
        use(ModItems.BANDAGE, 50);
        client.field_1724.method_6092(new class_1293(new class_1291(true, "Speed"), 40, 0, false, false, false));
        client.field_1724.method_6092(new class_1293(class_1294.field_5909, 40, 1, false, false, false));
        client.field_1724.method_6092(new class_1293(class_1294.field_5911, 40, 0, false, false, false));
        client.field_1724.method_6092(new class_1293(class_1294.field_5901, 40, 0, false, false, false));
        client.method_1507(new VitalsScreen());
        client.mouseX = LEFT + 50;
        client.mouseY = TOP + 130 - 50; // over the head wound
        client.method_1523(true);

        List<String> texts = client.frame.texts;
        assertTrue(texts.contains("Bite Wound"));
        // Amplifier 1 reads as level 2, amplifier 0 shows no number, and the effect named Speed is
        // left out.
        assertTrue(texts.contains("Debuffs: Slowness 2, Weakness, Mining Fatigue"));
        assertTrue(texts.contains("Applying bandage..."));
        // The bar's row lies 8 pixels above the panel's bottom edge.
        int barY = TOP + 166 - 10 + 2;
        // 50 of the bandage's 100 ticks fill 75 of the 150 pixels, offsets 0 to 74 from LEFT + 9,
        // so offset 74 is filled and 76 is not.
        assertEquals(0xFF00AA00, client.frame.image.getRGB(LEFT + 9 + 74, barY)); // half of 150 pixels
        assertEquals(0xFF000000, client.frame.image.getRGB(LEFT + 9 + 76, barY));

        // A click 40 pixels in from the right and 10 up from the bottom is consumed and posts the
        // hint as the player's first message.
        assertTrue(client.click(LEFT + 176 - 40, TOP + 166 - 10, 0));
        assertEquals("VitalWane config: edit config/vitalwane.json in the game folder",
                client.field_1724.messages.get(0).getString());
    }

    @Test
    void withoutAPlayerModelTheSilhouetteIsDrawn() {
        client.method_1507(new VitalsScreen());
        // The screen is opened while the player exists and the player is removed afterwards, so
        // rendering must cope with it being gone.
        client.field_1724 = null;
        client.method_1523(true);
        assertEquals(0xFFE0AC69, client.frame.image.getRGB(LEFT + 50, TOP + 130 - 50)); // the head
    }
}

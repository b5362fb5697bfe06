/*
 * Checks fatigue in three parts: slow recovery while standing or crouching, drain while moving,
 * and a faster drain with a wound and altitude. It also checks the effect tiers that fatigue
 * applies and how the rendered frame darkens as fatigue falls. Rates are read back from the change
 * over a known number of ticks, with the walking speed MOVING from Host.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.wound.Wound;

import net.minecraft.class_1294;
import org.junit.jupiter.api.Test;

class FatigueTest extends Host {
    @Test
    void restRestoresActivityDrainsAndTheScreenDims() {
        PlayerSurvivalData data = data();
        data.fatigue = 50;
        // Standing adds 0.05 over 10 ticks, about 0.005 a tick. Crouching then adds 0.10 over 12
        // ticks, about 0.0083 a tick. Moving for 30 ticks takes off about 0.0033 a tick.
        tick(10);
        assertEquals(50.05f, data.fatigue, 1e-4); // standing rest
        player.sneaking = true;
        tick(12);
        assertEquals(50.15f, data.fatigue, 1e-4); // crouching rest
        player.sneaking = false;
        player.velocity = MOVING;
        tick(30);
        assertEquals(50.05f, data.fatigue, 1e-4);

        // At 30, shouldDimScreen holds (it is true at 40 or below). At 10, shouldFlickerScreen
        // holds as well (true at 20 or below).
        int rested = overlaidBrightness(50);
        int dimmed = overlaidBrightness(30);
        int flickering = overlaidBrightness(10);
        assertTrue(dimmed < rested && flickering < dimmed, rested + " " + dimmed + " " + flickering);
    }

    /** The brightness of the frame away from the HUD, at this fatigue. */
    private int overlaidBrightness(float fatigue) {
        data().fatigue = fatigue;
        // The tick lets the client take up the new fatigue before the frame is drawn.
        tick(1);
        client.method_1523(true);
        // The pixel at (300, 20) lies outside the HUD. Its red, green and blue parts are summed
        // into one brightness number.
        int rgb = client.frame.image.getRGB(300, 20);
        return (rgb >> 16 & 0xFF) + (rgb >> 8 & 0xFF) + (rgb & 0xFF);
    }

    @Test
    void drainGrowsWithWoundsAndAltitudeAndDebuffsByTier() {
        PlayerSurvivalData data = data();
        data.fatigue = 80;
        player.velocity = MOVING;
        player.y = 130;
        data.wounds.add(new Wound(Wound.Type.HIT, Wound.BodyPart.CHEST));
        tick(1);
        // The base moving drain of about 0.00333 a tick, multiplied by 1.3 and by 1.2 for the
        // wound and the height of 130, gives 0.0052. So 80 falls to 79.9948.
        assertEquals(79.9948f, data.fatigue, 1e-5); // 0.00333 × 1.3 × 1.2
        data.fatigue = 60;
        tick(1);
        // The tiers step down with fatigue. At 60, field_5911 is at amplifier 0. At 40, it is at
        // 1, with field_5909 at 0. At 20, they are at 2 and 1, and field_5901 is added at 0.
        assertEquals(0, amplifier(class_1294.field_5911));
        assertEquals(-1, amplifier(class_1294.field_5909));
        data.fatigue = 40;
        tick(1);
        assertEquals(1, amplifier(class_1294.field_5911));
        assertEquals(0, amplifier(class_1294.field_5909));
        data.fatigue = 20;
        tick(1);
        assertEquals(2, amplifier(class_1294.field_5911));
        assertEquals(1, amplifier(class_1294.field_5909));
        assertEquals(0, amplifier(class_1294.field_5901));
    }
}

/*
 * Checks the vitals HUD the client draws. It draws four text labels for stamina, temperature,
 * thirst and fatigue, plus one warning line, and it picks which warning shows by priority. With
 * the field_1842 option set, or with no field_1724, no text is drawn. renderHud ticks once, so the
 * client takes up the server's values, then renders and returns the frame's text list.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.wound.Wound;

import java.util.List;

import org.junit.jupiter.api.Test;

class HudTest extends Host {
    private List<String> renderHud() {
        tick(1);
        client.method_1523(true);
        return client.frame.texts;
    }

    @Test
    void hudDrawsFourBarsAndOneWarningInTheCorner() {
        data().wounds.add(new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD));
        // Thirst has already dropped during the one tick, so Q reads 99 while the other vitals
        // still read full.
        assertEquals(List.of("S:100", "T:37", "Q:99", "F:100", "WOUNDED: 1"), renderHud());
        // The frame is 240 pixels high, as Host builds it. The pixel checked sits 47 rows above
        // the bottom, 15 in from the left.
        assertEquals(0xFF00FF00, client.frame.image.getRGB(15, 240 - 47)); // a full stamina bar is green
    }

    @Test
    void warningsGoByPriorityAndNothingShowsWhenHiddenOrOutOfTheWorld() {
        // With infection off, nothing ticks the infected, fracture or infectionActive flags, so
        // each step below sees only what the test set.
        VitalwaneConfig.get().enableWoundInfection = false; // the flags stay as set here
        PlayerSurvivalData data = data();
        data.wounds.add(new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD));
        data.wounds.get(0).infected = true;
        // Each flag set outranks the one before it: an infected wound, then a fracture, then an
        // active infection.
        assertEquals("INFECTED WOUND!", renderHud().get(4));
        data.fracture = true;
        assertEquals("FRACTURED!", renderHud().get(4));
        data.infectionActive = true;
        assertEquals("INFECTED!", renderHud().get(4));

        client.field_1690.field_1842 = true;
        assertTrue(renderHud().isEmpty());
        client.field_1690.field_1842 = false;
        client.field_1724 = null;
        assertTrue(renderHud().isEmpty());
    }
}

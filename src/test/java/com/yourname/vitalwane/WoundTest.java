/*
 * Checks wounds, infection and fractures through Host. It covers which attackers give which wound
 * and the cap on their number, plus the timing of bleeding and infection. It also checks that an
 * infection ends two minutes after every wound is treated, and that a splint heals a fracture from
 * a long fall.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.item.ModItems;
import com.yourname.vitalwane.wound.Wound;

import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_1667;
import org.junit.jupiter.api.Test;

class WoundTest extends Host {
    @Test
    void spiderArrowAndZombieWoundUpToTheLimit() {
        VitalwaneConfig.get().maxWoundLimit = 3;
        player.method_5643(player.method_48923().method_48830(), 1f); // no attacker: no wound
        class_1642 zombie = new class_1642(world);
        damage(new class_1628(world), new class_1628(world), 2f);
        damage(new class_1667(world), zombie, 2f); // the arrow decides, not who shot it
        damage(zombie, zombie, 2f);
        damage(zombie, zombie, 2f); // past the limit
        // Wounds keep the order they were taken in; the fourth hit finds three already held and
        // adds none.
        assertEquals(List.of(Wound.Type.BITE, Wound.Type.PIERCE, Wound.Type.HIT),
                data().wounds.stream().map(w -> w.type).toList());
    }

    @Test
    void anUntreatedWoundBleedsEveryFiveSecondsAndInfectsAfterThirty() {
        PlayerSurvivalData data = data();
        player.method_7344().foodLevel = 1; // no stamina back at rest
        Wound wound = new Wound(Wound.Type.BITE, Wound.BodyPart.LEFT_ARM);
        data.wounds.add(wound);
        // No bleeding damage by tick 99, then one health at tick 100. Infection comes at tick 600,
        // 30 seconds, reached by 100 + 499 + 1 ticks.
        tick(99);
        assertEquals(20f, player.health);
        tick(1);
        assertEquals(19f, player.health);
        assertEquals(0, amplifier(class_1294.field_5909));
        tick(499);
        assertFalse(wound.infected);
        tick(1);
        assertTrue(wound.infected && data.infectionActive);
        assertEquals(38f, data.temperature); // fever
        assertEquals(0, amplifier(class_1294.field_5903));
        // With food at 1 nothing refills stamina, so this change is the infection's drain alone,
        // −0.025 a tick.
        float stamina = data.stamina;
        tick(1);
        assertEquals(-0.025f, data.stamina - stamina, 1e-4);
    }

    @Test
    void infectionEndsTwoMinutesAfterEveryWoundIsTreated() {
        PlayerSurvivalData data = data();
        Wound wound = new Wound(Wound.Type.HIT, Wound.BodyPart.CHEST);
        wound.infected = wound.disinfected = wound.ointmentApplied = true;
        data.wounds.add(wound);
        data.infectionActive = true;
        // The bandage is the one treatment the wound lacks, so finishing it starts the countdown;
        // 2399 is one less than two minutes' 2400 ticks.
        use(ModItems.BANDAGE, 100); // its last treatment, while infected
        assertTrue(wound.bandaged);
        assertEquals(2399, data.infectionRemainingTimer);
        tick(2398);
        assertTrue(data.infectionActive);
        // 2398 ticks leave 1 on the timer; the next tick clears the infection from the data and
        // the wound, and marks the wound treated.
        tick(1);
        assertFalse(data.infectionActive || wound.infected);
        assertTrue(wound.treated);
    }

    @Test
    void aLongFallFracturesAndASplintHealsIt() {
        PlayerSurvivalData data = data();
        // A 4.9-block fall is handled but does not fracture while a 10-block fall does, so the
        // threshold lies between them.
        assertTrue(player.method_5747(4.9f, 1f, player.method_48923().method_48830()));
        assertFalse(data.fracture);
        assertTrue(player.method_5747(10f, 1f, player.method_48923().method_48830()));
        assertTrue(data.fracture);
        player.method_6043();
        assertEquals(0, player.velocity.field_1351); // no jumping on a fracture

        use(ModItems.SPLINT, 200);
        assertTrue(data.splintApplied);
        // The splint heals after 2399 more ticks, clearing the fracture and the splint flag
        // together.
        tick(2398);
        assertTrue(data.fracture);
        tick(1);
        assertFalse(data.fracture || data.splintApplied);
    }
}

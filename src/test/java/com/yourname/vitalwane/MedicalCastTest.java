/*
 * Checks medical casts, in which an item is used over time and applied to a wound when the cast
 * completes. The tests cover completion after 100 progress ticks and the cooldown that follows,
 * the rule that a cast starts only when something needs it, cancellation by moving or by a hit,
 * and scaling by medicalCastSpeedMultiplier. The result string of use() shows whether the cast
 * started: consume means it did, fail means it did not.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.item.ModItems;
import com.yourname.vitalwane.wound.Wound;

import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

class MedicalCastTest extends Host {
    @Test
    void aBandageCastTreatsTheWoundThenCoolsDown() {
        PlayerSurvivalData data = data();
        data.wounds.add(new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD));
        // After 99 ticks the cast is still running, and the 100th tick completes it. The completed
        // cast uses one of the four bandages, leaving 3.
        assertEquals("consume", use(ModItems.BANDAGE, 99).result);
        assertEquals("bandage", data.medicalCastItem);
        tick(1);
        assertTrue(data.wounds.get(0).bandaged);
        assertNull(data.medicalCastItem);
        assertEquals(3, player.method_6047().count);
        data.wounds.add(new Wound(Wound.Type.HIT, Wound.BodyPart.CHEST));
        // Right after a cast, a new one fails. After the 200 ticks of that failed attempt, it
        // starts again and targets wound 1, since wound 0 is already bandaged.
        assertEquals("fail", use(ModItems.BANDAGE, 200).result); // cooling down
        assertEquals("consume", use(ModItems.BANDAGE, 0).result);
        assertEquals(1, data.medicalCastTargetWound);
    }

    @Test
    void castsStartOnlyWhenSomethingNeedsThem() {
        // With no wound, the bandage fails, and so does the splint while there is no fracture.
        assertEquals("fail", use(ModItems.BANDAGE, 0).result);
        assertEquals("fail", use(ModItems.SPLINT, 0).result);
        data().wounds.add(new Wound(Wound.Type.PIERCE, Wound.BodyPart.LEFT_LEG));
        assertEquals("fail", use(ModItems.HERBAL_OINTMENT, 0).result); // no ointment on a pierce wound
        assertFalse(player.isUsingItem());
        // The disinfectant works on the pierce wound that the ointment refused, and its cast shows
        // as an item in use.
        assertEquals("consume", use(ModItems.DISINFECTANT, 0).result);
        assertTrue(player.isUsingItem());
    }

    @Test
    void movingOrTakingDamageCancelsTheCast() {
        PlayerSurvivalData data = data();
        data.wounds.add(new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD));
        use(ModItems.BANDAGE, 10);
        // Moving cancels the cast within two ticks, and the player also stops using the item.
        player.velocity = MOVING;
        tick(2);
        assertNull(data.medicalCastItem);
        assertFalse(player.isUsingItem());

        player.velocity = new class_243(0, 0, 0);
        tick(1);
        use(ModItems.BANDAGE, 10);
        assertEquals("bandage", data.medicalCastItem);
        // A hit from another entity cancels the cast at once, with no tick in between.
        damage(new class_1642(world), new class_1642(world), 1f);
        assertNull(data.medicalCastItem);
        assertFalse(player.isUsingItem());
    }

    @Test
    void aWoundsOwnBleedingLeavesTheCastRunning() {
        // The hit itself adds a wound, which is read as index 0.
        damage(new class_1628(world), new class_1628(world), 2f);
        Wound bite = data().wounds.get(0);
        tick(30);
        float health = player.health;
        use(ModItems.DISINFECTANT, 99);
        assertTrue(player.health < health); // the bleed pulse 70 ticks into the cast
        assertFalse(bite.disinfected);
        tick(1);
        assertTrue(bite.disinfected);
    }

    @Test
    void castSpeedMultiplierScalesProgress() {
        VitalwaneConfig.get().medicalCastSpeedMultiplier = 1.5f;
        Wound wound = new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD);
        data().wounds.add(wound);
        // Each tick adds 1.5 progress. So 66 ticks give 99, short of 100, and the 67th tick
        // reaches 100.5 and completes the bandage.
        use(ModItems.BANDAGE, 66);
        assertFalse(wound.bandaged);
        tick(1);
        assertTrue(wound.bandaged);
    }
}

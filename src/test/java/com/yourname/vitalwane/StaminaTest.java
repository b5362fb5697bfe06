/*
 * Checks stamina: gains from hungry eating of cooked food and from honey, and costs from
 * sprinting, jumping, swinging a tool and taking hits. It also checks the per-tick drain for each
 * way of moving, rest recovery by food level, and the effect tiers applied as stamina falls,
 * including the block on jumping at 20. Most tests set food level 1, which turns rest recovery
 * off, so each change seen comes from the action under test alone.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.wound.Wound;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

class StaminaTest extends Host {
    @Test
    void foodSprintJumpSwingAndHitsMoveStamina() {
        PlayerSurvivalData data = data();
        data.stamina = 50;
        player.method_7344().foodLevel = 1; // too hungry to recover at rest
        use(class_1802.field_8176, 32); // cooked beef while hungry
        // Cooked beef while hungry adds 15 (50 → 65), and the honey bottle adds 20 (→ 85).
        assertEquals(65f, data.stamina, 1e-3);
        use(class_1802.field_20417, 32); // honey bottle
        assertEquals(85f, data.stamina, 1e-3);

        player.sprinting = true;
        player.velocity = MOVING;
        tick(10);
        // Sprinting costs 0.2 a tick, so 10 ticks take off 2.
        assertEquals(83f, data.stamina, 1e-3);

        player.sprinting = false;
        player.velocity = new class_243(0, 0, 0);
        player.method_6043();
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(new class_1829(new class_1792.class_1793())));
        player.method_7324(new class_1642(world));
        assertEquals(72f, data.stamina, 1e-3); // jump 8, sword swing 3

        damage(new class_1642(world), new class_1642(world), 4f);
        damage(new class_1642(world), new class_1642(world), 12f);
        // Each hit costs 5 plus its damage, with the damage part capped at 10. The hit of 4 takes
        // 9 (72 → 63), and the hit of 12 takes 5 + 10 = 15 (→ 48).
        assertEquals(48f, data.stamina, 1e-3); // 5 + 4, then 5 + at most 10
    }

    @Test
    void drainDependsOnHowThePlayerMoves() {
        PlayerSurvivalData data = data();
        player.method_7344().foodLevel = 1;
        player.climbing = true;
        tick(10);
        // Climbing costs 0.15 a tick and walking 0.05 a tick. Riding costs nothing.
        assertEquals(98.5f, data.stamina, 1e-3);
        player.climbing = false;
        player.velocity = MOVING;
        tick(10);
        assertEquals(98f, data.stamina, 1e-3);
        player.riding = true;
        tick(10);
        assertEquals(98f, data.stamina, 1e-3);
        player.riding = false;
        player.velocity = new class_243(0, 0, 0);
        player.submergedInWater = true;
        tick(10);
        assertEquals(98.5f, data.stamina, 1e-3); // still under water: +0.05 a tick
    }

    @Test
    void restRecoveryFollowsFoodLevelAndIsHalvedByWoundAndFatigue() {
        PlayerSurvivalData data = data();
        data.stamina = 50;
        int[] foodLevels = {14, 8, 2, 1};
        float[] perTick = {0.1f, 0.05f, 0.025f, 0f};
        for (int i = 0; i < foodLevels.length; i++) {
            player.method_7344().foodLevel = foodLevels[i];
            float before = data.stamina;
            tick(1);
            // The rate drops with the food level: 0.1 a tick at level 14, 0.05 at 8, 0.025 at 2,
            // and nothing at 1.
            assertEquals(perTick[i], data.stamina - before, 1e-4, "food level " + foodLevels[i]);
        }
        player.method_7344().foodLevel = 20;
        data.wounds.add(new Wound(Wound.Type.HIT, Wound.BodyPart.CHEST));
        data.fatigue = 20;
        float before = data.stamina;
        tick(1);
        // At full food the base is 0.1. The wound halves it to 0.05, and fatigue at 20 halves it
        // again to 0.025.
        assertEquals(0.025f, data.stamina - before, 1e-4);
    }

    @Test
    void debuffTiersAndTheJumpBlockAtTwenty() {
        PlayerSurvivalData data = data();
        player.method_7344().foodLevel = 1;
        data.stamina = 60;
        tick(1);
        // At 60, field_5909 and field_5911 are both at amplifier 0.
        assertEquals(0, amplifier(class_1294.field_5909));
        assertEquals(0, amplifier(class_1294.field_5911));
        assertEquals(-1, amplifier(class_1294.field_5901));
        // Clearing the effects makes the next tick's effects show alone, without the 60 tier's
        // effects lingering.
        player.method_6026().clear();
        data.stamina = 40;
        tick(1);
        // At 40, field_5909 rises to amplifier 1 and field_5901 is added at 0. At 20, field_5911
        // is at 2, field_5901 at 1, and field_5903 is added at 0.
        assertEquals(1, amplifier(class_1294.field_5909));
        assertEquals(0, amplifier(class_1294.field_5901));
        assertEquals(-1, amplifier(class_1294.field_5903));
        data.stamina = 20;
        tick(1);
        assertEquals(2, amplifier(class_1294.field_5911));
        assertEquals(1, amplifier(class_1294.field_5901));
        assertEquals(0, amplifier(class_1294.field_5903));

        player.method_6043();
        // At 20 the jump is blocked: no stamina is taken, and the velocity component stays 0.
        assertEquals(20f, data.stamina);
        assertEquals(0, player.velocity.field_1351); // the jump was cancelled
    }

    @Test
    void onlyHungryCookedFoodHoneyAndToolsCount() {
        PlayerSurvivalData data = data();
        // The hunger line sits somewhere between food level 1 and 10. Neither the not-hungry beef
        // nor the uncooked apple changes stamina, the jump is free while riding, and a swing with
        // a non-tool item costs nothing.
        player.riding = true; // no drain, no recovery, and free jumps
        data.stamina = 50;
        player.method_7344().foodLevel = 10;
        use(class_1802.field_8176, 32); // cooked, but not hungry
        player.method_7344().foodLevel = 1;
        use(class_1802.APPLE, 32); // hungry, but not cooked
        player.method_6043();
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(class_1802.field_8557));
        player.method_7324(new class_1642(world)); // not a tool
        assertEquals(50f, data.stamina);
    }
}

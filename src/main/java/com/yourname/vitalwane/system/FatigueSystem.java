/*
 * Moves the fatigue value each tick: it rises while the player holds still and falls otherwise,
 * and diff scales only the fall. tick() reads movement flags, temperature, wounds and infection
 * from the shared PlayerSurvivalData, calls clamp(), then reapplies tiered effects. The static
 * should* predicates expose the same thresholds for other callers.
 */
package com.yourname.vitalwane.system;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;

public class FatigueSystem {

    public static void tick(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();
        float diff = config.diff();
        boolean restingStanding = !data.isMoving && !data.isSprinting && !data.isJumping && !data.isCrouching && !data.isRiding;
        boolean restingCrouching = !data.isMoving && data.isCrouching && !data.isRiding;

        // Standing still gains 0.005 per tick (0.1 per second); crouching still gains 0.008333334
        // per tick (about 0.167 per second).
        if (restingStanding) {
            data.fatigue += 0.005f;
        } else if (restingCrouching) {
            data.fatigue += 0.008333334f;
        } else {
            float drain = 0.0033333334f; // drain per tick while not resting
            if (data.hasAnyWound() || data.infectionActive) drain *= 1.30f;
            if (data.temperature >= 40 || data.temperature <= 34 || isHighAltitude(player)) drain *= 1.20f;
            // The multipliers stack: wounded at 41 °C gives 0.0033333334 × 1.3 × 1.2 ≈ 0.0052 per
            // tick before diff.
            data.fatigue -= drain * diff;
        }

        data.clamp();
        applyDebuffs(player, data);
    }

    private static boolean isHighAltitude(class_1657 player) {
        return player.method_23318() > 120;
    }

    private static void applyDebuffs(class_1657 player, PlayerSurvivalData data) {
        // Tiers are tested lowest first, so only one applies. Each 40-tick effect is reissued
        // every tick, so it lasts until fatigue rises above 60.
        if (data.fatigue <= 20) {
            applyEffect(player, class_1294.field_5911, 2, 40);
            applyEffect(player, class_1294.field_5909, 1, 40);
            applyEffect(player, class_1294.field_5901, 0, 40);
        } else if (data.fatigue <= 40) {
            applyEffect(player, class_1294.field_5911, 1, 40);
            applyEffect(player, class_1294.field_5909, 0, 40);
        } else if (data.fatigue <= 60) {
            applyEffect(player, class_1294.field_5911, 0, 40);
        }
    }

    private static void applyEffect(class_1657 player, class_1291 effect, int amplifier, int duration) {
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, false));
    }

    public static boolean shouldDisableSprint(PlayerSurvivalData data) { return data.fatigue <= 20; }
    public static boolean shouldDisableJump(PlayerSurvivalData data)   { return data.fatigue <= 20; }
    public static boolean shouldDimScreen(PlayerSurvivalData data)     { return data.fatigue <= 40; }
    public static boolean shouldFlickerScreen(PlayerSurvivalData data) { return data.fatigue <= 20; }
}

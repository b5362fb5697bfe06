/*
 * Tracks stamina from per-tick movement and from event hooks for jumps, tool swings, damage and
 * eating. All of them write to the same PlayerSurvivalData and call clamp() afterwards. tick()
 * turns movement into a pending change in staminaAccum, folds that into stamina, adds hunger-based
 * recovery while the player is idle, then reapplies tiered effects. Only the event hooks check
 * enableStamina; tick() does not.
 */
package com.yourname.vitalwane.system;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1831;
import net.minecraft.class_1835;

public class StaminaSystem {

    public static void tick(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();
        float diff = config.diff();

        // The branches are exclusive and ordered: riding overrides everything. Staying still
        // underwater gains 0.05 with no diff scaling, even though the recovery block below skips
        // underwater players.
        if (data.isRiding) {
            // no drain while riding a boat or vehicle
        } else if (data.isUnderwater && !data.isMoving) {
            data.staminaAccum += 0.05f;
        } else if (data.isSprinting || data.isSwimming) {
            // At diff 1, sprinting takes 0.2 per tick, which is 4 stamina per second.
            data.staminaAccum -= 0.2f * diff;
        } else if (data.isClimbing) {
            data.staminaAccum -= 0.15f * diff; // triple drain when climbing ladder/vine
        } else if (data.isMoving) {
            data.staminaAccum -= 0.05f * diff;
        }

        // apply accumulated delta to stamina when it reaches ±0.01
        if (Math.abs(data.staminaAccum) >= 0.01f) {
            data.stamina += data.staminaAccum;
            data.staminaAccum = 0.0f;
        }

        // Recovery needs the player idle and out of water. The hunger value from
        // method_7344().method_7586() is treated as out of 20 and turned into a percentage.
        if (!data.isMoving && !data.isRiding && !data.isSprinting && !data.isJumping && !data.isUnderwater) {
            float recoveryRate = 0.0f;
            int hunger = player.method_7344().method_7586();
            float hungerPct = (hunger / 20.0f) * 100.0f;

            // Example: hunger 14 gives 70%, so 2.0 per second or 0.1 per tick. A wound together
            // with fatigue at or below 20 cuts that to 0.025. Hunger 1 (5%) recovers nothing,
            // while hunger 2 (10%) recovers 0.5.
            if (hungerPct >= 70) {
                recoveryRate = 2.0f;
            } else if (hungerPct >= 40) {
                recoveryRate = 1.0f;
            } else if (hungerPct >= 10) {
                recoveryRate = 0.5f;
            }

            if (data.hasAnyWound()) recoveryRate *= 0.5f;
            if (data.fatigue <= 20) recoveryRate *= 0.5f;
            if (recoveryRate > 0.0f) {
                data.stamina += recoveryRate / 20.0f;
            }
        }

        data.clamp();
        applyDebuffs(player, data);
    }

    private static void applyDebuffs(class_1657 player, PlayerSurvivalData data) {
        // Only the lowest matching tier applies. Each 40-tick effect is renewed every tick while
        // stamina stays in that range.
        if (data.stamina <= 20) {
            applyEffect(player, class_1294.field_5909, 2, 40);
            applyEffect(player, class_1294.field_5911, 2, 40);
            applyEffect(player, class_1294.field_5901, 1, 40);
            applyEffect(player, class_1294.field_5903, 0, 40);
        } else if (data.stamina <= 40) {
            applyEffect(player, class_1294.field_5909, 1, 40);
            applyEffect(player, class_1294.field_5911, 1, 40);
            applyEffect(player, class_1294.field_5901, 0, 40);
        } else if (data.stamina <= 60) {
            applyEffect(player, class_1294.field_5909, 0, 40);
            applyEffect(player, class_1294.field_5911, 0, 40);
        }
    }

    private static void applyEffect(class_1657 player, class_1291 effect, int amplifier, int duration) {
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, false));
    }

    public static void onJump(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableStamina) return;
        if (data.isRiding) return;
        // Each jump costs 8 × diff and is skipped while riding.
        data.stamina -= 8.0f * VitalwaneConfig.get().diff();
        data.clamp();
    }

    public static void onToolSwing(class_1657 player, PlayerSurvivalData data, class_1799 stack) {
        if (!VitalwaneConfig.get().enableStamina) return;
        // Empty stacks and field_8162 stacks cost nothing. Only items of the three listed classes
        // drain 3 × diff.
        if (stack == null || stack.method_7960()) return;
        if (stack.method_31574(class_1802.field_8162)) return;
        class_1792 item = stack.method_7909();
        if (item instanceof class_1831 || item instanceof class_1829 || item instanceof class_1835) {
            data.stamina -= 3.0f * VitalwaneConfig.get().diff();
            data.clamp();
        }
    }

    // drains stamina proportional to damage taken
    public static void onDamage(class_1657 player, PlayerSurvivalData data, float damageAmount) {
        if (!VitalwaneConfig.get().enableStamina) return;
        // base 5 + up to 10 extra proportional to damage, capped at 15 total
        float staminaLoss = 5.0f + Math.min(10.0f, damageAmount);
        data.stamina -= staminaLoss * VitalwaneConfig.get().diff();
        data.clamp();
    }

    // cooked food restores +15 stamina while the food level is below 10
    public static void onEatFood(class_1657 player, PlayerSurvivalData data, class_1799 food) {
        if (!VitalwaneConfig.get().enableStamina) return;
        // field_20417 always gives 20. The listed foods give 15 only while the hunger value is
        // below 10, and anything else just clamps. Neither bonus is scaled by diff.
        if (food.method_31574(class_1802.field_20417)) {
            data.stamina += 20;
        } else if (isCookedFood(food) && player.method_7344().method_7586() < 10) {
            data.stamina += 15;
        }
        data.clamp();
    }

    private static boolean isCookedFood(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        class_1792 item = stack.method_7909();
        return item == class_1802.field_8176 ||
               item == class_1802.field_8261 ||
               item == class_1802.field_8544 ||
               item == class_1802.field_8752 ||
               item == class_1802.field_8347 ||
               item == class_1802.field_8373 ||
               item == class_1802.field_8509 ||
               item == class_1802.field_8512 ||
               item == class_1802.field_8229 ||
               item == class_1802.field_8423 ||
               item == class_1802.field_8741 ||
               item == class_1802.field_17534 ||
               item == class_1802.field_8208 ||
               item == class_1802.field_8308 ||
               item == class_1802.field_8515 ||
               item == class_1802.field_8071 ||
               item == class_1802.field_8463;
    }

    /**
     * Both predicates use the lowest debuff threshold, so sprint and jump are blocked exactly
     * while the strongest stamina effects apply.
     */
    public static boolean shouldDisableSprint(PlayerSurvivalData data) { return data.stamina <= 20; }
    public static boolean shouldDisableJump(PlayerSurvivalData data)   { return data.stamina <= 20; }
}

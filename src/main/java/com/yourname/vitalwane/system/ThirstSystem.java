/*
 * Lowers thirst each tick based on temperature, movement and injuries, while water and drinks
 * raise it, then applies tiered effects and periodic HP damage. tick() reads temperature and wound
 * state that other code writes into the shared PlayerSurvivalData. The drink hooks check
 * enableThirst, and onDrinkHotWaterBottle also starts the timer that TemperatureSystem counts
 * down.
 */
package com.yourname.vitalwane.system;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;

public class ThirstSystem {

    private static final float RATE_MULT = 0.4f;

    public static void tick(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();
        float diff = config.diff();

        // rain prevents thirst uncovered — under roof rain still drains
        // inRain means no shelter
        boolean inRain = player.method_37908().method_8419() && player.method_37908().method_8311(player.method_24515());

        // inRain is true when it is raining and the sky check passes at the
        // player's position. In that case no thirst is lost.
        if (data.isUnderwater) {
            // submerged: only still players slowly drink from water
            if (!data.isMoving) {
                data.thirst += 0.01f; // very slow gain (+0.01/tick)
            }
        } else if (!inRain) {
            float rate = 0.0f;

            // The base rate per second is 1.5 at 40 °C or above, 0.25 at 34 °C or below, and 0.5
            // in between.
            if (data.temperature >= 40.0f) {
                rate = 1.5f;
            } else if (data.temperature <= 34.0f) {
                rate = 0.25f;
            } else {
                rate = 0.5f;
            }

            if (data.isMoving) rate *= 2.0f;

            if (data.hasAnyWound() || data.fracture || data.infectionActive) rate *= 1.40f;

            // Example: between those limits, moving and wounded gives 0.5 × 2 × 1.4 = 1.4. Divided
            // by 20 and multiplied by 0.4, that is 0.028 per tick at diff 1, about 0.56 per
            // second.
            data.thirst -= (rate / 20.0f) * diff * RATE_MULT;
        }

        data.clamp();

        applyDebuffsAndDamage(player, data);
    }

    // -------------------------------------------------------------------- //
    // Debuffs + HP damage
    // -------------------------------------------------------------------- //

    private static void applyDebuffsAndDamage(class_1657 player, PlayerSurvivalData data) {
        // Only the worst matching tier applies, renewed every tick as 40-tick effects.
        if (data.thirst <= 20.0f) {
            applyEffect(player, class_1294.field_5909, 1, 40);
            applyEffect(player, class_1294.field_5911, 2, 40);
            applyEffect(player, class_1294.field_5901, 0, 40);

            // Completely dehydrated: HP damage every 5 seconds
            hpDamageEvery5Sec(player, data);

        } else if (data.thirst <= 40.0f) {
            applyEffect(player, class_1294.field_5911, 1, 40);
            applyEffect(player, class_1294.field_5909, 0, 40);

        } else if (data.thirst <= 60.0f) {
            applyEffect(player, class_1294.field_5909, 0, 40);
            applyEffect(player, class_1294.field_5911, 0, 40);
        }
    }

    private static void hpDamageEvery5Sec(class_1657 player, PlayerSurvivalData data) {
        // Shares hpDamageAccum with TemperatureSystem, so this counter also advances on ticks that
        // count cold or heat damage.
        data.hpDamageAccum++;
        if (data.hpDamageAccum >= 100) { // 100 ticks = 5 seconds
            data.hpDamageAccum = 0;
            player.method_5643(player.method_48923().method_48825(), 1.0f);
        }
    }

    private static void applyEffect(class_1657 player, class_1291 effect, int amplifier, int duration) {
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, false));
    }

    // -------------------------------------------------------------------- //
    // Water bottle
    // -------------------------------------------------------------------- //

    public static void onDrinkWaterBottle(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableThirst) return;
        // Drink amounts are not scaled by diff, and clamp() bounds the result.
        data.thirst += 30;
        data.clamp();
    }

    public static void onDrinkHotWaterBottle(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableThirst) return;
        data.thirst += 25;
        data.hotWaterTempBonusTimer = 300; // +1 °C for 300 ticks
        data.clamp();
    }

    public static void onDrinkHoneyBottle(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableThirst) return;
        data.thirst += 10;
        data.clamp();
    }

    public static boolean shouldDisableSprint(PlayerSurvivalData data) { return data.thirst <= 20; }
    public static boolean shouldDisableJump(PlayerSurvivalData data)   { return data.thirst <= 20; }
}

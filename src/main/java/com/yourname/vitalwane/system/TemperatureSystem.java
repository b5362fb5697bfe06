/*
 * Moves body temperature each tick from weather, time of day, biome, nearby blocks, water and worn
 * armor, then applies tiered effects and periodic HP damage. tick() sums a signed tempDelta from
 * every active source. If any source or wetness is active, the sum is scaled by diff, env and
 * RATE_MULT; otherwise the value drifts back toward 37. It also counts down wetTimer,
 * postWaterTimer and hotWaterTempBonusTimer in PlayerSurvivalData, the last of which ThirstSystem
 * sets.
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
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3922;
import net.minecraft.class_5321;

public class TemperatureSystem {

    /**
     * Scales every summed delta: a lone 0.10 source at diff and env 1 moves temperature 0.02 per
     * tick, or 0.4 °C per second.
     */
    private static final float RATE_MULT = 0.20f;

    public static void tick(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();
        float diff = config.diff();
        float env  = config.env();

        class_1937 world = player.method_37908();
        class_2338 pos = player.method_24515();
        // method_8311 is the sky check at the player's block, so hasRoof is true when the sky is
        // not visible there.
        boolean hasRoof = !world.method_8311(pos);
        boolean inNether = world.method_27983() == class_1937.field_25180;

        float coldResist = getColdResistance(player);
        float heatInsulation = getHeatInsulation(player);

        boolean affected = false;
        float tempDelta = 0;

        // time-based warming
        long time = world.method_8532() % 24000L;
        // Time is taken modulo 24000. Warming applies only between 2000 and 6000, outdoors,
        // outside the Nether, and while method_8530 is true.
        boolean isMidMorning = time >= 2000 && time <= 6000;
        if (isMidMorning && !hasRoof && world.method_8530() && !inNether) {
            tempDelta += 0.05f;
            affected = true;
        }

        // Sources add independently, so being near a heat block in a desert during the morning
        // window sums to 0.25 before scaling.
        if (isNearHeatSource(world, pos)) {
            tempDelta += 0.10f;
            affected = true;
        }

        // desert biome — warming reduced by heat insulation
        if (isDesert(world, pos)) {
            // Heat insulation of 0.8, from four matching armor pieces, cuts this to 0.02.
            tempDelta += 0.10f * (1 - heatInsulation);
            affected = true;
        }

        // nether — always warms
        if (inNether) {
            tempDelta += 0.10f;
            affected = true;
        }

        // cold biome — wet increases cold drain by 1.2x
        if (isColdBiome(world, pos)) {
            // Cold resistance trims every cold source. Example: four 0.15 pieces hit the 0.6 cap
            // and give 0.04, or 0.048 when wet.
            float coldLoss = 0.10f * (1 - coldResist);
            if (data.wetTimer > 0) coldLoss *= 1.2f;
            tempDelta -= coldLoss;
            affected = true;
        }

        // Cold sources stack: a wet, unprotected player in a cold biome and in water loses 0.12 +
        // 0.12 = 0.24 per tick before scaling.
        if (isTouchingColdBlock(world, pos)) {
            float coldLoss = 0.10f * (1 - coldResist);
            if (data.wetTimer > 0) coldLoss *= 1.2f;
            tempDelta -= coldLoss;
            affected = true;
        }

        // cold water / underwater — extra cold drain (+1.2x when wet) while in water
        // + post-water lingering cold timer: 600 ticks after leaving the water
        if (player.method_5869() || player.method_5799()) {
            // The timer is held at 600 while in water and counts down outside it. onInfectionEnded
            // can clear it early.
            float coldLoss = 0.10f * (1 - coldResist);
            if (data.wetTimer > 0) coldLoss *= 1.2f;
            tempDelta -= coldLoss;
            affected = true;
            // reset post-water timer while still in water
            data.postWaterTimer = 600;
        } else if (data.postWaterTimer > 0) {
            // keep applying post-water cold after surfacing (uses same coldLoss calculation)
            data.postWaterTimer--;
            float coldLoss = 0.10f * (1 - coldResist);
            if (data.wetTimer > 0) coldLoss *= 1.2f;
            tempDelta -= coldLoss;
            affected = true;
        }

        // rain — wet timer is set while exposed to sky
        if (world.method_8419() && !hasRoof && !inNether) {
            // Rain under open sky outside the Nether refills wetTimer to 800 every tick, so it
            // only counts down once the player is sheltered or the rain stops.
            data.wetTimer = 800;
        }
        // Being wet sets affected even when no delta was added, which suspends the drift toward 37
        // for as long as wetTimer is positive.
        if (data.wetTimer > 0) {
            data.wetTimer--;
            // lit campfire within 3 blocks dries you
            if (isNearLitCampfire(world, pos)) {
                // Near a lit campfire the timer drops 6 per tick in total, so 800 ticks of wetness
                // clear in about 134 ticks.
                data.wetTimer = Math.max(0, data.wetTimer - 5);
            }
            affected = true;
        }

        // hot water bottle bonus timer counts down here;
        // the +1 °C is applied in applyDebuffsAndDamage
        if (data.hotWaterTempBonusTimer > 0) {
            data.hotWaterTempBonusTimer--;
        }

        // -------------------------------------------------------------------- //
        // Apply temperature delta
        // -------------------------------------------------------------------- //
        if (affected) {
            // Example: a delta of -0.12 at diff 1.5 and env 1 becomes -0.036 per tick.
            data.temperature += tempDelta * diff * env * RATE_MULT;
        } else {
            // natural recovery — about 0.01 °C/tick toward 37.0
            if (data.temperature > 37.0f) {
                // The drift is a fixed 0.010000001 per tick regardless of diff. It snaps to 37 so
                // it never overshoots.
                data.temperature -= 0.010000001f;
                if (data.temperature < 37.0f) data.temperature = 37.0f;
            } else if (data.temperature < 37.0f) {
                data.temperature += 0.010000001f;
                if (data.temperature > 37.0f) data.temperature = 37.0f;
            }
        }

        // clamp() runs before the debuffs, so the tiers read the clamped value.
        data.clamp();

        applyDebuffsAndDamage(player, data);
    }

    // -------------------------------------------------------------------- //
    // Debuffs
    // -------------------------------------------------------------------- //

    private static void applyDebuffsAndDamage(class_1657 player, PlayerSurvivalData data) {
        float effectiveTemp = data.temperature;
        // The hot-water bonus changes only which tier applies, not the stored temperature. For
        // example, 28.5 reads as 29.5 and leaves the damaging cold tier.
        if (data.hotWaterTempBonusTimer > 0) effectiveTemp += 1.0f;

        // Cold tiers are tested before hot ones. Temperatures between 33 and 42, both exclusive,
        // get no effect.
        if (effectiveTemp <= 29.0f) {
            applyEffect(player, class_1294.field_5909, 1, 40);
            applyEffect(player, class_1294.field_5911, 1, 40);
            applyEffect(player, class_1294.field_5901, 1, 40);
            hpDamageEvery5Sec(player, data, "cold");
        } else if (effectiveTemp <= 33.0f) {
            applyEffect(player, class_1294.field_5909, 0, 40);
            applyEffect(player, class_1294.field_5911, 0, 40);
            applyEffect(player, class_1294.field_5901, 0, 40);
        } else if (effectiveTemp >= 45.0f) {
            applyEffect(player, class_1294.field_5911, 1, 40);
            applyEffect(player, class_1294.field_5909, 1, 40);
            hpDamageEvery5Sec(player, data, "heat");
        } else if (effectiveTemp >= 42.0f) {
            applyEffect(player, class_1294.field_5911, 0, 40);
            applyEffect(player, class_1294.field_5909, 0, 40);
        }
    }

    private static void hpDamageEvery5Sec(class_1657 player, PlayerSurvivalData data, String type) {
        // Counts calls and deals 1.0 damage from method_48923().method_48836() on every 100th.
        // ThirstSystem advances the same counter, so when both conditions hold, damage comes every
        // 50 ticks.
        data.hpDamageAccum++;
        if (data.hpDamageAccum >= 100) {
            data.hpDamageAccum = 0;
            player.method_5643(player.method_48923().method_48836(), 1.0f);
        }
    }

    private static void applyEffect(class_1657 player, class_1291 effect, int amplifier, int duration) {
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, false));
    }

    // -------------------------------------------------------------------- //
    // Heat sources
    // -------------------------------------------------------------------- //

    private static boolean isNearHeatSource(class_1937 world, class_2338 pos) {
        // Scans the 7×7×7 cube around the player's block, 343 states, and stops at the first
        // listed block.
        int r = 3;
        for (int x = -r; x <= r; x++)
        for (int y = -r; y <= r; y++)
        for (int z = -r; z <= r; z++) {
            class_2248 block = world.method_8320(pos.method_10069(x, y, z)).method_26204();
            if (block == class_2246.field_10036 ||
                    block == class_2246.field_10164 ||
                    block == class_2246.field_17350 ||
                    block == class_2246.field_22089 ||
                    block == class_2246.field_23860 ||
                    block == class_2246.field_10092) return true;
        }
        return false;
    }

    private static boolean isNearLitCampfire(class_1937 world, class_2338 pos) {
        int r = 3;
        for (int x = -r; x <= r; x++)
        for (int y = -r; y <= r; y++)
        for (int z = -r; z <= r; z++) {
            class_2680 state = world.method_8320(pos.method_10069(x, y, z));
            // Counts only the two listed blocks whose class_3922.field_17352 state property is
            // true.
            if ((state.method_26204() == class_2246.field_17350 || state.method_26204() == class_2246.field_23860)
                    && state.method_11654(class_3922.field_17352)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isDesert(class_1937 world, class_2338 pos) {
        // A biome with no key yields null, which matches none of the listed keys.
        class_5321<class_1959> biomeKey = world.method_23753(pos).method_40230().orElse(null);
        return biomeKey == class_1972.field_9424;
    }

    private static boolean isColdBiome(class_1937 world, class_2338 pos) {
        class_5321<class_1959> biomeKey = world.method_23753(pos).method_40230().orElse(null);
        return biomeKey == class_1972.field_34474 ||
               biomeKey == class_1972.field_35115 ||
               biomeKey == class_1972.field_34471 ||
               biomeKey == class_1972.field_34472 ||
               biomeKey == class_1972.field_9454 ||
               biomeKey == class_1972.field_9453 ||
               biomeKey == class_1972.field_35117 ||
               biomeKey == class_1972.field_9463 ||
               biomeKey == class_1972.field_9435 ||
               biomeKey == class_1972.field_9418 ||
               biomeKey == class_1972.field_9478;
    }

    private static boolean isTouchingColdBlock(class_1937 world, class_2338 pos) {
        // Compares the block below the feet against seven blocks and the block at the feet against
        // two of them.
        class_2248 below = world.method_8320(pos.method_10074()).method_26204();
        class_2248 at    = world.method_8320(pos).method_26204();
        return below == class_2246.field_10491 ||
               below == class_2246.field_10477 ||
               below == class_2246.field_27879 ||
               below == class_2246.field_10295 ||
               below == class_2246.field_10225 ||
               below == class_2246.field_10384 ||
               below == class_2246.field_10110 ||
               at    == class_2246.field_27879 ||
               at    == class_2246.field_10477;
    }

    private static float getColdResistance(class_1657 player) {
        float resist = 0;
        // Sums over the field_7548 slots: the first group gives 0.15 each and the second 0.10
        // each, capped at 0.6, so four pieces from the first group reach the cap.
        for (class_1799 armor : player.method_31548().field_7548) {
            if (armor.method_7960()) continue;
            class_1792 item = armor.method_7909();
            if (item == class_1802.field_8267 ||
                    item == class_1802.field_8577 ||
                    item == class_1802.field_8570 ||
                    item == class_1802.field_8370) {
                resist += 0.15f;
            } else if (item == class_1802.field_8283 ||
                    item == class_1802.field_8873 ||
                    item == class_1802.field_8218 ||
                    item == class_1802.field_8313) {
                resist += 0.10f;
            }
        }
        return Math.min(0.6f, resist);
    }

    private static float getHeatInsulation(class_1657 player) {
        float insulation = 0;
        for (class_1799 armor : player.method_31548().field_7548) {
            if (armor.method_7960()) continue;
            class_1792 item = armor.method_7909();
            // Only this item group counts, at 0.20 each, and four pieces reach the 0.8 cap.
            if (item == class_1802.field_8862 ||
                    item == class_1802.field_8678 ||
                    item == class_1802.field_8416 ||
                    item == class_1802.field_8753) {
                insulation += 0.20f;
            }
        }
        return Math.min(0.8f, insulation);
    }

    public static void onInfectionEnded(PlayerSurvivalData data) {
        // Clearing postWaterTimer ends the lingering post-water cold at once. wetTimer is left
        // unchanged.
        data.postWaterTimer = 0;
    }
}

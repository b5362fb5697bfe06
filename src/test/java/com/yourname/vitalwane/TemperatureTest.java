/*
 * Ticks the temperature system through Host and checks the body temperature after each change of
 * surroundings, then the effects and damage at the extremes. Each assert starts from the value the
 * previous step left, so steps within a test can't be reordered or dropped.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.vitalwane.data.PlayerSurvivalData;

import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3922;
import org.junit.jupiter.api.Test;

class TemperatureTest extends Host {
    private float after(int ticks) {
        tick(ticks);
        return data().temperature;
    }

    private void wear(class_1792... armour) {
        for (int i = 0; i < armour.length; i++) {
            player.method_31548().field_7548.set(i, new class_1799(armour[i]));
        }
    }

    @Test
    void heatSourceWarmsAndTheBodyDriftsBackTo37() {
        // The player stands at (0, 64, 0), since the snow placed at y 63 counts as underfoot, so
        // the lava sits two blocks away.
        class_2338 beside = new class_2338(2, 64, 0);
        world.setBlockState(beside, class_2246.field_10164.getDefaultState()); // lava
        assertEquals(37.2f, after(10), 1e-3); // 0.10 × 0.2 a tick
        world.setBlockState(beside, class_2246.AIR.getDefaultState());
        assertEquals(37.1f, after(10), 1e-3); // back by 0.01 a tick
    }

    @Test
    void morningSunDesertAndNetherWarmAndGoldInsulates() {
        // At time 3000 in the open the sun adds 0.01 a tick. The stone roof six blocks up then
        // takes that away, and 37.01 drifts back to 37.
        world.timeOfDay = 3000;
        assertEquals(37.01f, after(1), 1e-4);
        world.setBlockState(new class_2338(0, 70, 0), class_2246.STONE.getDefaultState()); // a roof
        assertEquals(37f, after(1), 1e-4);
        // This biome adds 0.02 a tick even under the roof; with the four armour pieces on it adds
        // only 0.004.
        world.biome = class_1972.field_9424;
        assertEquals(37.02f, after(1), 1e-4);
        wear(class_1802.field_8862, class_1802.field_8678, class_1802.field_8416, class_1802.field_8753);
        assertEquals(37.024f, after(1), 1e-4);
        world.biome = class_1972.PLAINS;
        // With the armour still worn, plains in this dimension add 0.02, from 37.024 to 37.044.
        world.dimension = class_1937.field_25180;
        assertEquals(37.044f, after(1), 1e-4);
    }

    @Test
    void coldBiomeAndColdBlocksChillAndLeatherResists() {
        world.biome = class_1972.field_35117; // snowy plains
        assertEquals(36.98f, after(1), 1e-4);
        // Bare, the cold costs 0.02 a tick; with these pieces the cap leaves 0.02 × (1 − 0.6) =
        // 0.008, so 36.98 goes to 36.972. The snow below then chills by the same 0.008.
        wear(class_1802.field_8267, class_1802.field_8577, class_1802.field_8570, class_1802.field_8370);
        assertEquals(36.972f, after(1), 1e-4); // resistance capped at 0.6
        world.biome = class_1972.PLAINS;
        world.setBlockState(new class_2338(0, 63, 0), class_2246.field_10491.getDefaultState()); // snow underfoot
        assertEquals(36.964f, after(1), 1e-4);
    }

    @Test
    void waterChillsAndTheChillLingers600Ticks() {
        player.touchingWater = true;
        assertEquals(36.98f, after(1), 1e-4); // the water's chill, once a tick
        // Out of the water the chill goes on at 0.02 a tick while postWaterTimer runs.
        player.touchingWater = false;
        assertEquals(36.96f, after(1), 1e-4);
        // From 36.96, 599 more chilled ticks would reach 24.98, but the read after them is 27.01,
        // one 0.01 drift step above 27.
        tick(599);
        assertEquals(0, data().postWaterTimer);
        assertEquals(27.01f, after(1), 1e-4); // no more chill: drifts back up
    }

    @Test
    void rainWetsInTheOpenAndALitCampfireDries() {
        // One tick of open rain leaves wetTimer at 799. A lit campfire two blocks away then takes
        // 6 off in one tick; with the property set false it takes only the usual 1.
        world.raining = true;
        tick(1);
        assertEquals(799, data().wetTimer);
        world.raining = false;
        class_2338 fire = new class_2338(0, 64, 2);
        world.setBlockState(fire, class_2246.field_17350.getDefaultState());
        tick(1);
        assertEquals(793, data().wetTimer);
        world.setBlockState(fire, class_2246.field_17350.getDefaultState().with(class_3922.field_17352, false));
        tick(1);
        assertEquals(792, data().wetTimer);
        world.raining = true;
        world.setBlockState(new class_2338(0, 70, 0), class_2246.STONE.getDefaultState());
        tick(1);
        assertEquals(791, data().wetTimer); // under a roof the rain does not wet
    }

    @Test
    void extremesDebuffAndHurtEveryFiveSeconds() {
        PlayerSurvivalData data = data();
        // At 27.5 the damage lands on the 100th tick, five seconds at 20 ticks a second, and the
        // effect is already at amplifier 1 by tick 99.
        data.temperature = 27.5f;
        tick(99);
        assertEquals(1, amplifier(class_1294.field_5901));
        assertEquals(20f, player.health);
        tick(1);
        assertEquals(19f, player.health);

        player.method_6026().clear();
        data.temperature = 32.5f;
        tick(1);
        assertEquals(0, amplifier(class_1294.field_5901));
        player.method_6026().clear();
        data.temperature = 45.5f;
        // An accumulator at 99 makes this single tick the 100th, so the damage lands at once,
        // taking health from 19 to 18.
        data.hpDamageAccum = 99;
        tick(1);
        assertEquals(1, amplifier(class_1294.field_5909));
        assertEquals(-1, amplifier(class_1294.field_5901));
        assertEquals(18f, player.health);
        player.method_6026().clear();
        data.temperature = 41.5f;
        data.hotWaterTempBonusTimer = 300; // counts as one degree warmer
        tick(1);
        assertEquals(0, amplifier(class_1294.field_5911));
    }
}

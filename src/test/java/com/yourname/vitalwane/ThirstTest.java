/*
 * Checks thirst drain and refills through Host's ticks and item use. It covers the base drain and
 * how temperature, movement and a wound scale it, drinks that add thirst, and the hot water
 * bottle's warming timer behind the thirst switch. It also checks the effects and damage when
 * thirst is low.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.item.ModItems;
import com.yourname.vitalwane.wound.Wound;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

class ThirstTest extends Host {
    @Test
    void thirstDrainsAtRestAndDrinksRefillIt() {
        PlayerSurvivalData data = data();
        data.thirst = 30;
        tick(10);
        assertEquals(29.9f, data.thirst, 1e-3); // 0.5 / 20 × 0.4 a tick
        // 32 ticks of drinking still drain 0.32, so the water's 30 nets 29.68, taking 29.9 to
        // 59.58; each honey bottle nets 10 − 0.32 = 9.68.
        use(waterBottle(), 32);
        assertEquals(59.58f, data.thirst, 1e-3);
        use(class_1802.field_20417, 32); // honey bottle
        assertEquals(69.26f, data.thirst, 1e-3);
        use(new class_1799(class_1802.field_20417, 1), 32); // the last honey bottle
        assertEquals(78.94f, data.thirst, 1e-3);
    }

    @Test
    void hotWaterBottleQuenchesAndWarmsOnlyWithThirstOn() {
        PlayerSurvivalData data = data();
        data.thirst = 50;
        drinkHotWaterBottle();
        // Nothing drains inside drinkHotWaterBottle, so 50 + 25 is exact, and the stack of four
        // loses one.
        assertEquals(75f, data.thirst);
        assertEquals(300, data.hotWaterTempBonusTimer);
        assertEquals(3, player.method_6047().count);

        // With thirst off the same drink changes neither thirst nor the warming timer.
        VitalwaneConfig.get().enableThirst = false;
        data.hotWaterTempBonusTimer = 0;
        drinkHotWaterBottle();
        assertEquals(75f, data.thirst);
        assertEquals(0, data.hotWaterTempBonusTimer);
    }

    /** Through the player's own item-use loop, without the systems' ticks. */
    private void drinkHotWaterBottle() {
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(ModItems.HOT_WATER_BOTTLE, 4));
        assertEquals("consume", player.useItem(class_1268.MAIN_HAND).result);
        for (int i = 0; i < 32; i++) player.method_5773();
    }

    @Test
    void drainFollowsHeatMovementAndInjuryButNotOpenRain() {
        PlayerSurvivalData data = data();
        data.thirst = 50;
        data.temperature = 41f;
        player.velocity = MOVING;
        data.wounds.add(new Wound(Wound.Type.HIT, Wound.BodyPart.CHEST));
        tick(1);
        assertEquals(49.916f, data.thirst, 1e-4); // 1.5 × 2 × 1.4 / 20 × 0.4
        // Only the first factor follows temperature: 1.5 at 41, 0.25 at 33.5 and 0.5 at 37. The 2
        // and 1.4 stay because the player keeps moving and keeps the wound.
        data.temperature = 33.5f;
        tick(1);
        assertEquals(49.902f, data.thirst, 1e-4); // 0.25 × 2 × 1.4 / 20 × 0.4
        // Open rain stops the drain entirely, so 49.902 is unchanged.
        world.raining = true;
        tick(1);
        assertEquals(49.902f, data.thirst, 1e-4);
        world.setBlockState(new class_2338(0, 70, 0), class_2246.STONE.getDefaultState());
        data.temperature = 37f;
        tick(1);
        assertEquals(49.874f, data.thirst, 1e-4); // 0.5 × 2 × 1.4 / 20 × 0.4 under a roof
        player.velocity = new class_243(0, 0, 0);
        player.submergedInWater = true;
        tick(1);
        assertEquals(49.884f, data.thirst, 1e-4); // still under water: +0.01
    }

    @Test
    void lowThirstDebuffsAndDehydrates() {
        PlayerSurvivalData data = data();
        // At 60 both effects sit at amplifier 0; at 40 one rises to 1. At 20 both rise, a third
        // effect appears, and the 100th tick takes one health.
        data.thirst = 60;
        tick(1);
        assertEquals(0, amplifier(class_1294.field_5909));
        assertEquals(0, amplifier(class_1294.field_5911));
        player.method_6026().clear();
        data.thirst = 40;
        tick(1);
        assertEquals(1, amplifier(class_1294.field_5911));
        assertEquals(0, amplifier(class_1294.field_5909));
        data.thirst = 20;
        tick(99);
        assertEquals(1, amplifier(class_1294.field_5909));
        assertEquals(2, amplifier(class_1294.field_5911));
        assertEquals(0, amplifier(class_1294.field_5901));
        assertEquals(20f, player.health);
        tick(1);
        assertEquals(19f, player.health);
    }
}

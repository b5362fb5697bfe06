/*
 * Checks what happens to survival data around respawn, creative mode and sprinting. The vitals
 * reset on death unless deathResetAllVitals is off, and they are kept on an alive respawn.
 * Creative players are held at full vitals. Sprint is stopped by low stamina, thirst or fatigue,
 * or by a fracture. The last test calls the public helpers of the wound, fatigue and temperature
 * systems directly on a fresh PlayerSurvivalData.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.system.FatigueSystem;
import com.yourname.vitalwane.system.TemperatureSystem;
import com.yourname.vitalwane.system.WoundSystem;
import com.yourname.vitalwane.wound.Wound;

import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class PlayerStateTest extends Host {
    /**
     * Sets low stamina and a wound, syncs them to the client, then respawns through the server's
     * player list. Since the respawn yields a new player object, its data is looked up again. The
     * client tick that follows lets ClientVitalCache pick up the result.
     */
    private PlayerSurvivalData hurtThenRespawn(boolean alive) {
        data().stamina = 30;
        data().wounds.add(new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD));
        tick(1); // the client now holds these
        class_3222 respawned = server.method_3760().respawn(player, alive);
        client.tick();
        return SurvivalDataManager.get(respawned);
    }

    @Test
    void deathResetsTheVitals() {
        PlayerSurvivalData data = hurtThenRespawn(false);
        assertEquals(100f, data.stamina);
        assertTrue(data.wounds.isEmpty());
        // The client cache shows the reset as well, not the 30 it held before the respawn.
        assertEquals(100f, ClientVitalCache.data.stamina);
    }

    @Test
    void vitalsOutliveDeathWhenResetIsOff() {
        VitalwaneConfig.get().deathResetAllVitals = false;
        PlayerSurvivalData data = hurtThenRespawn(false);
        // The 0.1 delta leaves room for one tick of rest recovery before the respawn.
        assertEquals(30f, data.stamina, 0.1f);
        assertEquals(1, data.wounds.size());
    }

    @Test
    void leavingTheEndAliveKeepsTheVitals() {
        PlayerSurvivalData data = hurtThenRespawn(true);
        assertEquals(30f, data.stamina, 0.1f);
        assertEquals(1, data.wounds.size());
    }

    @Test
    void creativePlayersAreHeldAtFullVitals() {
        PlayerSurvivalData data = data();
        player.creative = true;
        data.stamina = data.thirst = data.fatigue = 10;
        data.temperature = 30;
        data.wounds.add(new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD));
        data.fracture = data.infectionActive = true;
        data.medicalCastItem = "bandage";
        tick(1);
        // The three vitals must sum to 300 together, while temperature returns to 37.
        assertEquals(100f, data.stamina + data.thirst + data.fatigue - 200);
        assertEquals(37f, data.temperature);
        assertTrue(data.wounds.isEmpty());
        assertFalse(data.fracture || data.infectionActive);
        assertNull(data.medicalCastItem);
    }

    @Test
    void sprintStopsWhileAnySystemSaysSo() {
        PlayerSurvivalData data = data();
        player.sprinting = true;
        // method_5773 is the player's own tick. With full vitals, the sprint is kept.
        player.method_5773();
        assertTrue(player.sprinting);
        Runnable[] causes = {() -> data.stamina = 15, () -> data.thirst = 15, () -> data.fatigue = 15,
                () -> data.fracture = true};
        for (Runnable cause : causes) {
            // Each cause is checked alone: the vitals are reset first, so the previous cause
            // cannot be what stops the sprint.
            data.resetAllVitals();
            cause.run();
            player.sprinting = true;
            player.method_5773();
            assertFalse(player.sprinting);
        }
    }

    @Test
    void publicHelpersActAsWritten() {
        PlayerSurvivalData data = new PlayerSurvivalData();
        assertEquals(1.0f, WoundSystem.getMiningSpeedMultiplier(data));
        data.fracture = true;
        assertEquals(0.7f, WoundSystem.getMiningSpeedMultiplier(data));
        data.fatigue = 40.5f;
        // Dimming starts at 40, so 40.5 does not dim. Flickering starts at 20, so 40 dims without
        // flickering.
        assertFalse(FatigueSystem.shouldDimScreen(data));
        data.fatigue = 40;
        assertTrue(FatigueSystem.shouldDimScreen(data));
        assertFalse(FatigueSystem.shouldFlickerScreen(data));
        data.fatigue = 20;
        assertTrue(FatigueSystem.shouldFlickerScreen(data));
        data.postWaterTimer = 300;
        TemperatureSystem.onInfectionEnded(data);
        assertEquals(0, data.postWaterTimer);
    }
}

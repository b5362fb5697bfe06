/*
 * Checks the config in four ways: values read from the JSON file and clamped into range, defaults
 * used and written back when the file is empty or cut short, each enable flag stopping its system,
 * and the two multipliers scaling per-tick rates. The file tests first write
 * config/vitalwane.json, then clear the loaded instance with setConfig(null) so that
 * VitalwaneConfig.get() reads the file again. Without that clear, get() would return the default
 * instance that Host installs before each test.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.wound.Wound;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1642;
import net.minecraft.class_1937;
import org.junit.jupiter.api.Test;

class ConfigTest extends Host {
    /**
     * A path relative to the working directory, the same file whose creation StartTest checks.
     */
    private static final Path FILE = Path.of("config", "vitalwane.json");

    @Test
    void fileIsReadAndOutOfRangeValuesAreClamped() throws IOException {
        // Each number sits outside its range. The global multiplier goes 3.0 → 2.0 and the cast
        // speed 0.0 → 0.1. The wound limit goes 50 → 20, and the environmental multiplier −1.0 →
        // 0.0. The out-of-range flag value false is kept as read.
        Files.writeString(FILE, "{\"enableThirst\": false, \"globalDifficultyMultiplier\": 3.0,"
                + " \"medicalCastSpeedMultiplier\": 0.0, \"maxWoundLimit\": 50, \"environmentalEffectMultiplier\": -1.0}");
        setConfig(null);
        VitalwaneConfig config = VitalwaneConfig.get();
        assertFalse(config.enableThirst);
        assertEquals(2.0f, config.globalDifficultyMultiplier);
        assertEquals(0.1f, config.medicalCastSpeedMultiplier);
        assertEquals(20, config.maxWoundLimit);
        assertEquals(0.0f, config.environmentalEffectMultiplier);
    }

    @Test
    void emptyOrMalformedFileGivesDefaultsAndIsWrittenBack() throws IOException {
        // An empty file yields the defaults, and the config is saved back in full with the default
        // wound limit of 5.
        Files.writeString(FILE, "");
        setConfig(null);
        assertEquals(5, VitalwaneConfig.get().maxWoundLimit);
        assertTrue(Files.readString(FILE).contains("\"maxWoundLimit\": 5"));

        Files.writeString(FILE, "{\"maxWoundLimit\": 8,"); // a hand edit cut short
        setConfig(null);
        // The cut-short file falls back to the default 5, not the 8 it began to set.
        assertEquals(5, VitalwaneConfig.get().maxWoundLimit);
    }

    @Test
    void eachToggleSwitchesItsSystemOff() {
        VitalwaneConfig config = VitalwaneConfig.get();
        // A chained assignment sets all three flags to false.
        config.enableStamina = config.enableTemperature = config.enableThirst = false;
        config.enableFatigue = config.enableWoundInfection = false;
        world.dimension = class_1937.field_25180;
        player.sprinting = true;
        player.velocity = MOVING;
        PlayerSurvivalData data = data();
        data.wounds.add(new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD));
        // The test then runs 100 ticks, a jump, a zombie-style hit and a 32-tick drink. Every
        // vital must still read its starting value afterwards.
        tick(100);
        player.method_6043();
        damage(new class_1642(world), new class_1642(world), 4f);
        use(waterBottle(), 32);

        assertEquals(100f, data.stamina);
        assertEquals(37f, data.temperature);
        assertEquals(100f, data.thirst);
        assertEquals(100f, data.fatigue);
        assertEquals(1, data.wounds.size());
        // The wound stays, but with infection off its timer never starts.
        assertEquals(0, data.wounds.get(0).infectionTimer);
        assertEquals(16f, player.health); // the zombie's hit, and no bleeding
    }

    @Test
    void multipliersScaleTheRates() {
        VitalwaneConfig config = VitalwaneConfig.get();
        config.globalDifficultyMultiplier = 2f;
        config.environmentalEffectMultiplier = 0.5f;
        world.dimension = class_1937.field_25180;
        player.sprinting = true;
        player.velocity = MOVING;
        // Over 10 ticks, stamina goes 100 − 10 × 0.4 = 96, and temperature goes 37 + 10 × 0.02 =
        // 37.2.
        tick(10);
        assertEquals(96f, data().stamina, 1e-3);       // 0.2 × 2 a tick
        assertEquals(37.2f, data().temperature, 1e-3); // 0.10 × 2 × 0.5 × 0.2 a tick
    }
}

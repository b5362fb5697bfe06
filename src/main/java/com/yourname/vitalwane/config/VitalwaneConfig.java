/*
 * Holds the mod's settings as public fields that Gson reads from and writes to vitalwane.json in
 * the loader's config directory. The first get() call loads the file or writes defaults, clamps
 * the numeric fields and caches the object, and later calls return that same instance. save()
 * clamps again before writing, so a file written by this class always holds in-range values.
 */
package com.yourname.vitalwane.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

/**
 * 独立 JSON 配置（config/vitalwane.json）。不依赖 Cloth 等配置 API。
 */
public class VitalwaneConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "vitalwane.json");

    public boolean enableStamina = true;
    public boolean enableTemperature = true;
    public boolean enableThirst = true;
    public boolean enableFatigue = true;
    public boolean enableWoundInfection = true;

    public float globalDifficultyMultiplier = 1.0f;
    public boolean deathResetAllVitals = true;
    public boolean disableMilkClearModEffects = true;
    public float medicalCastSpeedMultiplier = 1.0f;
    public int maxWoundLimit = 5;
    public float environmentalEffectMultiplier = 1.0f;

    /**
     * Set only by get(). Nothing in this class clears it, so edits to the file after the first
     * load are not picked up.
     */
    private static VitalwaneConfig instance;

    public static VitalwaneConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /**
     * A missing, empty, malformed or unreadable file falls back to defaults, which are then written
     * back so the file exists next time.
     */
    private static VitalwaneConfig load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // Gson builds the object through the implicit no-arg constructor, so keys missing
                // from the file keep the initial values above. An empty file yields null.
                VitalwaneConfig c = GSON.fromJson(reader, VitalwaneConfig.class);
                if (c != null) {
                    // The clamped values live only in memory because the file is not rewritten on
                    // this path, so it can still hold out-of-range numbers.
                    c.clamp();
                    return c;
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }
        VitalwaneConfig fresh = new VitalwaneConfig();
        fresh.save();
        return fresh;
    }

    public void save() {
        clamp();
        try {
            if (!CONFIG_FILE.getParentFile().exists()) {
                //noinspection ResultOfMethodCallIgnored
                CONFIG_FILE.getParentFile().mkdirs();
            }
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void clamp() {
        // Each line pins a field into [low, high]. For example, a multiplier of 3.0 becomes
        // min(2.0, 3.0) = 2.0, and a maxWoundLimit of 0 becomes max(1, 0) = 1.
        globalDifficultyMultiplier = Math.max(0.5f, Math.min(2.0f, globalDifficultyMultiplier));
        medicalCastSpeedMultiplier = Math.max(0.1f, Math.min(5.0f, medicalCastSpeedMultiplier));
        maxWoundLimit = Math.max(1, Math.min(20, maxWoundLimit));
        environmentalEffectMultiplier = Math.max(0.0f, Math.min(5.0f, environmentalEffectMultiplier));
    }

    public float diff() {
        return globalDifficultyMultiplier;
    }

    public float env() {
        return environmentalEffectMultiplier;
    }
}

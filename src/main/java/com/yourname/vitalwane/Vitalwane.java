/*
 * Mod entry point for Fabric startup: onInitialize calls VitalwaneConfig.get first, then
 * SurvivalDataManager.registerEvents, ModItems.registerAll and ModItems.registerRecipes, each once
 * and in that fixed order.
 */
package com.yourname.vitalwane;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.item.ModItems;

import net.fabricmc.api.ModInitializer;

public class Vitalwane implements ModInitializer {

    public static final String MOD_ID = "vitalwane";

    @Override
    public void onInitialize() {
        // 1. Load config
        VitalwaneConfig.get();

        // 2. Register all event listeners
        SurvivalDataManager.registerEvents();

        // 3. Register items
        ModItems.registerAll();

        // 4. Register recipes
        ModItems.registerRecipes();
    }
}

/*
 * Creates the five medical items, each stacking to 16, registers them under the "vitalwane"
 * namespace and appends them to one item group through ItemGroupEvents. The static fields alone
 * register nothing, so registerAll has to run during initialisation before the items are used.
 */
package com.yourname.vitalwane.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    public static final class_1792 BANDAGE =
            new BandageItem(new FabricItemSettings().maxCount(16));

    public static final class_1792 HERBAL_OINTMENT =
            new HerbalOintmentItem(new FabricItemSettings().maxCount(16));

    public static final class_1792 SPLINT =
            new SplintItem(new FabricItemSettings().maxCount(16));

    public static final class_1792 DISINFECTANT =
            new DisinfectantItem(new FabricItemSettings().maxCount(16));

    public static final class_1792 HOT_WATER_BOTTLE =
            new HotWaterBottleItem(new FabricItemSettings().maxCount(16));

    public static void registerAll() {
        register("bandage", BANDAGE);
        register("herbal_ointment", HERBAL_OINTMENT);
        register("splint", SPLINT);
        register("disinfectant", DISINFECTANT);
        register("hot_water_bottle", HOT_WATER_BOTTLE);

        // The listener adds the five items in the order listed, each time the group's entries are
        // built.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(BANDAGE);
            entries.method_45421(HERBAL_OINTMENT);
            entries.method_45421(SPLINT);
            entries.method_45421(DISINFECTANT);
            entries.method_45421(HOT_WATER_BOTTLE);
        });
    }

    public static void registerRecipes() {
    }

    /**
     * The id is "vitalwane:" plus the name. The names "bandage", "herbal_ointment", "splint" and
     * "disinfectant" are the same strings the item classes compare against medicalCastItem.
     */
    private static void register(String name, class_1792 item) {
        class_2378.method_10230(class_7923.field_41178, new class_2960("vitalwane", name), item);
    }
}

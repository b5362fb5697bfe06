/*
 * Checks what starting the mod sets up. It covers stamina loss from sprinting and jumping, a
 * handler from each mixin present on its target class, and the five items registered under the
 * vitalwane namespace and listed in the tools tab. It also covers the config file being created,
 * the colour providers for the tinted items, and each translation key, item model and texture the
 * code names. IDS gives the item ids in the same order as ModItems' five fields are listed below.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yourname.vitalwane.client.VitalwaneClient;
import com.yourname.vitalwane.item.ModItems;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1805;
import net.minecraft.class_1812;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_329;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest extends Host {
    private static final String[] IDS = {"bandage", "herbal_ointment", "splint", "disinfectant", "hot_water_bottle"};

    @Test
    void joinedPlayerLosesStaminaToSprintAndJump() {
        player.sprinting = true;
        player.velocity = new class_243(0.3, 0, 0);
        tick(10);
        // Sprinting for 10 ticks at 0.2 a tick gives 98, and the jump then takes 8, giving 90.
        assertEquals(98f, data().stamina, 1e-3);

        player.method_6043(); // the jump hook of PlayerEntityMixin
        assertEquals(90f, data().stamina, 1e-3);
    }

    @Test
    void everyMixinIsWovenIntoItsTarget() {
        Map<Class<?>, String> handlers = Map.of(class_1309.class, "vitalwane$onFallDamage",
                class_1657.class, "vitalwane$onEatFood", class_3222.class, "vitalwane$onCopyFrom",
                class_1812.class, "vitalwane$onDrinkPotion", class_1805.class, "vitalwane$onMilkDrink",
                class_329.class, "vitalwane$renderVitalsHud", class_310.class, "vitalwane$afterRender");
        // The check is endsWith, not an exact match, so a handler whose name has been given a
        // prefix on the target still counts.
        handlers.forEach((target, handler) -> assertTrue(Arrays.stream(target.getDeclaredMethods())
                .anyMatch(m -> m.getName().endsWith(handler)), target + " lacks " + handler));
    }

    @Test
    void modStartRegistersTheFiveItemsInTheToolsTab() {
        List<class_1792> items = List.of(ModItems.BANDAGE, ModItems.HERBAL_OINTMENT, ModItems.SPLINT,
                ModItems.DISINFECTANT, ModItems.HOT_WATER_BOTTLE);
        for (int i = 0; i < IDS.length; i++) {
            // Looking up each id in the item registry must return the very object that ModItems
            // holds.
            assertSame(items.get(i), class_7923.field_41178.get(new class_2960("vitalwane", IDS[i])));
        }
        FabricItemGroupEntries tools = new FabricItemGroupEntries();
        // Running the tools tab's modify event on new, empty entries collects what the mod adds,
        // in the order it is added.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
        assertEquals(items, tools.stacks.stream().map(class_1799::method_7909).toList());
        assertTrue(Files.isRegularFile(Path.of("config", "vitalwane.json")));
    }

    @Test
    void clientStartTintsLayerOneOfTheThreeLiquids() {
        class_1799 stack = new class_1799(ModItems.HERBAL_OINTMENT);
        // The same ointment stack is passed to all three providers, so the colour depends only on
        // the provider and the layer. Layer 0 returns 0xFFFFFFFF, and the bandage has no provider
        // at all.
        assertEquals(0x4CAF50, ColorProviderRegistry.ITEM.get(ModItems.HERBAL_OINTMENT).getColor(stack, 1));
        assertEquals(0xF06292, ColorProviderRegistry.ITEM.get(ModItems.DISINFECTANT).getColor(stack, 1));
        assertEquals(0x1565C0, ColorProviderRegistry.ITEM.get(ModItems.HOT_WATER_BOTTLE).getColor(stack, 1));
        assertEquals(0xFFFFFFFF, ColorProviderRegistry.ITEM.get(ModItems.HOT_WATER_BOTTLE).getColor(stack, 0));
        assertNull(ColorProviderRegistry.ITEM.get(ModItems.BANDAGE));
    }

    @Test
    void everyKeyModelAndTextureTheCodeNamesResolves() throws IOException {
        // The keys checked are the key binding's key and category, the vitals screen title, and
        // one item.vitalwane name for each id.
        List<String> keys = new ArrayList<>(List.of(VitalwaneClient.openVitalsKey.translationKey,
                VitalwaneClient.openVitalsKey.category, "screen.vitalwane.vitals"));
        for (String id : IDS) {
            keys.add("item.vitalwane." + id);
            JsonObject textures = JsonParser.parseString(resource("models/item/" + id + ".json"))
                    .getAsJsonObject().getAsJsonObject("textures");
            class_1792 item = class_7923.field_41178.get(new class_2960("vitalwane", id));
            // The tinted items need the second layer that their colour provider paints.
            assertEquals(ColorProviderRegistry.ITEM.get(item) != null, textures.has("layer1"), id);
            // Each texture reference has its vitalwane namespace prefix removed, then must resolve
            // to a png under assets/vitalwane/textures.
            for (JsonElement texture : textures.asMap().values()) {
                assertNotNull(Host.class.getResource("/assets/vitalwane/textures/"
                        + texture.getAsString().replace("vitalwane:", "") + ".png"), texture.getAsString());
            }
        }
        for (String key : keys) {
            // A key that translates to something other than itself has a translation behind it.
            assertNotEquals(key, class_2561.method_43471(key).getString(), key);
        }
    }

    private static String resource(String path) throws IOException {
        // Reads the asset under assets/vitalwane as UTF-8 text.
        return new String(Host.class.getResourceAsStream("/assets/vitalwane/" + path).readAllBytes(),
                StandardCharsets.UTF_8);
    }
}

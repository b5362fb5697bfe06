/*
 * Client-side setup that links server state to the vitals UI. Three medical items get a tint on
 * their tint index 1 layer. Sync packets from the server are decoded into ClientVitalCache, which
 * VitalsHud and VitalsScreen read every frame. A key binding is registered and then polled at the
 * end of every client tick, and it opens VitalsScreen.
 */
package com.yourname.vitalwane.client;

import com.yourname.vitalwane.client.ui.VitalsScreen;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.item.ModItems;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.network.SurvivalSyncPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class VitalwaneClient implements ClientModInitializer {

    /**
     * Null until onInitializeClient assigns it, and the end-of-tick handler registered below reads
     * it on every tick.
     */
    public static class_304 openVitalsKey;

    @Override
    public void onInitializeClient() {
        // Item color providers
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            if (tintIndex == 1) return 0x4CAF50; // herbal ointment green tint
            // Any tint index other than 1 returns opaque white, so only layer 1 of each item gets
            // the listed color.
            return 0xFFFFFFFF;
        }, ModItems.HERBAL_OINTMENT);

        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            if (tintIndex == 1) return 0xF06292; // disinfectant pink liquid
            return 0xFFFFFFFF;
        }, ModItems.DISINFECTANT);

        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            if (tintIndex == 1) return 0x1565C0; // hot water bottle blue liquid
            return 0xFFFFFFFF;
        }, ModItems.HOT_WATER_BOTTLE);

        // Sync packet receiver
        ClientPlayNetworking.registerGlobalReceiver(
                SurvivalSyncPacket.ID,
                (client, handler, buf, responseSender) -> {
                    // The buffer is decoded inside the receiver, and only the finished
                    // PlayerSurvivalData goes into the task that client.execute queues, so
                    // ClientVitalCache.receive runs on the client thread instead of the network
                    // thread.
                    PlayerSurvivalData data = SurvivalSyncPacket.decode(buf);
                    client.execute(() -> ClientVitalCache.receive(data));
                }
        );

        // Keybind
        openVitalsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.vitalwane.open_vitals",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_V,
                "category.vitalwane"
        ));

        // The while loop keeps calling method_1436 until it returns false, so several presses
        // within one tick are all consumed. A new VitalsScreen is opened only when
        // client.field_1755 is null, so at most one opens even then.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (openVitalsKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new VitalsScreen());
                }
            }
        });
    }
}

/*
 * Keeps one PlayerSurvivalData per player UUID in an in-memory map and pushes it to the client
 * with SurvivalSyncPacket. Joining creates the entry if needed and syncs it, and respawning may
 * reset it. At the end of every server tick, each listed player has movement flags refreshed, the
 * enabled systems run in a fixed order, and the vitals are clamped and sent. The map is not read
 * from or written to NBT here, and clearPlayerCache is the only removal.
 */
package com.yourname.vitalwane.data;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.network.SurvivalSyncPacket;
import com.yourname.vitalwane.system.FatigueSystem;
import com.yourname.vitalwane.system.StaminaSystem;
import com.yourname.vitalwane.system.TemperatureSystem;
import com.yourname.vitalwane.system.ThirstSystem;
import com.yourname.vitalwane.system.WoundSystem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

/**
 * Manages all player survival data and synchronization.
 */
public final class SurvivalDataManager {
    private SurvivalDataManager() {
    }

    /**
     * Keyed by UUID rather than by player object, so the entry survives respawn even though
     * respawn supplies a new player object.
     */
    private static final Map<UUID, PlayerSurvivalData> PLAYER_CACHE = new HashMap<>();

    public static PlayerSurvivalData get(class_3222 player) {
        UUID uuid = player.method_5667();
        // A new entry starts from the field defaults. Those already lie inside clamp's ranges, so
        // the clamp call leaves them unchanged.
        return PLAYER_CACHE.computeIfAbsent(uuid, k -> {
            PlayerSurvivalData data = new PlayerSurvivalData();
            data.clamp();
            return data;
        });
    }

    public static void sync(class_3222 player) {
        PlayerSurvivalData data = get(player);
        ServerPlayNetworking.send(player, SurvivalSyncPacket.ID, SurvivalSyncPacket.encode(data));
    }

    public static void clearPlayerCache(UUID playerUuid) {
        PLAYER_CACHE.remove(playerUuid);
    }

    public static void registerEvents() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            get(player);
            sync(player);
        });

        // This handler is empty, so logging out leaves the player's entry in the map.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
        });

        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            PlayerSurvivalData data = get(newPlayer);
            // With the option off, vitals carry over through death because the cache is keyed by
            // UUID; a living player (back from the End) always keeps them.
            if (!alive && VitalwaneConfig.get().deathResetAllVitals) {
                data.resetAllVitals();
            }
            sync(newPlayer);
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            VitalwaneConfig config = VitalwaneConfig.get();
            for (class_3222 player : server.method_3760().method_14571()) {
                PlayerSurvivalData data = get(player);

                // When method_7337 holds, the vitals are pinned to their defaults and wounds,
                // fracture, infection and any cast are cleared. The movement update, the systems
                // and clamp are skipped for that player.
                if (player.method_7337()) {
                    data.stamina = 100f;
                    data.temperature = 37.0f;
                    data.thirst = 100f;
                    data.fatigue = 100f;
                    data.wounds.clear();
                    data.fracture = false;
                    data.infectionActive = false;
                    data.cancelMedicalCast();
                    sync(player);
                    continue;
                }

                // Movement flags are refreshed before the systems run so that each system sees
                // this tick's state.
                updateMovementState(player, data);

                if (config.enableStamina) {
                    StaminaSystem.tick(player, data);
                }
                if (config.enableTemperature) {
                    TemperatureSystem.tick(player, data);
                }
                if (config.enableThirst) {
                    ThirstSystem.tick(player, data);
                }
                if (config.enableFatigue) {
                    FatigueSystem.tick(player, data);
                }
                if (config.enableWoundInfection) {
                    WoundSystem.tick(player, data);
                }

                // Clamping after all five systems lets a system overshoot within the tick, while
                // the client only receives clamped vitals on this path.
                data.clamp();
                sync(player);
            }
        });
    }

    private static void updateMovementState(class_3222 player, PlayerSurvivalData data) {
        data.isMoving = player.method_18798().method_37268() > 0.003;
        data.isSprinting = player.method_5624();
        data.isSwimming = player.method_5681();
        data.isClimbing = player.method_6101();
        // Counts as jumping only when the player is off the ground, field_6017 is not above zero
        // and the y velocity field_1351 is upward.
        data.isJumping = !player.method_24828() && player.field_6017 <= 0 && player.method_18798().field_1351 > 0.0;
        data.isRiding = player.method_5765();
        data.isUnderwater = player.method_5869();
        data.isCrouching = player.method_5715();
    }
}

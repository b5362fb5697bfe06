package com.yourname.vitalwane;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;

import java.lang.reflect.Field;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;

/**
 * The host's part for the tests: the mod started once per JVM through its entrypoints, as the game
 * does, then a new server, client and joined player for each test, with the default config.
 */
public abstract class Host {
    private static boolean started;

    protected MinecraftServer server;
    protected class_310 client;
    protected class_1937 world;
    protected class_3222 player;

    @BeforeEach
    void startGame() {
        if (!started) {
            started = true;
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                    .forEach(ClientModInitializer::onInitializeClient);
        }
        setConfig(new VitalwaneConfig());
        server = new MinecraftServer();
        client = new class_310(320, 240);
        client.joinWorld(new class_638());
        world = new class_1937(false);
        player = server.method_3760().join(new class_3222(world));
    }

    protected PlayerSurvivalData data() {
        return SurvivalDataManager.get(player);
    }

    /** Server ticks, each followed by a client tick. */
    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
    }

    /** Replaces the loaded config; null makes the next VitalwaneConfig.get() read the file. */
    protected static void setConfig(VitalwaneConfig config) {
        try {
            Field instance = VitalwaneConfig.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, config);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

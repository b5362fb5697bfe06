package com.yourname.vitalwane;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;

import java.lang.reflect.Field;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_8110;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;

/**
 * The host's part for the tests: the mod started once per JVM through its entrypoints, as the game
 * does, then a new server, client and joined player for each test, with the default config.
 */
public abstract class Host {
    /**
     * A speed of 0.3 along x counts as moving. A zero vector counts as standing still.
     */
    protected static final class_243 MOVING = new class_243(0.3, 0, 0);

    /**
     * JUnit makes a new instance for each test, so only a static flag keeps the entrypoints to one
     * run per JVM.
     */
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
        // This is set before the server is made, so each test starts from defaults whatever an
        // earlier test changed or the file holds.
        setConfig(new VitalwaneConfig());
        server = new MinecraftServer();
        // The frame is 320 × 240. HudTest reads a pixel at y = 240 - 47, so the height matters.
        client = new class_310(320, 240);
        client.joinWorld(new class_638());
        world = new class_1937(false);
        // Tests act on the player that join returns.
        player = server.method_3760().join(new class_3222(world));
    }

    protected PlayerSurvivalData data() {
        return SurvivalDataManager.get(player);
    }

    /** Server ticks, each followed by a client tick. */
    protected void tick(int ticks) {
        // The server ticks first, so the client tick sees that tick's vitals.
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
    }

    /** Puts four of the item in the main hand, uses it as a right click does, then ticks. */
    protected class_1271<class_1799> use(class_1792 item, int ticks) {
        // Four items, so a cast that uses one leaves a count of 3.
        return use(new class_1799(item, 4), ticks);
    }

    protected class_1271<class_1799> use(class_1799 stack, int ticks) {
        player.setStackInHand(class_1268.MAIN_HAND, stack);
        // The result is taken before the ticks run. It says whether the use started, not how it
        // ended.
        class_1271<class_1799> result = player.useItem(class_1268.MAIN_HAND);
        tick(ticks);
        return result;
    }

    protected static class_1799 waterBottle() {
        return class_1844.method_8061(new class_1799(class_1802.field_8574), class_1847.field_8991);
    }

    /** A hit on the player from source (an arrow, a mob), for which attacker is responsible. */
    protected void damage(class_1297 source, class_1297 attacker, float amount) {
        player.method_5643(new class_1282(new class_8110("mob"), source, attacker), amount);
    }

    /** The player's amplifier of this effect, or -1 without it. */
    protected int amplifier(class_1291 effect) {
        // Only the first matching effect is read; -1 if the player has none.
        return player.method_6026().stream().filter(e -> e.method_5579() == effect)
                .mapToInt(class_1293::method_5578).findFirst().orElse(-1);
    }

    /** Replaces the loaded config; null makes the next VitalwaneConfig.get() read the file. */
    protected static void setConfig(VitalwaneConfig config) {
        try {
            // The private static field "instance" is set by reflection. If it is renamed, every
            // test fails with an AssertionError.
            Field instance = VitalwaneConfig.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, config);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

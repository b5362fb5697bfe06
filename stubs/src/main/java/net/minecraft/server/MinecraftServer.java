// Stand-in for Minecraft 1.20.1's MinecraftServer: a tick ticks each player, then END_SERVER_TICK;
// not the game's code.
package net.minecraft.server;

import java.util.ArrayList;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(this);

    public class_3324 method_3760() {
        return playerManager;
    }

    public void tick() {
        for (class_3222 player : new ArrayList<>(playerManager.method_14571())) {
            player.method_5773();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}

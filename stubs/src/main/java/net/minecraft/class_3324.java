// Stand-in for Minecraft 1.20.1's PlayerManager (class_3324): joins and respawns players; not the
// game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 join(class_3222 player) {
        players.add(player);
        // Handlers get a null packet sender here; Fabric passes a real one.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
        return player;
    }

    /** Replaces the player by a new one that copies it, as after a death (alive false). */
    public class_3222 respawn(class_3222 oldPlayer, boolean alive) {
        class_3222 newPlayer = new class_3222(oldPlayer.method_37908());
        newPlayer.method_14203(oldPlayer, alive);
        players.set(players.indexOf(oldPlayer), newPlayer);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, newPlayer, alive);
        return newPlayer;
    }
}

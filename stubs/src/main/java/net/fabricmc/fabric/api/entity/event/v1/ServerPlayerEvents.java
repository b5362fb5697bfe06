// Stand-in for Fabric API's ServerPlayerEvents; not Fabric's code.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3222;

public final class ServerPlayerEvents {
    /**
     * Fabric API's class also has COPY_FROM; this stub has only AFTER_RESPAWN.
     */
    public static final Event<AfterRespawn> AFTER_RESPAWN = new Event<>(listeners ->
            (oldPlayer, newPlayer, alive) -> listeners.forEach(l -> l.afterRespawn(oldPlayer, newPlayer, alive)));

    @FunctionalInterface
    public interface AfterRespawn {
        void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
    }
}

// Stand-in for Fabric API's ServerPlayNetworking: the client runs in the same process, so a packet
// goes straight to its receiver; not Fabric's code.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        // Ignores player; Fabric sends through that player's connection.
        ClientPlayNetworking.deliver(channelName, buf);
    }
}

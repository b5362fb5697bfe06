// Stand-in for Fabric API's PacketSender; VitalWane sends nothing through it; not Fabric's code.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}

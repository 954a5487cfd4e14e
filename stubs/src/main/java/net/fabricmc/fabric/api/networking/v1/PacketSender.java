// Stand-in for Fabric API PacketSender: the type handlers are given; the mod never sends through it, so the host hands null.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}

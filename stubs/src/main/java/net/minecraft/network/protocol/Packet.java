// Plain stand-in for the host's class net.minecraft.network.protocol.Packet (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.network.protocol;

/** A packet is only a value here: nothing is sent over a network. */
public interface Packet<T extends net.minecraft.network.PacketListener> {
}

// Plain stand-in for the host's class net.minecraft.network.PacketListener (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.network;

public interface PacketListener {
}

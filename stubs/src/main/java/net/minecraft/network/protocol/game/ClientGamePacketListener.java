// Plain stand-in for the host's class net.minecraft.network.protocol.game.ClientGamePacketListener (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener extends net.minecraft.network.PacketListener {
}

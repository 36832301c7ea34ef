// Plain stand-in for the host's class net.minecraft.network.protocol.game.ClientboundAddEntityPacket (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/** The packet that would tell clients to create the entity; nothing is sent, so it carries nothing. */
public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    public ClientboundAddEntityPacket(Entity entity) {
    }
}

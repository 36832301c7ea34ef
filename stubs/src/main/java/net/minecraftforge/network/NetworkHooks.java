// Plain stand-in for the host's class net.minecraftforge.network.NetworkHooks (Forge), written from the mod's callers.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
    /** The spawn packet for a modded entity: a plain packet object holding the entity's spawn data. */
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        // Vanilla add-entity packet, unlike Forge's own spawn message.
        return new ClientboundAddEntityPacket(entity);
    }
}

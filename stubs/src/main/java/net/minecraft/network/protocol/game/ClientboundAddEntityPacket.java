// Plain stand-in for the host's class net.minecraft.network.protocol.game.ClientboundAddEntityPacket (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** The data a client needs to create an entity: kept as plain values. */
public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final UUID uuid;
    private final EntityType<?> type;
    private final double x;
    private final double y;
    private final double z;

    public ClientboundAddEntityPacket(Entity entity) {
        this.id = entity.m_19879_();
        this.uuid = entity.m_20148_();
        this.type = entity.m_6095_();
        this.x = entity.m_20185_();
        this.y = entity.m_20186_();
        this.z = entity.m_20189_();
    }

    @Override
    public void m_5797_(ClientGamePacketListener handler) {
        handler.m_6771_(this);
    }

    public int m_131496_() {
        return this.id;
    }

    public UUID m_131497_() {
        return this.uuid;
    }

    public EntityType<?> m_131508_() {
        return this.type;
    }

    public double m_131499_() {
        return this.x;
    }

    public double m_131500_() {
        return this.y;
    }

    public double m_131501_() {
        return this.z;
    }
}

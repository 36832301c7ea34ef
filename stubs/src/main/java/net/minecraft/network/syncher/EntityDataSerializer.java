// Plain stand-in for the host's class net.minecraft.network.syncher.EntityDataSerializer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /** createAccessor */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}

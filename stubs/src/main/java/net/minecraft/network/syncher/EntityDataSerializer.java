// Plain stand-in for the host's class net.minecraft.network.syncher.EntityDataSerializer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /** copy: values held here are immutable, so the copy is the value itself. */
    default T m_7020_(T value) {
        return value;
    }

    /** createAccessor */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}

// Plain stand-in for the host's class net.minecraft.core.particles.ParticleOptions (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core.particles;

public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();
}

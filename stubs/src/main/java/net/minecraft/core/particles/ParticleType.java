// Plain stand-in for the host's class net.minecraft.core.particles.ParticleType (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends net.minecraft.core.particles.ParticleOptions> {
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) {
        this.overrideLimiter = overrideLimiter;
    }
}

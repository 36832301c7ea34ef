// Plain stand-in for the host's class net.minecraft.core.particles.ParticleTypes (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla particle types the mod names, registered at class initialisation. */
public class ParticleTypes {
    /** soul_fire_flame */
    public static final SimpleParticleType f_123745_ = register("soul_fire_flame", false);
    /** soul */
    public static final SimpleParticleType f_123746_ = register("soul", false);
    /** explosion */
    public static final SimpleParticleType f_123813_ = register("explosion", true);
    /** ash */
    public static final SimpleParticleType f_123783_ = register("ash", false);
    /** sonic_boom */
    public static final SimpleParticleType f_235902_ = register("sonic_boom", true);

    private static SimpleParticleType register(String id, boolean overrideLimiter) {
        SimpleParticleType type = new SimpleParticleType(overrideLimiter);
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", id), type);
        return type;
    }
}

// Plain stand-in for the host's class net.minecraft.client.particle.ParticleRenderType (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.particle;

// Nothing is drawn, so a render type carries nothing but its identity.
public interface ParticleRenderType {
    /** PARTICLE_SHEET_TRANSLUCENT */
    ParticleRenderType f_107431_ = new ParticleRenderType() {
    };
}

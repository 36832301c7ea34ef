// Plain stand-in for the host's class net.minecraft.client.particle.ParticleRenderType (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.particle;

// Only the sheet names; nothing is drawn.
public interface ParticleRenderType {
    ParticleRenderType f_107429_ = () -> "TERRAIN_SHEET";
    ParticleRenderType f_107430_ = () -> "PARTICLE_SHEET_OPAQUE";
    ParticleRenderType f_107431_ = () -> "PARTICLE_SHEET_TRANSLUCENT";
    ParticleRenderType f_107432_ = () -> "PARTICLE_SHEET_LIT";
    ParticleRenderType f_107433_ = () -> "CUSTOM";
    ParticleRenderType f_107434_ = () -> "NO_RENDER";

    // Plain name of the sheet.
    String name();
}

// Plain stand-in for the host's class net.minecraft.client.renderer.FogRenderer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.renderer;

public class FogRenderer {
    public enum FogMode {
        FOG_SKY,
        FOG_TERRAIN
    }
}

// Plain stand-in for the host's class net.minecraft.world.level.LightLayer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level;

public enum LightLayer {
    SKY,
    BLOCK
}

// Plain stand-in for the host's class net.minecraft.world.level.block.RenderShape (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE,
    ENTITYBLOCK_ANIMATED,
    MODEL
}

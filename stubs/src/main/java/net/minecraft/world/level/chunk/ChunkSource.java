// Plain stand-in for the host's class net.minecraft.world.level.chunk.ChunkSource (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.BlockGetter;

/** A level's chunk source; the stand-in keeps no chunks, so it only hands on the level it serves. */
public abstract class ChunkSource {
    /** getLevel */
    public abstract BlockGetter m_7653_();
}

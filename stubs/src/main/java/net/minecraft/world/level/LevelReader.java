// Plain stand-in for the host's class net.minecraft.world.level.LevelReader (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends net.minecraft.world.level.BlockGetter {
    boolean m_5776_();

    // Highest block of the column that counts for the heightmap, plus one
    int m_6924_(Heightmap.Types type, int x, int z);

    default boolean m_46859_(BlockPos pos) {
        return this.m_8055_(pos).m_60795_();
    }

    // No non-air block above the position
    default boolean m_45527_(BlockPos pos) {
        // Any block above counts; the game tests sky light instead.
        return this.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()) <= pos.m_123342_() + 1;
    }

    int m_45517_(LightLayer layer, BlockPos pos);

    int m_7445_();

    default int m_46803_(BlockPos pos) {
        return this.m_46849_(pos, this.m_7445_());
    }

    default int m_46849_(BlockPos pos, int skyDarken) {
        return Math.max(this.m_45517_(LightLayer.SKY, pos) - skyDarken, this.m_45517_(LightLayer.BLOCK, pos));
    }
}

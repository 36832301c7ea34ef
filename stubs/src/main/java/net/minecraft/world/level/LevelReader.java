// Plain stand-in for the host's class net.minecraft.world.level.LevelReader (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends net.minecraft.world.level.BlockGetter {
    boolean m_5776_();

    // Highest block of the column that counts for the heightmap, plus one
    int m_6924_(Heightmap.Types type, int x, int z);

    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), this.m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    default boolean m_46859_(BlockPos pos) {
        return this.m_8055_(pos).m_60795_();
    }

    // No non-air block above the position
    default boolean m_45527_(BlockPos pos) {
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

    default boolean m_46749_(BlockPos pos) {
        return !this.m_151570_(pos);
    }

    default boolean m_46805_(BlockPos pos) {
        return this.m_46749_(pos);
    }

    // No block collision box meets the box
    default boolean m_45772_(AABB box) {
        int minX = (int) Math.floor(box.f_82288_) - 1;
        int minY = (int) Math.floor(box.f_82289_) - 1;
        int minZ = (int) Math.floor(box.f_82290_) - 1;
        int maxX = (int) Math.floor(box.f_82291_);
        int maxY = (int) Math.floor(box.f_82292_);
        int maxZ = (int) Math.floor(box.f_82293_);
        for (BlockPos pos : BlockPos.m_121976_(minX, minY, minZ, maxX, maxY, maxZ)) {
            for (AABB shape : this.m_8055_(pos).m_60812_(this, pos).m_83299_()) {
                if (shape.m_82338_(pos).m_82381_(box)) {
                    return false;
                }
            }
        }
        return true;
    }

    default boolean m_45786_(Entity entity) {
        return this.m_45772_(entity.m_20191_());
    }

    default boolean m_45756_(Entity entity, AABB box) {
        return this.m_45772_(box);
    }

    default boolean m_46855_(AABB box) {
        int maxX = (int) Math.ceil(box.f_82291_);
        int maxY = (int) Math.ceil(box.f_82292_);
        int maxZ = (int) Math.ceil(box.f_82293_);
        for (BlockPos pos : BlockPos.m_121976_((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_), (int) Math.floor(box.f_82290_), maxX - 1, maxY - 1, maxZ - 1)) {
            if (this.m_8055_(pos).m_278721_()) {
                return true;
            }
        }
        return false;
    }
}

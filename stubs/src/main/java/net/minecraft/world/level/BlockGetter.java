// Plain stand-in for the host's class net.minecraft.world.level.BlockGetter (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    @Nullable
    BlockEntity m_7702_(BlockPos pos);

    BlockState m_8055_(BlockPos pos);

    default int m_7146_(BlockPos pos) {
        return this.m_8055_(pos).m_60791_();
    }

    // The overworld's build limits: y from -64 up to 319
    default int m_141937_() {
        return -64;
    }

    default int m_141928_() {
        return 384;
    }

    default int m_151558_() {
        return this.m_141937_() + this.m_141928_();
    }

    default boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < this.m_141937_() || pos.m_123342_() >= this.m_151558_();
    }

    // Walks the blocks along the segment (grid traversal) and returns the first shape hit
    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        Vec3 delta = to.m_82546_(from);
        Direction missFace = Direction.m_122372_((float) delta.f_82479_, (float) delta.f_82480_, (float) delta.f_82481_);
        if (delta.m_82556_() < 1.0E-14D) {
            return BlockHitResult.m_82426_(to, missFace, BlockPos.m_274446_(to));
        }
        int x = Mth.m_14107_(from.f_82479_);
        int y = Mth.m_14107_(from.f_82480_);
        int z = Mth.m_14107_(from.f_82481_);
        int endX = Mth.m_14107_(to.f_82479_);
        int endY = Mth.m_14107_(to.f_82480_);
        int endZ = Mth.m_14107_(to.f_82481_);
        int stepX = delta.f_82479_ > 0 ? 1 : -1;
        int stepY = delta.f_82480_ > 0 ? 1 : -1;
        int stepZ = delta.f_82481_ > 0 ? 1 : -1;
        double tDeltaX = delta.f_82479_ == 0 ? Double.MAX_VALUE : Math.abs(1.0D / delta.f_82479_);
        double tDeltaY = delta.f_82480_ == 0 ? Double.MAX_VALUE : Math.abs(1.0D / delta.f_82480_);
        double tDeltaZ = delta.f_82481_ == 0 ? Double.MAX_VALUE : Math.abs(1.0D / delta.f_82481_);
        double tMaxX = delta.f_82479_ == 0 ? Double.MAX_VALUE : tDeltaX * (stepX > 0 ? 1.0D - Mth.m_14185_(from.f_82479_) : Mth.m_14185_(from.f_82479_));
        double tMaxY = delta.f_82480_ == 0 ? Double.MAX_VALUE : tDeltaY * (stepY > 0 ? 1.0D - Mth.m_14185_(from.f_82480_) : Mth.m_14185_(from.f_82480_));
        double tMaxZ = delta.f_82481_ == 0 ? Double.MAX_VALUE : tDeltaZ * (stepZ > 0 ? 1.0D - Mth.m_14185_(from.f_82481_) : Mth.m_14185_(from.f_82481_));
        int steps = Math.abs(endX - x) + Math.abs(endY - y) + Math.abs(endZ - z) + 1;
        for (int i = 0; i <= steps; i++) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = this.m_8055_(pos);
            BlockHitResult hit = context.m_45694_(state, this, pos).m_83220_(from, to, pos);
            if (hit == null && context.hitsFluid(state)) {
                hit = net.minecraft.world.phys.shapes.Shapes.m_83144_().m_83220_(from, to, pos);
            }
            if (hit != null) {
                return hit;
            }
            if (tMaxX < tMaxY && tMaxX < tMaxZ) {
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY < tMaxZ) {
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
        }
        return BlockHitResult.m_82426_(to, missFace, BlockPos.m_274446_(to));
    }
}

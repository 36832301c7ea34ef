/*
 * Goal that, every 60 ticks while the mob's m_5912_ check holds, removes soft or fragile blocks in
 * a box around the mob on all sides, not only ahead of it. Both eligibility methods use that same
 * check, and the break pass itself runs only from m_8037_.
 */
package net.norbero.invasion.Entities.CGoals;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.block.StainedGlassPaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class DestroySoftBlockInFront extends Goal {
    final Mob entity;
    final double multiplier;

    public DestroySoftBlockInFront(Mob pMob, double pMult)
    {
        this.entity = pMob;
        this.multiplier = pMult;
    }

    private void BlocksDestroy() {
        // Get the bounding box of the mob
        AABB breakBox = entity.m_20191_().m_82400_(1.2);  // Expand the box slightly on every side

        // Worked example: a 0.6-wide mob centred at x 10.5 spans 10.2 to 10.8. Growing by 1.2
        // makes that 9.0 to 12.0, and flooring gives block columns 9 to 12.
        Level level = entity.m_9236_();

        // Loop through blocks in the area, its corners floored to block coordinates
        for (BlockPos pos : BlockPos.m_121976_((int) Math.floor(breakBox.f_82288_), (int) Math.floor(breakBox.f_82289_), (int) Math.floor(breakBox.f_82290_),
                (int) Math.floor(breakBox.f_82291_), (int) Math.floor(breakBox.f_82292_), (int) Math.floor(breakBox.f_82293_))) {
            BlockState blockState = level.m_8055_(pos);

            // Replaceable non-air blocks, doors, fence gates and glass
            if ((blockState.m_247087_() && !blockState.m_60795_()) || blockState.m_60734_() instanceof DoorBlock || blockState.m_60734_() instanceof FenceGateBlock || (blockState.m_60734_() instanceof GlassBlock) || (blockState.m_60734_() instanceof StainedGlassPaneBlock) || (blockState.m_60734_() instanceof StainedGlassBlock)) {
                // Remove the block without drops
                level.m_7471_(pos, false);

                // Play break particles and sound effects
                level.m_46796_(2001, pos, Block.m_49956_(blockState));
                // blockState was read before the removal, so the sound still comes from the broken
                // block's sound type, at volume 0.5 and pitch 1.0.
                level.m_245803_(entity, pos, blockState.m_60827_().m_56775_(), SoundSource.BLOCKS, 0.5F, 1.0F);
            }
        }
    }


    @Override
    public boolean m_183429_() {
        return entity.m_5912_();
    }


    @Override
    public boolean m_8036_() {
        return entity.m_5912_();
    }

    @Override
    public void m_8037_() {
        // At 20 ticks per second this is one pass every 3 seconds; another goal that resets the
        // mob's counter shifts this schedule.
        if (entity.f_19797_ % 60 == 0)
        {
            BlocksDestroy();
        }
    }
}

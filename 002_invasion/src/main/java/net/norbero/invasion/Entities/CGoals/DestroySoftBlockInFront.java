/*
 * A goal that always runs and, on ticks where the entity's f_19797_ counter is a multiple of 90,
 * scans every block position around the entity and removes the ones that pass its test. For each
 * removed block it raises level event 2001 with the block state's id and plays the block's sound,
 * so the break shows and sounds like that block.
 */
package net.norbero.invasion.Entities.CGoals;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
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

    final LivingEntity entity;
    final double multiplier;


    public DestroySoftBlockInFront(LivingEntity pMob, double pMult) {
        this.entity = pMob;
        this.multiplier = pMult;
    }

    private void BlocksDestroy() {
        // The box grows by 1.2 on every side; an entity spanning x 10.2 to 10.8 scans x 9.0 to
        // 12.0, which floors to the four columns 9 through 12.
        AABB breakBox = entity.m_20191_().m_82400_(1.2);
        Level level = entity.m_9236_();
        // Box corners are floored to block coordinates, so the scan stays aligned at negative
        // coordinates too.
        for (BlockPos pos : BlockPos.m_121976_((int) Math.floor(breakBox.f_82288_), (int) Math.floor(breakBox.f_82289_), (int) Math.floor(breakBox.f_82290_),
                (int) Math.floor(breakBox.f_82291_), (int) Math.floor(breakBox.f_82292_), (int) Math.floor(breakBox.f_82293_))) {
            BlockState blockState = level.m_8055_(pos);
            // A block qualifies either by passing m_247087_ while not passing m_60795_, or by
            // being a door, fence gate, glass, stained glass or stained glass pane block, whatever
            // the first test says.
            if ((blockState.m_247087_() && !blockState.m_60795_()) || blockState.m_60734_() instanceof DoorBlock ||
                    blockState.m_60734_() instanceof FenceGateBlock || blockState.m_60734_() instanceof GlassBlock ||
                    blockState.m_60734_() instanceof StainedGlassPaneBlock || blockState.m_60734_() instanceof StainedGlassBlock ) {
                // blockState was read before this removal, so the event and the sound below still
                // use the removed block.
                level.m_7471_(pos, false);
                level.m_46796_(2001, pos, Block.m_49956_(blockState));
                level.m_245803_(entity, pos, blockState.m_60827_().m_56775_(), SoundSource.BLOCKS, 0.5F, 1.0F);
            }
        }
    }

    public boolean m_183429_() {
        return true;
    }

    public boolean m_8036_() {
        return true;
    }


    public void m_8037_() {
        if (entity.f_19797_ % 90 == 0) {
            this.BlocksDestroy();
        }

    }
}

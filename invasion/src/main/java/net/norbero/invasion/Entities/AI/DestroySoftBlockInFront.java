/*
 * An AI goal that clears blocks around a living entity, and it never stops running. Every 60
 * ticks, tick calls BlocksDestroy. That method scans every block in the entity's bounding box,
 * grown by 1.2 on each side, not just the blocks in front. A block is removed when it is
 * replaceable and not air, carries the mod's tag, is glass, or has a hardness from zero up to 0.3
 * times the multiplier. Each removal adds one infection point through PhasesHandler, plays the
 * block's break sound, and raises level event 2001.
 */
package net.norbero.invasion.Entities.AI;

import java.util.Iterator;

import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Both overrides below return true, so the goal can start and continue whenever its slot allows.
 * tick then runs every game tick.
 */
public class DestroySoftBlockInFront extends Goal {
    final LivingEntity entity;

    /**
     * Scales the hardness limit. A multiplier of 2 lets blocks with hardness up to 0.6 break; a
     * multiplier of 0 leaves only hardness-zero blocks.
     */
    final double multiplier;

    public DestroySoftBlockInFront(LivingEntity pMob, double pMult) {
        this.entity = pMob;
        multiplier = pMult;
    }

    private void BlocksDestroy() {
        // Example: an entity spanning x 10.2 to 10.8 gives a box from 9.0 to 12.0. Flooring gives
        // columns 9 through 12, and the range includes both ends, so 4 columns are scanned.
        AABB breakBox = this.entity.m_20191_().m_82400_(1.2D);
        Level level = this.entity.m_9236_();
        // The corners are floored, so the range stays aligned with the box at negative coordinates
        // too.
        for (Iterator<BlockPos> iterator = BlockPos.m_121976_((int)Math.floor(breakBox.f_82288_), (int)Math.floor(breakBox.f_82289_), (int)Math.floor(breakBox.f_82290_), (int)Math.floor(breakBox.f_82291_), (int)Math.floor(breakBox.f_82292_), (int)Math.floor(breakBox.f_82293_)).iterator(); iterator.hasNext(); ) {
            BlockPos pos = iterator.next();
            BlockState blockState = level.m_8055_(pos);
            BlockGetter blockGetter = level.m_7726_().m_7653_();
            // Blocks that are replaceable and not air, blocks the mod tags, and glass are removed
            // whatever their hardness. continue keeps them from reaching the hardness test.
            if ((blockState.m_247087_() && !blockState.m_60795_()) || TagsHandler.Blocks.isModdedBlock(blockState) || blockState
                    .m_60734_() instanceof GlassBlock) {
                level.m_7471_(pos, false);
                // One point per block removed, so a box full of breakable blocks adds many points
                // in one call.
                PhasesHandler.addInfectionPoints(1);
                level.m_46796_(2001, pos, Block.m_49956_(blockState));
                level.m_245803_(this.entity, pos, blockState.m_60827_().m_56775_(), SoundSource.BLOCKS, 0.5F, 1.25F);
                continue;
            }
            // Skips air and any block harder than 0.3 times the multiplier; blocks with negative
            // hardness, such as unbreakable ones, are skipped too.
            if (blockState.m_60800_(blockGetter, pos) > 0.3D * this.multiplier || blockState.m_60800_(blockGetter, pos) < 0.0F || blockState.m_60795_())
                continue;
            // Reached only by a block at or under the hardness limit, at or above zero, and not
            // air. Example: hardness 0.5 with multiplier 2 breaks, since 0.5 ≤ 0.6; with
            // multiplier 1 it stays, since 0.5 > 0.3.
            level.m_7471_(pos, false);
            PhasesHandler.addInfectionPoints(1);
            level.m_46796_(2001, pos, Block.m_49956_(blockState));
            level.m_245803_(this.entity, pos, blockState.m_60827_().m_56775_(), SoundSource.BLOCKS, 0.5F, 1.25F);
        }
    }

    public boolean m_183429_() {
        return true;
    }

    public boolean m_8036_() {
        return true;
    }

    /**
     * tickCount steps by one each game tick, so the scan runs on ticks 0, 60, 120 and so on. At 20
     * ticks per second that is once every 3 seconds.
     */
    public void m_8037_() {
        if(this.entity.f_19797_ % 60 == 0)
            BlocksDestroy();
    }
}

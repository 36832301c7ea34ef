/*
 * A mob goal that, every 60 ticks of its entity's age, breaks blocks in the entity's hitbox grown
 * by 1.2 blocks. A block breaks if it is replaceable but not air, carries the mod's block tag, or
 * is glass. Each broken block adds one infection point and plays a break effect and a sound.
 */
package net.norbero.invasion.Entities.AI;

import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class DestroySoftBlockInFront extends Goal {
    final LivingEntity entity;
    final double multiplier;

    public DestroySoftBlockInFront(LivingEntity mob,double mult) {
        this.entity = mob;
        this.multiplier = mult;
    }

    private void BlocksDestroy() {
        // Growing the box by 1.2 on every side reaches the blocks touching the hitbox, including
        // those above and below it.
        AABB breakBox = this.entity.m_20191_().m_82400_(1.2D);
        Level level = this.entity.m_9236_();
        // Corners are floored, so on negative coordinates too the scanned range matches the
        // inflated box.
        for(BlockPos pos : BlockPos.m_121976_((int)Math.floor(breakBox.f_82288_),(int)Math.floor(breakBox.f_82289_),(int)Math.floor(breakBox.f_82290_),(int)Math.floor(breakBox.f_82291_),(int)Math.floor(breakBox.f_82292_),(int)Math.floor(breakBox.f_82293_))) {
            BlockState blockState = level.m_8055_(pos);
            if((blockState.m_247087_()&&!blockState.m_60795_())||TagsHandler.Blocks.isModdedBlock(blockState)||blockState.m_60734_() instanceof GlassBlock) {
                level.m_7471_(pos, false);
                PhasesHandler.addInfectionPoints(1,entity.m_20194_());
                level.m_46796_(2001, pos, Block.m_49956_(level.m_8055_(pos)));
                level.m_245803_(entity, pos, blockState.m_60827_().m_56775_(), SoundSource.BLOCKS, 0.5f, 1.25f);
            }
        }
    }
    /**
     * True makes the goal tick every game tick, so the age check in m_8037_ misses no multiple of
     * 60.
     */
    public boolean m_183429_() {
        return true;
    }

    public boolean m_8036_() {
        return true;
    }
    public void m_8037_() {
        // Ages 0, 60, 120 and so on trigger a sweep, which at 20 ticks per second is once every
        // three seconds.
        if(this.entity.f_19797_%60==0) BlocksDestroy();
    }
}

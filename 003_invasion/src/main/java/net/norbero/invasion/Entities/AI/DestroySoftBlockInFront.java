/*
 * A mob goal that clears blocks around its entity. When the entity's f_19797_ counter is a
 * multiple of 90, BlocksDestroy walks every block position in a box around the entity and removes
 * doors, glass and blocks that pass two state checks, with an effect and a sound for each.
 */
package net.norbero.invasion.Entities.AI;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class DestroySoftBlockInFront extends Goal {
    /**
     * breakBox comes from the entity's m_20191_ result with m_82400_(1.2) applied. Each removed
     * block also fires level event 2001 with its state id and plays a sound taken from its state's
     * sound type.
     */
    private void BlocksDestroy(){
        AABB breakBox = entity.m_20191_().m_82400_(1.2);
        Level level = entity.m_9236_();
        // Corners are floored, so the scanned range stays aligned to block positions at negative
        // coordinates as well.
        for (BlockPos pos : BlockPos.m_121976_((int)Math.floor(breakBox.f_82288_), (int)Math.floor(breakBox.f_82289_), (int)Math.floor(breakBox.f_82290_), (int)Math.floor(breakBox.f_82291_), (int)Math.floor(breakBox.f_82292_), (int)Math.floor(breakBox.f_82293_))) {
            BlockState blockState = level.m_8055_(pos);
            // Doors and glass are removed whatever the other checks give. Any other block needs
            // m_247087_ true and m_60795_ false, so both checks must agree before it goes.
            if ((blockState.m_247087_() && !blockState.m_60795_()) || blockState.m_60734_() instanceof DoorBlock || blockState.m_60734_() instanceof GlassBlock ) {
                level.m_7471_(pos, false);
                level.m_46796_(2001, pos, Block.m_49956_(blockState));
                level.m_245803_(entity, pos, blockState.m_60827_().m_56775_(), SoundSource.BLOCKS, 0.5F, 1.0F);
            }
        }
    }
    final LivingEntity entity;
    final double multiplier;


    public DestroySoftBlockInFront(LivingEntity pMob, double pMult){
        this.entity = pMob;
        this.multiplier = pMult;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public boolean m_8036_() {
        return true;
    }

    @Override
    public void m_8037_() {
        // The scan runs at counter values 0, 90, 180 and so on. The 89 values in between do
        // nothing, so the scan is spaced out rather than repeated every tick.
        if (entity.f_19797_ % 90 == 0) {
            BlocksDestroy();
        }
    }
}

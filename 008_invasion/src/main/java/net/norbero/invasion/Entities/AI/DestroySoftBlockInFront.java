/*
 * A mob goal that scans every block position in a box grown around the entity whenever the
 * entity's f_19797_ is a multiple of 90. It removes each block that passes the test in
 * BlocksDestroy and plays event 2001 and a sound at that spot. Both m_183429_ and m_8036_ return
 * true with no condition.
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
    final LivingEntity entity;
    final double multiplier;

    public DestroySoftBlockInFront(LivingEntity pMob, double pMult) {
        this.entity = pMob;
        this.multiplier = pMult;
    }
    // Breaks replaceable blocks, doors and glass around the entity
    private void BlocksDestroy() {
        // Grows the bounding box by 1.2 on every side; corners are floored to block coordinates,
        // so negative coordinates are scanned alike.
        AABB breakBox = entity.m_20191_().m_82400_(1.2);
        Level level = entity.m_9236_();

        for (BlockPos pos : BlockPos.m_121976_(
                (int) Math.floor(breakBox.f_82288_), (int) Math.floor(breakBox.f_82289_), (int) Math.floor(breakBox.f_82290_),
                (int) Math.floor(breakBox.f_82291_), (int) Math.floor(breakBox.f_82292_), (int) Math.floor(breakBox.f_82293_))) {

            BlockState blockState = level.m_8055_(pos);
            // A position matches when m_247087_ holds and m_60795_ does not, or when its block is
            // a DoorBlock or GlassBlock; in the door and glass cases the first test is not
            // consulted.
            if ((blockState.m_247087_() && !blockState.m_60795_())
                    || blockState.m_60734_() instanceof DoorBlock || blockState.m_60734_() instanceof GlassBlock) {
                // blockState was read before this call, so the event and sound below still
                // describe the block being removed.
                level.m_7471_(pos, false);
                level.m_46796_(2001, pos, Block.m_49956_(blockState));
                level.m_245803_(entity, pos, blockState.m_60827_().m_56775_(), SoundSource.BLOCKS, 0.5F, 1.25F);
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
        // Counts such as 0, 90 and 180 run the scan, and every other value does nothing this tick.
        if (entity.f_19797_ % 90 == 0) {
            BlocksDestroy();
        }


    }
}

/*
 * A gate block that, on a server-side use while DataHandler.getStart() is false, calls
 * Invasion.activeData.setTrue() and throws every non-air block within 10 of the gate towards it.
 * Every server-side use also gives a status effect to the server players in a 10-block box around
 * the user. canUse and the 480-tick scheduled tick form a cooldown. Both fields sit on the single
 * Gate instance registered for DIMENSIONAL_GATE, so every gate shares them.
 */
package net.norbero.invasion.blocks;

import java.util.List;

import net.norbero.invasion.Invasion;
import net.norbero.invasion.handlers.DataHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Gate extends Block {
    /**
     * Shared by all gates; false from a server-side use until the scheduled tick runs.
     */
    private boolean canUse = true;
    /**
     * Set only in the server branch and read only in the client branch, where the sound plays
     * while it is still false.
     */
    private boolean Done = false;

    public Gate(BlockBehaviour.Properties properties) {

        super(properties.m_60977_());
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        if(canUse) {
            if (!world.m_5776_()) {

                if (!DataHandler.getStart()) {
                    Invasion.activeData.setTrue();
                    Done = true;
                    int range = 10;
                    // Pull every non-air block in range towards the gate
                    for (BlockPos pos2 : BlockPos.m_121940_(pos.m_7918_(-range, -range, -range), pos.m_7918_(range, range, range))) {
                        if (!player.m_9236_().m_8055_(pos2).m_60795_()) {

                            // The vector points from the block at pos2 towards the gate, whatever
                            // the distance.
                            Vec3 direction = new Vec3(
                                    pos.m_123341_() - pos2.m_123341_(),
                                    pos.m_123342_() - pos2.m_123342_(),
                                    pos.m_123343_() - pos2.m_123343_()
                            );

                            direction = direction.m_82541_().m_82490_(1.4);

                            // Built from the state read at pos2 before m_7471_ is called on that
                            // position.
                            FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(player.m_9236_(), pos2, player.m_9236_().m_8055_(pos2));
                            player.m_9236_().m_7471_(pos2, false);

                            fallingBlock.m_20256_(direction);
                            player.m_9236_().m_7967_(fallingBlock);


                            if (fallingBlock.m_20270_(player) < 5) {
                                fallingBlock.m_146870_();
                            }
                        }
                    }
                }
                // A separate box with half-width 10, centred on the player rather than the gate,
                // and checked on every server-side use, not only the first.
                int currentRadius = 10;
                List<LivingEntity> nearbyMobs = player.m_9236_().m_45976_(LivingEntity.class, new AABB(player.m_20185_() - currentRadius, player.m_20186_() - currentRadius, player.m_20189_() - currentRadius, player.m_20185_() + currentRadius, player.m_20186_() + currentRadius, player.m_20189_() + currentRadius));
                for (LivingEntity entity : nearbyMobs) {
                    // Only ServerPlayer entries get the effect; other living entities in the box
                    // are left alone.
                    if(entity instanceof ServerPlayer) {
                        // 400 is the effect duration in ticks, 20 seconds at the normal 20 ticks
                        // per second.
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400));
                    }
                }
            } else {
                // The client plays this sound itself while Done is false; the server branch plays
                // none.
                if(!Done) {
                    player.m_5496_(SoundEvents.f_12563_, 1f, 1f);
                }

            }
        }
            // canUse is set back to true by the scheduled tick, which is 480 ticks out. A gate that
            // threw itself away with the blocks around it gets no tick, so it sets no wait.
            if (!world.m_5776_() && world.m_8055_(pos).m_60713_(this)) {
                canUse = false;
                world.m_186460_(pos, this, 480);
            }
        return InteractionResult.m_19078_(world.f_46443_);
    }

    /**
     * Because canUse is shared, whichever gate's scheduled tick comes first turns use back on for
     * every gate.
     */
    @Override
    public void m_213897_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, @NotNull RandomSource random) {
        canUse = true;
    }



}

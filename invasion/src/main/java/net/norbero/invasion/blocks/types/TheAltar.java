/*
 * Gives a block that, when used on the branch where world.m_5776_() is false and canUse is set,
 * applies effects to each LivingEntity the query returns from a cube around the player. The
 * effects depend on whether TagsHandler.Entities marks the entity as infected, whether it is a
 * Monster, or neither. Each such use clears canUse and schedules a tick 480 later, and m_213897_
 * sets the flag back. canUse is a field of the block object, so it is not kept per position.
 */
package net.norbero.invasion.blocks.types;

import java.util.List;

import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public class TheAltar extends Block {
    /**
     * Half-width of the search cube: 32 spans player X-32 to X+32 on each axis, 64 blocks across.
     * Nothing in the class changes it.
     */
    private int currentRadius = 32;
    private boolean canUse = true;
    public TheAltar(BlockBehaviour.Properties properties) {
        super(properties
                .m_60977_());
    }
    @NotNull
    @Override
    public InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // When canUse is false, neither branch runs: no effects and no sound. The lockout below
        // still runs.
        if(canUse) {
            if(!world.m_5776_()) {
                // The box is centred on the player's coordinates, not on pos, so where the player
                // stands moves the area.
                List<LivingEntity> nearbyMobs = player.m_9236_().m_45976_(LivingEntity.class,
                        new AABB(player.m_20185_() - currentRadius,
                        player.m_20186_() - currentRadius,
                        player.m_20189_() - currentRadius,
                        player.m_20185_() + currentRadius,
                        player.m_20186_() + currentRadius,
                        player.m_20189_() + currentRadius));
                for(LivingEntity entity : nearbyMobs) {
                    if(TagsHandler.Entities.isInfectedEntity(entity)) {
                        // Infected entities with m_21233_() at most 30 are removed with reason
                        // KILLED. The three effects below are still applied to them afterwards.
                        if(entity.m_21233_() <= 30) {
                            entity.m_142687_(Entity.RemovalReason.KILLED);
                        }
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 120));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 640, 1));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 640, 1));

                    } else {
                        // Monster instances get three 640-tick effects at amplifier 1. Every other
                        // non-infected LivingEntity, which can include the player, gets the
                        // else-branch effects.
                        if (entity instanceof Monster) {
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 640, 1));
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 640, 1));
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 640, 1));
                        } else {
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 900));
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 120));
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 120, 1));
                        }
                    }
                }
            } else {
                // Runs only when m_5776_() is true, so on that side only the sound plays and no
                // entity is touched.
                player.m_5496_(SoundEvents.f_12557_, 1.0f, 1.0f);
            }
        }

        // The flag stays false until the scheduled block tick sets it true again.
        if(!world.m_5776_()) {
            canUse = false;
            // Every use on this side schedules another tick, including a use made while canUse is
            // already false.
            world.m_186460_(pos, this, 480);
        }
        return InteractionResult.m_19078_(world.f_46443_);
    }

    @Override
    public void m_213897_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // This is the only place canUse becomes true. Because the flag is not per position,
        // resetting it re-enables every placement of this block at once.
        canUse = true;
    }

}

/*
 * Lets a player trigger an area effect. On the side where m_5776_ is false, every living entity in
 * a cube around the player is sorted as infected, monster or other, and each group gets its own
 * effects. The canUse flag blocks repeat triggers until a tick scheduled on this block sets it
 * back. Both fields live on the block object, so every position served by that object shares one
 * flag and one radius.
 */
package net.norbero.invasion.blocks;

import java.util.List;

import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.sounds.SoundEvents;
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

public class TheAltar extends Block
{
    /**
     * Nothing in the class changes this, so the scan always reaches 30 blocks along each axis from
     * the player.
     */
    private int currentRadius = 30;
    private boolean canUse = true;

    public TheAltar(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // When canUse is false the scan is skipped, but the flag write and the tick scheduling
        // after this block still run.
        if(canUse) {
            if (!world.m_5776_()) {
                // For example, a player at x = 100 gives a box from x = 70 to x = 130, and the
                // same on y and z. The player is inside the box too.
                List<LivingEntity> nearbyMobs = player.m_9236_().m_45976_(
                        LivingEntity.class,
                        new AABB(player.m_20185_() - currentRadius, player.m_20186_() - currentRadius,
                                player.m_20189_() - currentRadius, player.m_20185_() + currentRadius,
                                player.m_20186_() + currentRadius, player.m_20189_() + currentRadius)
                );
                for (LivingEntity entity : nearbyMobs) {
                    if (TagsHandler.Entities.isInfectedEntity(entity)) {
                        float hp = entity.m_21233_();
                        // An m_21233_ value at or below 50 removes the entity with KILLED, so 40
                        // is removed and 60 is kept. The three effects below are added either way.
                        if (hp <= 50) entity.m_142687_(Entity.RemovalReason.KILLED);
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 120, 0));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 640, 1));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 640, 1));
                    } else if (entity instanceof Monster) {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 640, 1));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 640, 1));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 640, 1));
                    } else {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 900, 0));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 120, 0));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 120, 1));
                    }
                }
            } else
                player.m_5496_(SoundEvents.f_12557_, 1.0f, 1.0f);
        }
        // canUse is set back to true by the scheduled tick, so the flag blocks use until then.
        if (!world.m_5776_()) canUse = false;
        // Schedules a tick 480 ticks (24 s) ahead. The flag is restored when that tick runs.
        world.m_186460_(pos, this, 480);
        return InteractionResult.m_19078_(world.f_46443_);
    }

    /**
     * This runs from the tick scheduled in the use handler and reopens use for every position that
     * shares this block object.
     */
    @Override
    public void m_213897_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, @NotNull RandomSource random) {
        canUse = true;
    }
}

/*
 * Turns a player's use of this block into a one-shot area effect. Each LivingEntity the level
 * returns inside a cube around the player is sorted into infected, Monster or other, and each
 * group gets its own effects; infected ones are also removed as KILLED. The field canUse gates the
 * effect: once it has run, canUse stays false until m_213897_ sets it back. Each use hands this
 * block and a delay of 480 to m_186460_. When m_5776_ is true, only a sound plays instead.
 */
package net.norbero.invasion.blocks;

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
     * Half the edge of the search cube; at 60 the box spans 120 blocks along each axis.
     */
    private int currentRadius = 60;
    /**
     * Read at the start of m_6227_ and written by both m_6227_ and m_213897_; it starts true so
     * the first use works.
     */
    private boolean canUse = true;

    public TheAltar(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
    }

    @NotNull
    @Override
    public InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        if (canUse) {
	        if (!world.m_5776_()) {
                // The box is centred on the player, not on pos; e.g. a player at (10, 64, -5)
                // gives corners (-50, 4, -65) and (70, 124, 55).
                List<LivingEntity> nearbyMobs = player.m_9236_().m_45976_(LivingEntity.class, new AABB(player.m_20185_() - currentRadius, player.m_20186_() - currentRadius, player.m_20189_() - currentRadius, player.m_20185_() + currentRadius, player.m_20186_() + currentRadius, player.m_20189_() + currentRadius));
                for (LivingEntity entity : nearbyMobs) {
                    // Branch order matters: the infected test comes first, so an infected Monster
                    // takes this branch and never the Monster one.
                    if (TagsHandler.Entities.isInfectedEntity(entity)) {
                        entity.m_142687_(Entity.RemovalReason.KILLED);
                        // Durations are 20 * 6 = 120 and 20 * 32 = 640 ticks; the 640-tick effects
                        // use amplifier 1.
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_,20 * 6, 0));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 20 * 32, 1));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 * 32, 1));
                    } else if (entity instanceof Monster) {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 20 * 32, 1));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 20 * 32, 1));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 * 32, 1));
                    } else {
	                    // Anything neither infected nor a Monster, which can include the player
	                    // who used the block, lands here; 45 * 20 = 900 ticks, the other two 120.
	                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 45 * 20, 0));
	                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20 * 6, 0));
	                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 20 * 6, 1));
                    }
                }
            } else {
                player.m_5496_(SoundEvents.f_12557_, 1.0F, 1.0F);
            }
        }

	    // This is set even when canUse was already false, so uses during the lock keep it locked.
	    if (!world.m_5776_()) canUse = false;
        // This runs on every call, blocked ones included, so each use requests another callback 20
        // * 24 = 480 ticks out.
        world.m_186460_(pos, this, 20 * 24);

        return InteractionResult.m_19078_(world.f_46443_);
    }

    @Override
    public void m_213897_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, @NotNull RandomSource random) {
        canUse = true;
    }

}

/*
 * Drives a harmful effect that, on its scheduled ticks, sorts the affected entity into one of
 * several paths. Infected mobs just lose it, and players are hit once and moved over to
 * HARM_OF_THE_SOUL. Dying entities are converted through Harm_of_the_soulEffect.seeType and leave
 * INFECTED_SOUL_SOIL behind. Pathfinding mobs with the checked attribute are turned against
 * non-infected entities. Two weak-keyed sets record which entities were already converted or given
 * the targeting goal, so repeated ticks do neither twice.
 */
package net.norbero.invasion.effects;

import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class Delusional_Illusion extends MobEffect {

    /** Dying entities whose death conversion has already been made. */
    private static final Set<LivingEntity> converted = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Mobs already given the targeting goal; weak keys let an entry go once the mob is no longer
     * referenced elsewhere.
     */
    private static final Set<PathfinderMob> TARGETING_MOBS = Collections.newSetFromMap(new WeakHashMap<>());

    public Delusional_Illusion(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Ticks apply every 40 >> amplifier game ticks: amplifier 0 gives every 40th, 1 every
        // 20th, 2 every 10th; at amplifier 6, 40 >> 6 is 0, so every tick applies.
        int i = 40 >> pAmplifier;
        if (i > 0)
            return (pDuration % i == 0);
        return true;
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        if (TagsHandler.Entities.isInfectedMob(pLivingEntity)) {
            pLivingEntity.m_21195_(ModEffects.DELUSIONAL_ILLUSION.get());
            return;
        }
        if (pLivingEntity instanceof Player) {
            // Players return early after a 20-point hit through m_41622_, a 220-tick
            // HARM_OF_THE_SOUL and removal of this effect, so nothing below runs for them.
            pLivingEntity.m_21205_().m_41622_(20, pLivingEntity, (p) -> p.m_21190_(p.m_7655_()));
            pLivingEntity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 220));
            pLivingEntity.m_21195_(this);
            return;
        }
        // The set is touched only for a dying entity, and add is false for one already in it, so
        // an entity that keeps ticking while dying is converted once.
        if (pLivingEntity.m_21224_() && converted.add(pLivingEntity)){
            BlockPos blockPos = pLivingEntity.m_20183_();
            Harm_of_the_soulEffect.seeType(pLivingEntity,blockPos);
            pLivingEntity.m_9236_().m_7731_(blockPos.m_7495_(), ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_(), 3);
        }
        // Only mobs with the attribute checked below are changed, and they get a priority-1 goal
        // once, targeting any non-infected living entity while this effect is active.
        if (pLivingEntity instanceof PathfinderMob entity) {
            if (entity
                    .m_21051_(
                            Attributes.f_22281_)
                    != null) {
                // Mobs able to attack turn on everything that is not infected
                entity.m_7911_(6F + pAmplifier);
                // The goal is added only on the first successful add; its predicate also checks
                // that this effect is still present, so after the effect wears off the goal stops
                // matching targets.
                if (TARGETING_MOBS.add(entity))
                entity.f_21346_
                        .m_25352_(
                                1,
                                new NearestAttackableTargetGoal(
                                        entity,
                                        LivingEntity.class,
                                        false,
                                        (livingEntity) -> !TagsHandler.Entities.isInfectedEntity(livingEntity)
                                                && entity.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get())));
            }
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }


    @NotNull
    @Override
    public String m_19481_() {
        return "effects.invasion.delusional_illusion";
    }

    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion", "textures/mob_effect/delusional_illusion");
    }
}

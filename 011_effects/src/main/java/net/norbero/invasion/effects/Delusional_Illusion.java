/*
 * Defines a mob effect whose tick rate scales with its amplifier and whose tick handler branches
 * on the affected entity. Infected mobs just lose the effect, players take held-item damage and
 * get a different effect, and other mobs turn aggressive toward non-infected entities. A weak set
 * shared by all instances makes each death change the ground only once.
 */
package net.norbero.invasion.effects;

import net.norbero.invasion.Entities.CGoals.BleedingMelee;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class Delusional_Illusion extends MobEffect {

    /** Dying entities whose death conversion has already been made. */
    private static final Set<LivingEntity> converted = Collections.newSetFromMap(new WeakHashMap<>());

    public Delusional_Illusion(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    // Ticks every 40 ticks, halving the interval per amplifier level
    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Amplifier 0 gives 40, 1 gives 20, 2 gives 10 and 3 gives 5; from amplifier 6 the shift
        // yields 0 and the else branch ticks on every call.
        int i = 40 >> pAmplifier;
        if (i > 0) {
            return pDuration % i == 0;
        } else {
            return true;
        }
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        // Infected mobs are exempt: the effect is removed and nothing else runs.
        if (TagsHandler.Entities.isInfectedMob(pLivingEntity)) {
            pLivingEntity.m_21195_(ModEffects.DELUSIONAL_ILLUSION.get());
            return;
        }

        if (pLivingEntity instanceof Player) {
            // The main-hand item loses 20 durability, and if it breaks, the break event is
            // broadcast for the hand in use.
            pLivingEntity.m_21205_().m_41622_(20, pLivingEntity, (entity) -> {
                entity.m_21190_(entity.m_7655_());
            });
            // Players swap this effect for Harm of the Soul lasting 220 ticks, so this branch runs
            // at most once per application.
            pLivingEntity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 220));
            pLivingEntity.m_21195_(this);
            return;
        }

        // Only runs, once, for an entity already dead when the tick fires; the block below its
        // position becomes infected soul soil.
        if (pLivingEntity.m_21224_() && converted.add(pLivingEntity)) {
            BlockPos blockPos = pLivingEntity.m_20183_();
            Harm_of_the_soulEffect.seeType(pLivingEntity, blockPos);
            // Flag 3 updates neighbours and sends the change to clients.
            pLivingEntity.m_9236_().m_7731_(blockPos.m_7495_(), ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_(), 3);
        }

        // Goals are added at priority 1 only when the mob does not already have the melee goal.
        if (pLivingEntity instanceof PathfinderMob mob) {
            // Scales with the amplifier: amplifier 2 sets 8.0.
            mob.m_7911_(6.0F + pAmplifier);
            boolean hasGoal = mob.f_21345_.m_148105_().stream().anyMatch(g -> g.m_26015_() instanceof BleedingMelee);
            if (!hasGoal) {
                mob.f_21345_.m_25352_(1, new BleedingMelee(mob, 1.0D, false));
                mob.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(mob, LivingEntity.class, false , (entity) -> {
                    // Targets anything not tagged as infected, so affected mobs turn on players
                    // and ordinary mobs alike.
                    return !TagsHandler.Entities.isInfectedEntity(entity);
                }));
            }
        }

        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public @NotNull String m_19481_() {
        return "effects.invasion.delusional_illusion";
    }

    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion", "textures/mob_effect/delusional_illusion");
    }
}

/*
 * Makes the carrier attack everything not infected, or converts it when it dies. Each time the
 * effect acts, m_6742_ takes exactly one branch, in order. Infected mobs lose the effect. Players
 * get HARM_OF_THE_SOUL and the effect is handed to m_21195_. Dying mobs are converted once through
 * Harm_of_the_soulEffect.seeType. Living pathfinding mobs with the f_22281_ attribute have their
 * targeting rebuilt once. The converted set keeps the death branch from running again on later
 * acting ticks.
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

    public Delusional_Illusion(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Acts when duration is a multiple of 40 >> amplifier: amplifier 0 gives every 40,
        // amplifier 2 every 10, and from amplifier 6 the shift reaches 0, so every call returns
        // true.
        int i = 40 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        if (TagsHandler.Entities.isInfectedMob(pLivingEntity)) {
            pLivingEntity.m_21195_(ModEffects.DELUSIONAL_ILLUSION.get());
            return;
        }
        if (pLivingEntity instanceof Player) {
            // The item from m_21205_ takes m_41622_ with 20, then the player gets HARM_OF_THE_SOUL
            // for 220, and this effect is handed to m_21195_ before returning.
            pLivingEntity.m_21205_().m_41622_(20, pLivingEntity, (living) -> living.m_21190_(living.m_7655_()));
            pLivingEntity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 220));
            pLivingEntity.m_21195_(this);
            return;
        }
        // A dying mob spawns its counterpart, once, and turns the block below its feet into
        // infected soul soil.
        if (pLivingEntity.m_21224_()) {
            // Set.add returns false for an entity already recorded, so later acting ticks while it
            // is still dying spawn nothing more; weak keys let the entity drop out once nothing
            // else holds it.
            if (!converted.add(pLivingEntity)) return;
            BlockPos blockPos = pLivingEntity.m_20183_();
            // The entity still carries this effect, so seeType's generic Mob fallback skips it and
            // only the health tiers or named types can spawn something.
            Harm_of_the_soulEffect.seeType(pLivingEntity, blockPos);
            pLivingEntity.m_9236_().m_7731_(blockPos.m_7495_(), ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_(), 3);
            return;
        }
        if (pLivingEntity instanceof PathfinderMob entity && entity.m_21051_(Attributes.f_22281_) != null) {
            // The persistent flag limits the rebuild to once per entity and nothing here clears
            // it; without it the goals would be cleared and re-added on every acting tick.
            if (!entity.getPersistentData().m_128471_("delusional_applied")) {
                entity.m_7911_(8 + pAmplifier);
                // Existing target goals are dropped first, so the only one left is the priority-1
                // goal aimed at any living entity TagsHandler does not mark infected, players
                // included.
                entity.f_21346_.m_148105_().clear();
                entity.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(entity, LivingEntity.class, false, livingEntity -> !TagsHandler.Entities.isInfectedEntity(livingEntity)));
                entity.getPersistentData().m_128379_("delusional_applied", true);
            }
        }
    }

    @Override
    public @NotNull String m_19481_() {
        return "effects.invasion.delusional_illusion";
    }

    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion", "textures/mob_effect/delusional_illusion");
    }
}

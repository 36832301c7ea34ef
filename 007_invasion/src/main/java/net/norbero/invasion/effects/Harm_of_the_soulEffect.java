/*
 * Converts a dying entity into a new mob and feeds the infection counter. m_6742_ waits until the
 * entity is dying, leaves entities carrying DELUSIONAL_ILLUSION to that effect's own death branch,
 * and runs once per entity through the converted set. seeType maps the dead entity to a spawn
 * type, infection points and a health divisor. infectmobs spawns the new mob at the death
 * position, adds the points to PhasesHandler and gives any result not tagged infected
 * DELUSIONAL_ILLUSION, which routes its own later death to Delusional_Illusion.
 */
package net.norbero.invasion.effects;

import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class Harm_of_the_soulEffect extends MobEffect {
    /** Dying entities whose death conversion has already been made. */
    private static final Set<LivingEntity> converted = Collections.newSetFromMap(new WeakHashMap<>());

    public Harm_of_the_soulEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Same cadence as the other effects: true on multiples of 40 >> amplifier, and true on
        // every call from amplifier 6.
        int i = 40 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        // The checks short-circuit left to right, so converted.add only runs, and records, for a
        // dying entity without DELUSIONAL_ILLUSION; a repeat returns early.
        if (!pLivingEntity.m_21224_() || pLivingEntity.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get()) || !converted.add(pLivingEntity)) return;
        BlockPos blockPos = pLivingEntity.m_20183_();
        seeType(pLivingEntity, blockPos);
    }

    /**
     * Max health tiers are tested before any type, so a Zombie with 200 max health becomes THREAT,
     * not MONSTROSITY. A Zombie at 20 max health falls through to MONSTROSITY with 8 points and
     * divisor 1, at full health. An entity below 60 max health that is neither a listed type nor a
     * Mob spawns nothing.
     */
    public static void seeType(LivingEntity pLivingEntity, BlockPos blockPos) {
        if (pLivingEntity.m_21233_() >= 180) {
            infectmobs(blockPos, SoullessOnes.THREAT.get(), pLivingEntity, 180, 2);
        } else if (pLivingEntity.m_21233_() >= 70) {
            infectmobs(blockPos, SoullessOnes.CREATION.get(), pLivingEntity, 50, 1);
        } else if (pLivingEntity.m_21233_() >= 60) {
            infectmobs(blockPos, SoullessOnes.ROOTED_PILLAR.get(), pLivingEntity, 25, 1);
        } else if (pLivingEntity instanceof Creeper) {
            infectmobs(blockPos, SoullessOnes.SINNER.get(), pLivingEntity, 50, 1);
        } else if (pLivingEntity instanceof EnderMan) {
            infectmobs(blockPos, SoullessOnes.SOULLESS_ENDERMAN.get(), pLivingEntity, 25, 1);
        } else if (pLivingEntity instanceof Cow) {
            infectmobs(blockPos, SoullessOnes.SOULLESS_COW.get(), pLivingEntity, 3, 1);
        } else if (pLivingEntity instanceof Pig) {
            infectmobs(blockPos, SoullessOnes.SOULLESS_PIG.get(), pLivingEntity, 2, 1);
        } else if (pLivingEntity instanceof Zombie) {
            infectmobs(blockPos, SoullessOnes.MONSTROSITY.get(), pLivingEntity, 8, 1);
        } else if (pLivingEntity instanceof Skeleton) {
            infectmobs(blockPos, SoullessOnes.QUADRUPED_NIGHTMARE.get(), pLivingEntity, 6, 1);
        } else if (pLivingEntity instanceof WitherSkeleton) {
            infectmobs(blockPos, SoullessOnes.ABOMINATION.get(), pLivingEntity, 15, 1);
        } else if (pLivingEntity instanceof Villager) {
            infectmobs(blockPos, SoullessOnes.ABNORMITY.get(), pLivingEntity, 10, 1);
        } else if (pLivingEntity instanceof Pillager) {
            infectmobs(blockPos, SoullessOnes.SEEKER.get(), pLivingEntity, 25, 3);
        } else if ((pLivingEntity instanceof Mob entity && !entity.m_21023_(ModEffects.DELUSIONAL_ILLUSION.get()) && entity.m_6095_() != null)) {
            infectmobs(blockPos, entity.m_6095_(), pLivingEntity, 5, 2);
        }
    }

    /**
     * Creates the mob from newEntityType in the dying entity's level; if creation returns null
     * nothing happens, and no points are added. Health becomes max health divided by divisor, so
     * THREAT with 2 starts at half and SEEKER with 3 at a third.
     */
    public static void infectmobs(BlockPos pBlockPos, EntityType<? extends Mob> newEntityType, LivingEntity pLivingEntity, int points, int divisor) {
        Mob entitySeen = newEntityType.m_20615_(pLivingEntity.m_9236_());
        if (entitySeen != null) {
            PhasesHandler.addInfectionPoints(points);
            // Uses the block's integer x and z with y raised by 1.5, so the mob stands at the
            // block's corner rather than its centre.
            entitySeen.m_6034_(pBlockPos.m_123341_(), pBlockPos.m_123342_() + 1.5D, pBlockPos.m_123343_());
            entitySeen.m_21153_(entitySeen.m_21233_() / divisor);
            pLivingEntity.m_9236_().m_7967_(entitySeen);
            pLivingEntity.m_9236_().m_7106_(ParticleTypes.f_235902_, entitySeen.m_20185_(), entitySeen.m_20186_(), entitySeen.m_20189_(), 0.25, 0.25, 0.25);
            // Mobs tagged infected stay free of DELUSIONAL_ILLUSION; others get it with duration
            // -1, and carrying it sends their death through Delusional_Illusion instead of this
            // effect.
            if (!TagsHandler.Entities.isInfectedMob(entitySeen)) {
                entitySeen.m_7292_(new MobEffectInstance(ModEffects.DELUSIONAL_ILLUSION.get(), -1));
            }
        }
    }

    @Override
    public @NotNull String m_19481_() {
        return "effects.invasion.harm_of_the_soul";
    }

    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion", "textures/mob_effect/harm_of_the_soul");
    }
}

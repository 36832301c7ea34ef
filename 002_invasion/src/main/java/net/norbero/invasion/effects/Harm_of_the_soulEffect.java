/*
 * Turns dying entities into newly spawned infected mobs and credits infection points for each
 * spawn. The effect tick converts an entity once, tracked in a weak-keyed set, and hands it to
 * seeType, which Delusional_Illusion also calls directly. seeType picks new mob types from the
 * entity's m_21233_ value and its class, and infectmobs spawns each one above the given position,
 * feeds PhasesHandler and shows particles.
 */
package net.norbero.invasion.effects;

import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class Harm_of_the_soulEffect extends MobEffect {

    /**
     * Kept apart from Delusional_Illusion's set, so an entity carrying both effects can be
     * converted by each.
     */
    private static final Set<LivingEntity> converted = Collections.newSetFromMap(new WeakHashMap<>());

    public Harm_of_the_soulEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Same schedule as Delusional_Illusion: every 40 >> amplifier ticks, and every tick once
        // the shift reaches 0.
        int i = 40 >> pAmplifier;
        if (i > 0)
            return (pDuration % i == 0);
        return true;
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        // Only dying entities are converted, and add is false for one seen before, so repeated
        // ticks during death spawn nothing more.
        if (pLivingEntity.m_21224_() && converted.add(pLivingEntity)) {
            BlockPos blockPos = pLivingEntity.m_20183_();
            seeType(pLivingEntity,blockPos);
        }
    }

    public static void seeType(LivingEntity pLivingEntity, BlockPos blockPos){
        // Two independent chains run: a threshold chain picks at most one of three large types,
        // checked from the highest down, so 200 gives EVOLVED_THREAT only; then a class chain
        // picks at most one more. A Creeper at 70 or more spawns both CREATION and SINNER, while
        // an entity under 60 of no listed class spawns nothing.
        if (pLivingEntity.m_21233_() >= 180) {
            infectmobs(blockPos, SoullessOnes.EVOLVED_THREAT.get(), pLivingEntity,200, 2);
        } else if (pLivingEntity.m_21233_() >= 70) {
            infectmobs(blockPos, SoullessOnes.CREATION.get(), pLivingEntity,50, 1);
        } else if (pLivingEntity.m_21233_() >= 60) {
            infectmobs(blockPos, SoullessOnes.ROOTED_PILLAR.get(), pLivingEntity,30, 1);
        }
        if (pLivingEntity instanceof Creeper) {
            infectmobs(blockPos, SoullessOnes.SINNER.get(), pLivingEntity,25, 1);
        } else if (pLivingEntity instanceof EnderMan) {
            infectmobs(blockPos, SoullessOnes.SOULLESS_ENDERMAN.get(), pLivingEntity,40, 1);
        } else if (pLivingEntity instanceof Cow) {
            infectmobs(blockPos, SoullessOnes.SOULLESS_COW.get(), pLivingEntity,5, 1);
        } else if (pLivingEntity instanceof Pig) {
            infectmobs(blockPos, SoullessOnes.SOULLESS_PIG.get(), pLivingEntity,3, 1);
        } else if (pLivingEntity instanceof Zombie) {
            infectmobs(blockPos, SoullessOnes.MONSTROSITY.get(), pLivingEntity,10, 1);
        } else if (pLivingEntity instanceof Skeleton) {
            infectmobs(blockPos, SoullessOnes.QUADRUPED_NIGHTMARE.get(), pLivingEntity,7, 1);
        } else if (pLivingEntity instanceof WitherSkeleton) {
            infectmobs(blockPos, SoullessOnes.ABOMINATION.get(), pLivingEntity,25, 1);
        } else if (pLivingEntity instanceof Villager){
            infectmobs(blockPos, SoullessOnes.ABNORMITY.get(), pLivingEntity,5, 1);
        }
    }

    public static void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType, LivingEntity pLivingEntity, int points, int divisor){
        // Created in the dying entity's level; a null result skips points, placement and
        // particles.
        Mob newEntity = newEntityType.m_20615_(pLivingEntity.m_9236_());
        if (newEntity != null) {
            // Credits the given points plus 5, so SINNER's 25 adds 30, and this happens before the
            // mob joins the level.
            PhasesHandler.addInfectionPoints(points + 5);
            // Placed at the block's integer x and z and 1.5 above its y, not at the dying entity's
            // exact position.
            newEntity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_() + 1.5, blockPos.m_123343_());
            // Starting health is m_21233_ divided by divisor: a value of 300 with divisor 2 starts
            // at 150, and divisor 1 leaves it unchanged.
            newEntity.m_21153_(newEntity.m_21233_() / divisor);
            pLivingEntity.m_9236_().m_7967_(newEntity);
            // Uses the new mob's coordinates after placement, so the particles appear where it
            // spawned.
            pLivingEntity.m_9236_().m_7106_(ParticleTypes.f_235902_, newEntity.m_20185_(), newEntity.m_20186_(), newEntity.m_20189_(), 0.25D, 0.25D, 0.25D);
        }
    }

    @NotNull
    @Override
    public String m_19481_() {
        return "effects.invasion.harm_of_the_soul";
    }

    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion", "textures/mob_effect/harm_of_the_soul");
    }
}

/*
 * A mob effect that spreads infection by spawning entities. On gated ticks, a hurt monster or
 * server player releases a soulermite, limited by one cooldown counter. When m_21224_ holds for a
 * carrier, it is converted once through seeType. seeType picks what to spawn from the carrier's
 * m_21233_ value and its vanilla type, and infectmobs creates each spawn, credits PhasesHandler
 * with infection points and shows particles. Both static methods are also called from
 * Delusional_Illusion, which does not consult the converted set.
 */
package net.norbero.invasion.effects;

import net.norbero.invasion.Entities.init.Abomination;
import net.norbero.invasion.Entities.init.Creation;
import net.norbero.invasion.Entities.init.EvolvedThreat;
import net.norbero.invasion.Entities.init.Monstrosity;
import net.norbero.invasion.Entities.init.QuadrupedNightmare;
import net.norbero.invasion.Entities.init.RootedPillar;
import net.norbero.invasion.Entities.init.Sinner;
import net.norbero.invasion.Entities.init.SoulerMite;
import net.norbero.invasion.Entities.init.SoullessCow;
import net.norbero.invasion.Entities.init.SoullessEnderman;
import net.norbero.invasion.Entities.init.SoullessPig;
import net.norbero.invasion.Phases.PhasesHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class Harm_of_the_soulEffect extends MobEffect {
    /** Dying entities whose death conversion has already been made. */
    private static final Set<LivingEntity> converted = Collections.newSetFromMap(new WeakHashMap<>());

    public Harm_of_the_soulEffect(MobEffectCategory effectCategory, int color)
    {
        super(effectCategory, color);
    }

    /**
     * The counter is a field of the effect object, so every carrier of this effect shares it and
     * one carrier's spawn resets it for all. It counts applied calls, not game ticks.
     */
    private int cooldown = 220;
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Same period as the other effects: 40 at amplifier 0, 10 at amplifier 2, and every call
        // once the shift reaches 0.
        int interval = 40 >> amplifier;
        if (interval > 0) {
            return duration % interval == 0;
        }
        return true;
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        // Needs m_21223_ below m_21233_ and the shared counter run down, so the first spawn waits
        // 220 applied calls.
        if ((pLivingEntity instanceof Monster || pLivingEntity instanceof ServerPlayer) && pLivingEntity.m_21223_() < pLivingEntity.m_21233_() && cooldown <= 0) {
            BlockPos blockPos = pLivingEntity.m_20183_();
            // The soulermite gets 7 points (2 plus 5) and divisor 4, so its m_21153_ value starts
            // at a quarter of its m_21233_.
            infectmobs(blockPos, SoulerMite.SOULERMITE.get(), pLivingEntity, 2, 4);
            // Amplifier 0 resets to 220 and amplifier 3 to 166; the decrement below runs on the
            // same call, so the next wait is one shorter.
            cooldown = 220 - 18 * pAmplifier;
        }
        if (cooldown >  0) cooldown--;

        // This check follows the cooldown block, so a dying monster can both release a soulermite
        // and be converted on the same call.
        if ( pLivingEntity.m_21224_() && converted.add(pLivingEntity) ) {
            BlockPos blockPos = pLivingEntity.m_20183_();
            seeType(pLivingEntity, blockPos);
        }
    }

    public static void seeType(LivingEntity pLivingEntity, BlockPos blockPos) {
        // The m_21233_ chain and the type chain below are independent, so one entity may yield two
        // spawns. A Zombie with a value of 200 yields an EvolvedThreat and a Monstrosity, a value
        // of 65 alone yields a RootedPillar, and values under 60 skip this chain.
        if (pLivingEntity.m_21233_() >= 180.0F) {
            infectmobs(blockPos, EvolvedThreat.EVOLVED_THREAT.get(), pLivingEntity, 200, 2);
        }  else if (pLivingEntity.m_21233_() >= 70.0F) {
            infectmobs(blockPos, Creation.CREATION.get(), pLivingEntity, 50, 1);
        } else if (pLivingEntity.m_21233_() >= 60.0F) {
            infectmobs(blockPos, RootedPillar.ROOTED_PILLAR.get(), pLivingEntity, 30, 1);
        }

        // Only the first matching type counts, and a type not listed here gets nothing from this
        // chain.
        if (pLivingEntity instanceof Creeper) {
            infectmobs(blockPos, Sinner.SINNER.get(), pLivingEntity, 25,1);
        } else if (pLivingEntity instanceof EnderMan) {
            infectmobs(blockPos, SoullessEnderman.SOULLESS_ENDERMAN.get(), pLivingEntity,40,1);
        } else if (pLivingEntity instanceof Cow) {
            infectmobs(blockPos, SoullessCow.SOULLESS_COW.get(), pLivingEntity, 5,1);
        } else if (pLivingEntity instanceof Pig) {
            infectmobs(blockPos, SoullessPig.SOULLESS_PIG.get(), pLivingEntity, 3,1);
        } else if (pLivingEntity instanceof Zombie) {
            infectmobs(blockPos, Monstrosity.MONSTROSITY.get(), pLivingEntity,10,1);
        } else if (pLivingEntity instanceof Skeleton) {
            infectmobs(blockPos, QuadrupedNightmare.QUADRUPED_NIGHTMARE.get(), pLivingEntity, 7,1);
        } else if (pLivingEntity instanceof WitherSkeleton) {
            infectmobs(blockPos, Abomination.ABOMINATION.get(), pLivingEntity, 25,1);
        }
    }

    public static void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType,  LivingEntity pLivingEntity, int points, int divisor) { // crea entity
        // When m_20615_ returns null nothing follows, not even the point credit.
        Mob entity = newEntityType.m_20615_(pLivingEntity.m_9236_());
        if (entity != null) {
            // Five points are added to each caller's value, e.g. a pig gives 8 and an
            // EvolvedThreat 205.
            PhasesHandler.addInfectionPoints(points+5, pLivingEntity.m_20194_());
            // Block x and z are used as they are, and y is raised by 1.5.
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_() + 1.5D, blockPos.m_123343_());
            // m_21233_ divided by the divisor in float arithmetic: 1 keeps the full value, 2
            // halves it.
            entity.m_21153_(entity.m_21233_() / divisor);
            pLivingEntity.m_9236_().m_7967_(entity);
            // Particles appear one block above the spawn with a 0.25 spread on each axis.
            pLivingEntity.m_9236_().m_7106_(ParticleTypes.f_235902_, entity.m_20185_(), entity.m_20186_() + 1.0D, entity.m_20189_(), 0.25, 0.25, 0.25);
        }
    }

    @NotNull
    @Override
    public String m_19481_() {
        return "effects.invasion.harm_of_the_soul";
    }
    public ResourceLocation getIcon() { return new ResourceLocation("invasion", "textures/mob_effect/harm_of_the_soul");}
}

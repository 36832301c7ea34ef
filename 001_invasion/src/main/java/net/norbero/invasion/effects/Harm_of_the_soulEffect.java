/*
 * A mob effect that makes its bearers spawn the mod's infected creatures. m_6584_ sets how often
 * m_6742_ runs, halving a 40-call interval for each amplifier level. While a Monster or
 * ServerPlayer carries it below its m_21233_ health, m_6742_ spawns a SoulerMite whenever the
 * cooldown allows. Once m_21224_ holds, it calls seeType a single time per entity, which chooses
 * replacements by health and by class. Every spawn goes through infectmobs, which also adds
 * infection points through PhasesHandler.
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
import net.norbero.invasion.Entities.init.SoullessPlayer;
import net.norbero.invasion.Phases.PhasesHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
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
	public Harm_of_the_soulEffect(MobEffectCategory effectCategory, int color) {
		super(effectCategory, color);
	}

	/**
	 * A field of the effect object, not of each bearer, so every entity ticked through the same
	 * instance shares one countdown; it moves only when m_6742_ runs.
	 */
	private int cooldown = 0;
	static MinecraftServer server;
	/**
	 * The WeakHashMap backing keeps no entity alive; add returning false stops a second death
	 * conversion of the same entity.
	 */
	private static final Set<LivingEntity> converted = Collections.newSetFromMap(new WeakHashMap<>());

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Amplifier 0 gives 40, 1 gives 20 and 2 gives 10; amplifier 5 gives 1 and 6 gives 0, and
		// both make every call return true.
		int interval = 40 >> amplifier;
		if (interval > 0) {
			return duration % interval == 0;
		} else {
			return true;
		}
	}

	@Override
	public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
		// All three must hold: a Monster or ServerPlayer, health below m_21233_, and the shared
		// cooldown used up. The mite adds 2+5 points and starts at a quarter of its m_21233_.
		if ((pLivingEntity instanceof Monster || pLivingEntity instanceof ServerPlayer) && pLivingEntity.m_21223_() < pLivingEntity.m_21233_() && cooldown <= 0) {
			BlockPos blockPos = pLivingEntity.m_20183_();
			infectmobs(blockPos, SoulerMite.SOULERMITE.get(), pLivingEntity, 2, 4);
			// 220 at amplifier 0, 202 at 1 and 184 at 2, counted in m_6742_ calls that m_6584_
			// already spaces out; from amplifier 13 the value is negative and the spawn can repeat
			// on every call.
			cooldown = 220 - (18 * pAmplifier);
		}
		// This also runs right after a reset, so a cooldown set to 220 is already 219 when the
		// call ends.
		if (cooldown > 0) {
			cooldown--;
		}

		// Death conversion happens only if this effect is still applied on a tick where m_21224_
		// holds, and only once per entity.
		if (pLivingEntity.m_21224_() && converted.add(pLivingEntity)) {
			BlockPos blockPos = pLivingEntity.m_20183_();
			seeType(pLivingEntity, blockPos);
		}
		super.m_6742_(pLivingEntity, pAmplifier);
	}

	/**
	 * Two separate chains run: the first picks by m_21233_ at thresholds of 100, 70 and 60, and
	 * the second picks by class, with the first match winning in each. One death can therefore
	 * spawn two creatures; a Zombie whose m_21233_ is 100 yields EVOLVED_THREAT and MONSTROSITY,
	 * adding 405 and 15 points.
	 */
	public static void seeType(LivingEntity pLivingEntity, BlockPos blockPos) {
		if (pLivingEntity.m_21233_() >= 100.0f) {
			infectmobs(blockPos, EvolvedThreat.EVOLVED_THREAT.get(), pLivingEntity, 400, 2);
		} else if (pLivingEntity.m_21233_() >= 70.0f) {
			infectmobs(blockPos, RootedPillar.ROOTED_PILLAR.get(), pLivingEntity, 50, 1);
		} else if (pLivingEntity.m_21233_() >= 60.0f) {
			infectmobs(blockPos, Creation.CREATION.get(), pLivingEntity, 30, 1);
		}

		// instanceof also matches subclasses, so any subtype of a listed class takes the first
		// branch it meets in this order.
		if (pLivingEntity instanceof ServerPlayer) {
			infectmobs(blockPos, SoullessPlayer.PLAYER.get(), pLivingEntity, 125, 1);
		} else if (pLivingEntity instanceof Creeper) {
			infectmobs(blockPos, Sinner.SINNER.get(), pLivingEntity, 25, 1);
		} else if (pLivingEntity instanceof EnderMan) {
			infectmobs(blockPos, SoullessEnderman.SOULLESS_ENDERMAN.get(), pLivingEntity, 40, 1);
		} else if (pLivingEntity instanceof Cow) {
			infectmobs(blockPos, SoullessCow.SOULLESS_COW.get(), pLivingEntity, 5, 1);
		} else if (pLivingEntity instanceof Pig) {
			infectmobs(blockPos, SoullessPig.SOULLESS_PIG.get(), pLivingEntity, 3, 1);
		} else if (pLivingEntity instanceof Zombie) {
			infectmobs(blockPos, Monstrosity.MONSTROSITY.get(), pLivingEntity, 10, 1);
		} else if (pLivingEntity instanceof Skeleton) {
			infectmobs(blockPos, QuadrupedNightmare.QUADRUPED_NIGHTMARE.get(), pLivingEntity, 7, 1);
		} else if (pLivingEntity instanceof WitherSkeleton) {
			infectmobs(blockPos, Abomination.ABOMINATION.get(), pLivingEntity, 25, 1);
		}
	}

	/**
	 * If m_20615_ returns null, nothing happens, and no points are added either. Otherwise
	 * points+5 go to PhasesHandler, the entity is placed 1.5 above blockPos, and its health
	 * becomes m_21233_ divided by divisor (40 with divisor 4 gives 10). It is then added to the
	 * level with particles one block above it.
	 */
	public static void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType, LivingEntity pLivingEntity, int points, int divisor) {
		Mob entity = newEntityType.m_20615_(pLivingEntity.m_9236_());
		if (entity != null) {
			PhasesHandler.addInfectionPoints(points + 5, pLivingEntity.m_20194_());
			entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_() + 1.5, blockPos.m_123343_());
			entity.m_21153_(entity.m_21233_() / divisor);
			pLivingEntity.m_9236_().m_7967_(entity);
			pLivingEntity.m_9236_().m_7106_(ParticleTypes.f_235902_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 0.25, 0.25, 0.25);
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

/*
 * Makes affected entities spawn the mod's creatures and add infection points through
 * PhasesHandler. Each call of m_6742_ may spawn a SoulerMite next to a monster or server player
 * whose m_21223_ is below its m_21233_, paced by a cooldown kept on the effect object. Once the
 * entity reports m_21224_, it is passed to seeType a single time. seeType picks creature types by
 * m_21233_ and by vanilla class, and infectmobs creates each creature and places it in the world.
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
    public Harm_of_the_soulEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

	/**
	 * Counts down by one per m_6742_ call, not per game tick. Because the field lives on the
	 * effect object, every entity ticked through the same instance shares it, so one entity's
	 * spawn delays the spawns of all the others.
	 */
	private int cooldown = 0;

	/** Dying entities whose death spawns have already been made. */
	private final Set<LivingEntity> deathHandled = Collections.newSetFromMap(new WeakHashMap<>());

	static MinecraftServer server;

	/**
	 * Returns true when duration is a multiple of 40 >> amplifier. Amplifier 0 gives every 40, and
	 * amplifier 2 gives 40 >> 2 = 10. From amplifier 6 the shift yields 0, so the else branch
	 * returns true for every duration.
	 */
	public boolean m_6584_(int duration, int amplifier) {
		int i = 40 >> amplifier;
		if (i > 0) {
			return duration % i == 0;
		} else {
			return true;
		}
	}

	public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
		// Both conditions must hold: the entity is a Monster or a ServerPlayer, and its m_21223_
		// is under its m_21233_. Any other entity still reaches the cooldown decrement and the
		// death check below.
		if((pLivingEntity instanceof Monster ||pLivingEntity instanceof ServerPlayer)&& pLivingEntity.m_21223_()<pLivingEntity.m_21233_()) {
			if(cooldown<=0){
				BlockPos blockPos = pLivingEntity.m_20183_();
				infectmobs(blockPos, SoulerMite.SOULERMITE.get(), pLivingEntity,2,4);
				// Amplifier 0 gives 220 calls and amplifier 5 gives 130. From amplifier 13 the
				// value is negative, so the next call spawns again straight away.
				cooldown = 220 - (18*pAmplifier);
			}
		}

		if (  cooldown>0) cooldown--;


		// add returns false for an entity already in the set, so seeType runs once per dying
		// entity however many calls see it in that state. The weak keys let an entry drop once the
		// entity is no longer strongly referenced.
		if(pLivingEntity.m_21224_() && deathHandled.add(pLivingEntity)){
			BlockPos blockPos = pLivingEntity.m_20183_();

			seeType(pLivingEntity,blockPos);
		}

		super.m_6742_(pLivingEntity, pAmplifier);
	}

	/**
	 * Runs two independent chains. The first spawns by m_21233_ threshold (100 or more, then 70,
	 * then 60, nothing below 60); the second spawns by the first matching vanilla class. One death
	 * can therefore yield two creatures: a Zombie with m_21233_ of 100 gets both EvolvedThreat and
	 * Monstrosity.
	 */
	public static void seeType(LivingEntity pLivingEntity, BlockPos blockPos) {
		if (pLivingEntity.m_21233_()>=100){
			infectmobs(blockPos,  EvolvedThreat.EVOLVED_THREAT.get(), pLivingEntity,400,2);
		}else if (pLivingEntity.m_21233_()>=70){
			infectmobs(blockPos,  RootedPillar.ROOTED_PILLAR.get(), pLivingEntity,50,1);
		}else if (pLivingEntity.m_21233_()>=60){
			infectmobs(blockPos,  Creation.CREATION.get(), pLivingEntity,30,1);
		}


		if(pLivingEntity instanceof Creeper){
			infectmobs(blockPos,Sinner.SINNER.get(),pLivingEntity,25,1);
		} else if(pLivingEntity instanceof EnderMan){
			infectmobs(blockPos,SoullessEnderman.SOULLESS_ENDERMAN.get(),pLivingEntity,40,1);
		} else if(pLivingEntity instanceof Cow){
			infectmobs(blockPos,SoullessCow.SOULLESS_COW.get(),pLivingEntity,5,1);
		} else if(pLivingEntity instanceof Pig){
			infectmobs(blockPos,SoullessPig.SOULLESS_PIG.get(),pLivingEntity,3,1);
		} else if(pLivingEntity instanceof Zombie){
			infectmobs(blockPos,Monstrosity.MONSTROSITY.get(),pLivingEntity,10,1);
		} else if(pLivingEntity instanceof Skeleton){
			infectmobs(blockPos,QuadrupedNightmare.QUADRUPED_NIGHTMARE.get(),pLivingEntity,7,1);
		} else if(pLivingEntity instanceof WitherSkeleton){
			infectmobs(blockPos,Abomination.ABOMINATION.get(),pLivingEntity,25,1);
		}
	}


	/**
	 * Acts only when m_20615_ returns a mob. It then adds points + 5 through PhasesHandler (the
	 * EvolvedThreat call adds 405) and places the mob at the block's corner, 1.5 above. Its
	 * m_21153_ is set to m_21233_ / divisor, so divisor 4 gives a quarter. The mob is then added
	 * to the level and particles are shown one block above it.
	 */
	public static void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType, LivingEntity pLivingEntity,int points,int divisor){

		Mob entity = newEntityType.m_20615_(pLivingEntity.m_9236_());
		if(entity != null) {

			PhasesHandler.addInfectionPoints(points+5,pLivingEntity.m_20194_());
			entity.m_6034_((double)blockPos.m_123341_(), (double)blockPos.m_123342_() + 1.5D, (double)blockPos.m_123343_());
			entity.m_21153_(entity.m_21233_()/divisor);
			pLivingEntity.m_9236_().m_7967_(entity);
			pLivingEntity.m_9236_().m_7106_(ParticleTypes.f_235902_, entity.m_20185_(),entity.m_20186_()+1,  entity.m_20189_(), 0.25d, 0.25d, 0.25d);

		}

	}

    @NotNull
	public String m_19481_() {
		return "effects.invasion.harm_of_the_soul";
	}

    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion","textures/mob_effect/harm_of_the_soul");
    }
}

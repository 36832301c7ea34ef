package net.norbero.invasion.effects;

import java.util.List;

import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class Sinner_Root extends MobEffect {
	/**
	 * Shared by every entity with this effect, because one effect instance serves them all; each
	 * search empties it first.
	 */
	Monster SinnerOne;

	public Sinner_Root(MobEffectCategory pCategory, int pColor) {
		super(pCategory, pColor);
	}

	public List<Monster> NearbySoullessOnes(LivingEntity Sinner, float area) {
		AABB searchArea = new AABB(
			Sinner.m_20185_() - area,
			Sinner.m_20186_() - area,
			Sinner.m_20189_() - area,
			Sinner.m_20185_() + area,
			Sinner.m_20186_() + area,
			Sinner.m_20189_() + area
		);

		return Sinner.m_9236_().m_45976_(Monster.class, searchArea);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Ticks every tick; m_6742_ keeps its own 120 tick spacing on the entity's tick counter.
		return true;
	}

	@Override
	public void m_6742_(@NotNull LivingEntity Sinner, int pAmplifier) {
		super.m_6742_(Sinner, pAmplifier);

		// Runs when the tick counter is a multiple of 120; the counter is reset to 0 below, so it
		// fires again at 120.
		if (Sinner.f_19797_ % 120 == 0) {
			// Search half-size is 8 per amplifier level, and 8 at amplifier 0 (level I) too, so
			// the box always reaches beyond the entity's own position.
			List<Monster> nearbyOnes = NearbySoullessOnes(Sinner, 8.0f * Math.max(1, pAmplifier));
			SinnerOne = null;

			if (!nearbyOnes.isEmpty()) {
				for (Monster soulless : nearbyOnes) {
					// The last visible monster in the list wins.
					if (!soulless.m_20145_()) {
						SinnerOne = soulless;
					}
				}
			}
			Sinner.f_19797_ = 0;

			// A soulless one targets the rooted entity, turns aggressive and gets 200 ticks of a
			// vanilla effect at the same amplifier.
			if (SinnerOne == null || SinnerOne instanceof SoullessOneClass) {
				if (SinnerOne instanceof SoullessOneClass soullessone) {
					soullessone.m_6710_(Sinner);
					soullessone.m_6858_(true);
					soullessone.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, pAmplifier));
				}
			} else {
				// The persistent flag roots each monster only once, so roots do not chain forever.
				if (!SinnerOne.getPersistentData().m_128471_("sinner_rooted")) { // only root SinnerOne once
					// The rooted monster gets 1200 ticks of this same effect, so it spreads in
					// turn.
					SinnerOne.m_7292_(new MobEffectInstance(ModEffects.SINNER_ROOT.get(), 1200, pAmplifier));
					SinnerOne.m_6710_(null);
					SinnerOne.f_21346_.m_148105_().clear();
					SinnerOne.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(SinnerOne, LivingEntity.class, false));
					SinnerOne.getPersistentData().m_128379_("sinner_rooted", true);
				}
			}
		}
	}

	@NotNull
	@Override
	public String m_19481_() {
		return "effects.invasion.sinner_root";
	}

	public ResourceLocation getIcon() {
		return new ResourceLocation("invasion", "textures/mob_effect/sinner_root");
	}
}

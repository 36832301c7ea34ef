/*
 * A mob effect that deals occasional damage. m_6584_ spaces calls with the same 40 >> amplifier
 * rule as Harm_of_the_soulEffect. Each m_6742_ call deals damage only when the stored roll equals
 * 20, then rolls again.
 */
package net.norbero.invasion.effects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class Withering_Bleeding extends MobEffect {

	public Withering_Bleeding(MobEffectCategory effectCategory, int color) {
		super(effectCategory, color);
	}

	/**
	 * Drawn from 0 to 40 inclusive, so a hit has a 1 in 41 chance. One field on the effect object
	 * is shared by every entity ticked through this instance.
	 */
	private int random = (int) (Math.random() * 41);
	MinecraftServer server;

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		int interval = 40 >> amplifier;
		if (interval > 0) {
			return duration % interval == 0;
		} else {
			return true;
		}
	}

	@Override
	public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
		// Damage waits until a roll lands on 20, a 1 in 41 chance per application; the roll is
		// made anew after every application.
		if (random == 20) {
			// Damage is 1 plus half the amplifier in float arithmetic: 1.0 at 0, 1.5 at 1, 2.0 at
			// 2.
			pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269251_(), 1.0F + pAmplifier / 2.0F);
			pLivingEntity.m_9236_().m_7106_(ParticleTypes.f_123746_, pLivingEntity.m_20185_(), pLivingEntity.m_20186_() + 1, pLivingEntity.m_20189_(), 0.25, 0.25, 0.25);
			if (!pLivingEntity.m_9236_().f_46443_) {
				server = pLivingEntity.m_20194_();
			}
		}
		random = (int) (Math.random() * 41);
		super.m_6742_(pLivingEntity, pAmplifier);
	}

	@NotNull
	@Override
	public String m_19481_() {
		return "effects.invasion.withering";
	}

	public ResourceLocation getIcon() {
		return new ResourceLocation("invasion", "textures/mob_effect/withering_bleeding");
	}

}

/*
 * Deals bleeding damage at random moments, with a small bonus that grows on each hit and then
 * resets. The roll and the bonus are fields of the effect object, so every entity it acts on
 * shares them.
 */
package net.norbero.invasion.effects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class Withering_Bleeding extends MobEffect {
    public Withering_Bleeding(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    /**
     * Roll in 0-60; damage happens only on a roll of exactly 20, and a new roll is made after every
     * application, so hits arrive at random intervals.
     */
    private int random = (int) (Math.random() * 61);
    /**
     * Bonus added to each hit; it rises by 0.01 before the hit, so the first hit adds 0.05.
     */
    private float exponential = 0.04F;

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        int i = 40 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        // Each acting tick has a 1 in 61 chance. At amplifier 1 the first hit deals 1 + 0.5 + 0.05
        // = 1.55.
        if (this.random == 20) {
            exponential += 0.01F;
            pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269251_(), 1.0F + (float)pAmplifier / 2.0F + exponential);
            pLivingEntity.m_9236_().m_7106_(ParticleTypes.f_123746_, pLivingEntity.m_20185_(), pLivingEntity.m_20186_() + 1.0, pLivingEntity.m_20189_(), 0.25, 0.25, 0.25);
            // Reset happens after the hit once the bonus reaches 0.6, so the largest hit carries
            // about 0.6 extra.
            if (exponential >= 0.6F) exponential = 0.04F;
        }
        this.random = (int) (Math.random() * 61);
    }

    @Override
    public @NotNull String m_19481_() {
        return "effects.invasion.withering";
    }

    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion", "textures/mob_effect/withering_bleeding");
    }
}

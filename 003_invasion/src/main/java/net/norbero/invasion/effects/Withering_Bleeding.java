/*
 * A mob effect that deals occasional damage. On ticks passed by the duration check, each
 * application hurts the carrier only when a stored random roll equals 20, then rolls again. The
 * roll is a field of the effect object, so all carriers draw from one shared value.
 */
package net.norbero.invasion.effects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class Withering_Bleeding extends MobEffect {
    public Withering_Bleeding(MobEffectCategory effectCategory, int color)
    {
        super(effectCategory, color);
    }

    /**
     * Uniform over 0 to 60, so each applied call has a 1 in 61 chance of damage.
     */
    private int random = (int) (Math.random() * 61);
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Amplifier 0 applies every 40 ticks, 1 every 20, and from 6 up every tick.
        int interval = 40 >> amplifier;
        if (interval > 0) {
            return duration % interval == 0;
        }
        return true;
    }
    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        // Damage lands only when the shared roll is exactly 20; the roll is made anew after every
        // application.
        if (random == 20) {
            // Damage is 1 plus half the amplifier: amplifier 3 gives 2.5.
            pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269251_(), 1.0F + (float)pAmplifier/2.0F);
            pLivingEntity.m_9236_().m_7106_(ParticleTypes.f_123746_, pLivingEntity.m_20185_(), pLivingEntity.m_20186_() + 1.0D, pLivingEntity.m_20189_(), 0.25, 0.25, 0.25);
        }
        random = (int) (Math.random() * 61);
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

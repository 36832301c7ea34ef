/*
 * A status effect that runs on a schedule shortened by its amplifier and passes
 * DELUSIONAL_ILLUSION to m_21195_ on server players, plus a static helper that spawns a mob above
 * a block and adds infection points to PhasesHandler.
 */
package net.norbero.invasion.effects;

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

import org.jetbrains.annotations.NotNull;

public class Present_Fears extends MobEffect {

    public Present_Fears(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    private int cooldown = 0;

    // Applies every (40 >> amplifier) ticks, or every tick once that reaches zero
    public boolean m_6584_(int duration, int amplifier) {
        // Amplifier 0 gives 40 ticks and 1 gives 20; from amplifier 6 the shift yields 0, so the
        // else branch avoids a modulo by zero.
        int i = 40 >> amplifier;

        if (i > 0) {
               return duration % i == 0;
           } else {
               return true;
           }
    }

    @Override
    public void m_6742_(@NotNull LivingEntity livingEntity, int amplifier) {
        // Only server players get this call; other living entities go straight to the parent
        // behaviour.
        if (livingEntity instanceof ServerPlayer) { livingEntity.m_21195_(ModEffects.DELUSIONAL_ILLUSION.get()); }
        super.m_6742_(livingEntity, amplifier);
    }

    public static void infectmobs (BlockPos blockPos, EntityType<? extends Mob> newEntityType, LivingEntity livingEntity, int points, int divisor) {
        Mob entity = newEntityType.m_20615_(livingEntity.m_9236_());
        if(entity != null) {
            // Points are added only once the mob exists, always five more than asked, so points 10
            // adds 15.
            PhasesHandler.addInfectionPoints(points + 5);

            // The mob is placed 1.5 blocks above the block's y.
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_() + 1.5, blockPos.m_123343_());
            // m_21233_ is divided by divisor, so divisor 2 halves it.
            entity.m_21153_(entity.m_21233_() / divisor);

            livingEntity.m_9236_().m_7967_(entity);

            livingEntity.m_9236_().m_7106_(ParticleTypes.f_235902_, entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(),0.25, 0.25, 0.25);
        }
    }

    public @NotNull String m_19481_() {
        // Return the translation key of the effect's name
        return "effects.invasion.harm_of_the_soul";
    }

    public ResourceLocation getIcon() {
        // Return a ResourceLocation pointing to an icon resource
        return new ResourceLocation("invasion", "textures/mob_effect/harm_of_the_soul");
    }
}

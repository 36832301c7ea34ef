/*
 * A mob effect that sorts the affected entity three ways on its spaced ticks. Infected mobs have
 * it passed to m_21195_, and players get 220 ticks of HARM_OF_THE_SOUL. Pathfinding mobs with the
 * f_22281_ attribute are turned once against uninfected creatures and given a DelusionalFollowers
 * goal. Harm_of_the_soulEffect.infectmobs gives this effect to respawns it does not count as
 * infected.
 */
package net.norbero.invasion.effects;

import net.norbero.invasion.Entities.CGoals.DelusionalFollowers;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class Delusional_Illusion extends MobEffect {

    public Delusional_Illusion(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) { // every 2 seconds
        // Spacing halves with each amplifier level. Amplifier 0 gives 40, so the method returns
        // true when duration is a multiple of 40, and amplifier 1 gives 20. Amplifier 5 gives 1
        // and 6 gives 0, and each of these makes every call return true.
        int i = 40 >> amplifier;

        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        if (TagsHandler.Entities.isInfectedMob(pLivingEntity)) {
            pLivingEntity.m_21195_(ModEffects.DELUSIONAL_ILLUSION.get());
        } else if (pLivingEntity instanceof Player) {
           pLivingEntity.m_7292_(new MobEffectInstance(ModEffects.HARM_OF_THE_SOUL.get(), 200 + 20));
           pLivingEntity.m_21195_(this);
        } else if (pLivingEntity instanceof PathfinderMob entity) {
            if (entity.m_21051_(Attributes.f_22281_) != null) {
                // The presence of the follower goal makes the retargeting happen once per loaded
                // mob, even though this runs on every qualifying tick.
                if (entity.f_21345_.m_148105_().stream().noneMatch(g -> g.m_26015_() instanceof DelusionalFollowers)) {
                    // Target goals are cleared before the new one is added, so none of the mob's
                    // earlier targeting goals compete with it. The new goal's filter passes over
                    // infected entities. m_7911_ gets 8 plus the amplifier, for example 8 at
                    // amplifier 0.
                    entity.m_6710_(null);
                    entity.m_7911_(8 + pAmplifier);
                    entity.f_21346_.m_148105_().clear();
                    entity.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(entity, LivingEntity.class, false, e-> !TagsHandler.Entities.isInfectedEntity(e)));
                    // The second argument is 16 plus 8 times a random value, so it varies from mob
                    // to mob.
                    entity.f_21345_.m_25352_(1, new DelusionalFollowers(entity, 16.0f + RandomSource.m_216327_().m_188501_() * 8.0f));
                    entity.getPersistentData().m_128379_("delusional_applied", true);
                }
            }
        }
    }

    @NotNull
    @Override
    public String m_19481_() {
        return "effects.invasion.delusional_illusion";
    }

    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion", "textures/mob_effect/delusional_illusion");
    }
}

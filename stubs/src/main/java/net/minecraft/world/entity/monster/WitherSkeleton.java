// Plain stand-in for the host's class net.minecraft.world.entity.monster.WitherSkeleton (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.monster;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends net.minecraft.world.entity.monster.AbstractSkeleton {
    public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) {
        super(type, level);
    }

    /** Its hits give the target 10 seconds of wither, as in the game. */
    @Override
    public boolean m_7327_(Entity target) {
        if (!super.m_7327_(target)) {
            return false;
        }
        if (target instanceof LivingEntity living) {
            living.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 200), this);
        }
        return true;
    }

    /** Wither skeletons are not affected by wither. */
    @Override
    public boolean m_7301_(MobEffectInstance instance) {
        return instance.m_19544_() != MobEffects.f_19615_ && super.m_7301_(instance);
    }
}

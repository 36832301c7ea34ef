// Plain stand-in for the host's class net.minecraft.world.entity.monster.Evoker (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

/** An evoker wanders and keeps who hurt it as its target; spell casting is not modelled. */
public class Evoker extends net.minecraft.world.entity.monster.AbstractIllager {
    public Evoker(EntityType<? extends Evoker> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_32658_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 12.0D)
                .m_22268_(Attributes.f_22276_, 24.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        // The game's evoker also targets players, villagers and iron golems.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }
}

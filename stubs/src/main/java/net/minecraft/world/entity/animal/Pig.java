// Plain stand-in for the host's class net.minecraft.world.entity.animal.Pig (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.Level;

public class Pig extends net.minecraft.world.entity.animal.Animal {
    public Pig(EntityType<? extends Pig> type, Level level) {
        super(type, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_29548_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.25D);
    }

    @Override
    protected void m_8099_() {
        // The game's pig also has float, panic, breed, tempt and follow-parent goals, and its
        // stroll avoids water.
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.0D));
    }
}

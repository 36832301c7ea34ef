// Plain stand-in for the host's class net.minecraft.world.entity.npc.Villager (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.Level;

/** A villager wanders; trading, professions and the brain are not modelled. */
public class Villager extends net.minecraft.world.entity.npc.AbstractVillager {
    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_35503_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D);
    }

    @Override
    protected void m_8099_() {
        // Minecraft's villagers wander by their brain, not this goal.
        this.f_21345_.m_25352_(9, new RandomStrollGoal(this, 0.6D));
    }
}

// Plain stand-in for the host's class net.minecraft.world.entity.AgeableMob (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A mob that can breed; ages and breeding are not modelled here (the mod only names the offspring type). */
public abstract class AgeableMob extends net.minecraft.world.entity.PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }
}

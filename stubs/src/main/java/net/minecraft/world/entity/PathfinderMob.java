// Plain stand-in for the host's class net.minecraft.world.entity.PathfinderMob (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Unlike the game's class, adds nothing to Mob.
 */
public abstract class PathfinderMob extends net.minecraft.world.entity.Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}

// Plain stand-in for the host's class net.minecraft.world.entity.monster.Skeleton (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Skeleton extends net.minecraft.world.entity.monster.AbstractSkeleton {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) {
        super(type, level);
    }
}

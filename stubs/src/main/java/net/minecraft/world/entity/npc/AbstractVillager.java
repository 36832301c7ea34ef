// Plain stand-in for the host's class net.minecraft.world.entity.npc.AbstractVillager (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends net.minecraft.world.entity.AgeableMob {
    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }
}

// Plain stand-in for the host's class net.minecraft.world.entity.animal.Animal (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Breeding is not modelled, unlike the game.
 */
public abstract class Animal extends net.minecraft.world.entity.AgeableMob {
    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }
}

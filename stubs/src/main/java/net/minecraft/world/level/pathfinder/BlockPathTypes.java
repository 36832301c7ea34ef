// Plain stand-in for the host's class net.minecraft.world.level.pathfinder.BlockPathTypes (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.pathfinder;

/**
 * Only a few of the game's types, without their malus costs and with other ordinals.
 */
public enum BlockPathTypes {
    LAVA,
    WATER,
    WATER_BORDER,
    DANGER_FIRE,
    BREACH,
    DAMAGE_CAUTIOUS;
}

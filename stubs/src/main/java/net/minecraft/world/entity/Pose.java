// Plain stand-in for the host's class net.minecraft.world.entity.Pose (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

/**
 * The game has many more poses.
 */
public enum Pose {
    STANDING,
    DYING;
}

// Plain stand-in for the host's class net.minecraft.world.level.material.PushReaction (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.material;

/**
 * The game's enum also has BLOCK, IGNORE and PUSH_ONLY.
 */
public enum PushReaction {
    NORMAL,
    DESTROY
}

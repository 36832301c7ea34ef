// Plain stand-in for the host's class net.minecraft.world.InteractionHand (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND;
}

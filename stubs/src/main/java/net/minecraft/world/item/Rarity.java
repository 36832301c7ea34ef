// Plain stand-in for the host's class net.minecraft.world.item.Rarity (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC;
}

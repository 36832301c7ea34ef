// Plain stand-in for the host's class net.minecraft.stats.Stats (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    /** ITEM_USED (minecraft:used) */
    public static final StatType<Item> f_12982_ = new StatType<>("used");
}

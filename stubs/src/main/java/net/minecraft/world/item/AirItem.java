// Plain stand-in for the host's class net.minecraft.world.item.AirItem (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** The item of air (what an empty stack holds): it is air's item, but places nothing. */
public class AirItem extends net.minecraft.world.item.Item {
    public AirItem(Block block, Properties properties) {
        super(properties);
        Item.f_41373_.put(block, this);
    }
}

// Plain stand-in for the host's class net.minecraft.world.level.ItemLike (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}

// Plain stand-in for the host's class net.minecraft.tags.ItemTags (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Only these item tag keys exist here; vanilla declares many more.
 */
public class ItemTags {
    public static final TagKey<Item> f_13143_ = create("leaves");
    public static final TagKey<Item> f_13165_ = create("stone_tool_materials");
    public static final TagKey<Item> f_13166_ = create("stone_crafting_materials");
    public static final TagKey<Item> f_13168_ = create("planks");
    public static final TagKey<Item> f_13169_ = create("stone_bricks");
    public static final TagKey<Item> f_13182_ = create("logs");

    private static TagKey<Item> create(String name) {
        return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(name));
    }
}

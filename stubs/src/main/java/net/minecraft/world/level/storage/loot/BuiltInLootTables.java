// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.BuiltInLootTables (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation f_78712_ = new ResourceLocation("minecraft", "empty");
}

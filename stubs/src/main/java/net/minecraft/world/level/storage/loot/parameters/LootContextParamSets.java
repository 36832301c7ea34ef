// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.parameters.LootContextParamSets (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public class LootContextParamSets {
    /**
     * Sets here list no parameters.
     */
    public static final LootContextParamSet ALL_PARAMS = new LootContextParamSet(new ResourceLocation("minecraft", "generic"));
    public static final LootContextParamSet f_81421_ = new LootContextParamSet(new ResourceLocation("minecraft", "block"));
}

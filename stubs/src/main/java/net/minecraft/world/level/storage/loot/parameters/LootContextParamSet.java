// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.parameters.LootContextParamSet (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public class LootContextParamSet {
    /**
     * The game's holds no id.
     */
    private final ResourceLocation id;

    public LootContextParamSet(ResourceLocation id) {
        this.id = id;
    }

    /** Plain: the id the set is registered under in LootContextParamSets. */
    public ResourceLocation getId() {
        return id;
    }
}

// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.functions.LootItemFunction (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    /** Plain: the function's JSON in the game's loot-table shape. */
    JsonObject toJson();

    interface Builder {
        LootItemFunction m_7453_();
    }
}

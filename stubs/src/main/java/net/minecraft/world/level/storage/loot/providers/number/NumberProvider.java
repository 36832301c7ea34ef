// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.providers.number.NumberProvider (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    /** Plain: the value's JSON in the game's loot-table shape. */
    JsonElement toJson();
}

// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.predicates.LootItemCondition (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * These lack the game's test method.
 */
public interface LootItemCondition {
    /** Plain: the condition's JSON in the game's loot-table shape. */
    JsonObject toJson();

    static JsonArray toJson(List<LootItemCondition> conditions) {
        JsonArray array = new JsonArray();
        conditions.forEach(condition -> array.add(condition.toJson()));
        return array;
    }

    @FunctionalInterface
    interface Builder {
        LootItemCondition m_6409_();
    }
}

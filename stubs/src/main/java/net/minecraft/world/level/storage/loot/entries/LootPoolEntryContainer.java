// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    /** Plain: the entry type id, e.g. minecraft:item. */
    protected abstract String entryType();

    /** Plain: adds the entry's own fields. */
    protected abstract void serializeBody(JsonObject json);

    /** Plain: the entry's JSON in the game's loot-table shape. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", entryType());
        if (!conditions.isEmpty()) {
            json.add("conditions", LootItemCondition.toJson(conditions));
        }
        serializeBody(json);
        return json;
    }

    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        private final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T m_6897_();

        @Override
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return m_6897_();
        }

        @Override
        public final T m_79073_() {
            return m_6897_();
        }

        protected List<LootItemCondition> getConditions() {
            return conditions;
        }

        public abstract LootPoolEntryContainer m_7512_();
    }
}

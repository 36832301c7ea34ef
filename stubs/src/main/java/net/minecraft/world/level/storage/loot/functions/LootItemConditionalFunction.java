// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Only builds and serializes a function; the game's class also tests its conditions and changes
 * item stacks when applied, which nothing here does.
 */
public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected final List<LootItemCondition> conditions;

    protected LootItemConditionalFunction(List<LootItemCondition> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    /** Plain: the function's id, e.g. minecraft:set_count. */
    protected abstract String functionId();

    /** Plain: adds the function's own fields. */
    protected void serializeBody(JsonObject json) {
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", functionId());
        if (!conditions.isEmpty()) {
            json.add("conditions", LootItemCondition.toJson(conditions));
        }
        serializeBody(json);
        return json;
    }

    public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder, ConditionUserBuilder<T> {
        private final List<LootItemCondition> conditions = new ArrayList<>();

        @Override
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return m_6477_();
        }

        @Override
        public final T m_79073_() {
            return m_6477_();
        }

        protected abstract T m_6477_();

        protected List<LootItemCondition> getConditions() {
            return conditions;
        }
    }
}

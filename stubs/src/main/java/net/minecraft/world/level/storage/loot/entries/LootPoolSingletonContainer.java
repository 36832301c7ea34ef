// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Writes only a functions array; the game's container also keeps weight and quality, set through
 * its builder, and applies the functions to stacks it yields.
 */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.functions = List.copyOf(functions);
    }

    @Override
    protected void serializeBody(JsonObject json) {
        if (!functions.isEmpty()) {
            JsonArray array = new JsonArray();
            functions.forEach(function -> array.add(function.toJson()));
            json.add("functions", array);
        }
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        private final List<LootItemFunction> functions = new ArrayList<>();

        @Override
        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return m_6897_();
        }

        protected List<LootItemFunction> getFunctions() {
            return functions;
        }
    }
}

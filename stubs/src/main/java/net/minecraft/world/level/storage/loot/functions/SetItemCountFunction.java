// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.functions.SetItemCountFunction (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Stores the count and add flag only to write them as JSON; the game's function sets, or with add
 * adds to, the stack count when loot is rolled.
 */
public class SetItemCountFunction extends LootItemConditionalFunction {
    private final NumberProvider value;
    private final boolean add;

    SetItemCountFunction(List<LootItemCondition> conditions, NumberProvider value, boolean add) {
        super(conditions);
        this.value = value;
        this.add = add;
    }

    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider value) {
        return m_165414_(value, false);
    }

    public static LootItemConditionalFunction.Builder<?> m_165414_(NumberProvider value, boolean add) {
        return new CountBuilder(value, add);
    }

    @Override
    protected String functionId() {
        return "minecraft:set_count";
    }

    @Override
    protected void serializeBody(JsonObject json) {
        json.add("count", value.toJson());
        json.addProperty("add", add);
    }

    private static class CountBuilder extends LootItemConditionalFunction.Builder<CountBuilder> {
        private final NumberProvider value;
        private final boolean add;

        CountBuilder(NumberProvider value, boolean add) {
            this.value = value;
            this.add = add;
        }

        @Override
        protected CountBuilder m_6477_() {
            return this;
        }

        @Override
        public LootItemFunction m_7453_() {
            return new SetItemCountFunction(getConditions(), value, add);
        }
    }
}

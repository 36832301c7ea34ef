// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.LootTable (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    private final LootContextParamSet paramSet;
    private final ResourceLocation randomSequence;
    private final List<LootPool> pools;

    LootTable(LootContextParamSet paramSet, ResourceLocation randomSequence, List<LootPool> pools) {
        this.paramSet = paramSet;
        this.randomSequence = randomSequence;
        this.pools = List.copyOf(pools);
    }

    public static Builder m_79147_() {
        return new Builder();
    }

    /** The game's loot-table JSON. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (paramSet != LootContextParamSets.ALL_PARAMS) {
            json.addProperty("type", paramSet.getId().toString());
        }
        if (!pools.isEmpty()) {
            JsonArray array = new JsonArray();
            pools.forEach(pool -> array.add(pool.toJson()));
            json.add("pools", array);
        }
        if (randomSequence != null) {
            json.addProperty("random_sequence", randomSequence.toString());
        }
        return json;
    }

    /**
     * Plain form of the game's loot data and getRandomItems for a broken block: reads the table
     * data/<ns>/loot_tables/<path>.json from the class path (the first found, as the top pack wins)
     * and rolls it for the state; without that file there are no drops. It reads the forms block
     * tables take: item entries, the survives_explosion and block_state_property conditions, the
     * set_count and explosion_decay functions. Blocks break here without an explosion, so the two
     * explosion forms always pass and change nothing; any other form fails.
     */
    public static List<ItemStack> blockDrops(ResourceLocation id, BlockState state) {
        String name = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        URL url = LootTable.class.getClassLoader().getResource(name);
        List<ItemStack> drops = new ArrayList<>();
        if (url == null) {
            return drops;
        }
        JsonObject table;
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            table = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Couldn't read loot table " + name, e);
        }
        for (JsonElement element : array(table, "pools")) {
            JsonObject pool = element.getAsJsonObject();
            JsonArray entries = array(pool, "entries");
            if (entries.size() != 1) {
                throw new IllegalStateException("Only pools of one entry are read: " + name);
            }
            JsonObject entry = entries.get(0).getAsJsonObject();
            // Types are compared as whole strings, so an unprefixed "item", which the game reads
            // as minecraft:item, is refused here; the same holds for condition and function names.
            if (!entry.get("type").getAsString().equals("minecraft:item")) {
                throw new IllegalStateException("Only item entries are read: " + name);
            }
            if (!passes(pool, state) || !passes(entry, state)) {
                continue;
            }
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
            if (item == null) {
                throw new IllegalStateException("Unknown item " + entry.get("name") + " in " + name);
            }
            // Only the rolls count is used: bonus_rolls, which the game adds as bonus times luck
            // rounded down, is ignored.
            for (int roll = Math.round(number(pool.get("rolls"))); roll > 0; roll--) {
                ItemStack stack = new ItemStack(item);
                for (JsonElement f : array(entry, "functions")) {
                    JsonObject function = f.getAsJsonObject();
                    String type = function.get("function").getAsString();
                    if (type.equals("minecraft:set_count")) {
                        if (passes(function, state)) {
                            boolean add = function.has("add") && function.get("add").getAsBoolean();
                            // The game clamps this count to between 0 and the item's max stack
                            // size; here no clamp is applied.
                            stack.m_41764_((add ? stack.m_41613_() : 0) + Math.round(number(function.get("count"))));
                        }
                    } else if (!type.equals("minecraft:explosion_decay")) {
                        throw new IllegalStateException("Loot function " + type + " is not read: " + name);
                    }
                }
                drops.add(stack);
            }
        }
        return drops;
    }

    private static JsonArray array(JsonObject json, String key) {
        return json.has(key) ? json.getAsJsonArray(key) : new JsonArray();
    }

    private static float number(JsonElement value) {
        if (!value.isJsonPrimitive()) {
            throw new IllegalStateException("Only constant numbers are read: " + value);
        }
        return value.getAsFloat();
    }

    private static boolean passes(JsonObject json, BlockState state) {
        for (JsonElement c : array(json, "conditions")) {
            JsonObject condition = c.getAsJsonObject();
            String type = condition.get("condition").getAsString();
            if (type.equals("minecraft:block_state_property")) {
                if (!new ResourceLocation(condition.get("block").getAsString()).equals(ForgeRegistries.BLOCKS.getKey(state.m_60734_()))) {
                    return false;
                }
                JsonObject properties = condition.has("properties") ? condition.getAsJsonObject("properties") : new JsonObject();
                for (String key : properties.keySet()) {
                    Property<?> property = state.m_60734_().m_49965_().getProperty(key);
                    // Only exact value matches are handled; a range matcher with min or max, which
                    // the game accepts, is not.
                    if (property == null || !valueName(property, state).equals(properties.get(key).getAsString())) {
                        return false;
                    }
                }
            } else if (!type.equals("minecraft:survives_explosion")) {
                throw new IllegalStateException("Loot condition " + type + " is not read");
            }
        }
        return true;
    }

    private static <T extends Comparable<T>> String valueName(Property<T> property, BlockState state) {
        return property.m_6940_(state.m_61143_(property));
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private LootContextParamSet paramSet = LootContextParamSets.ALL_PARAMS;
        private ResourceLocation randomSequence;

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.m_79082_());
            return this;
        }

        public Builder m_79165_(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public Builder m_287223_(ResourceLocation randomSequence) {
            this.randomSequence = randomSequence;
            return this;
        }

        public LootTable m_79167_() {
            return new LootTable(paramSet, randomSequence, pools);
        }
    }
}

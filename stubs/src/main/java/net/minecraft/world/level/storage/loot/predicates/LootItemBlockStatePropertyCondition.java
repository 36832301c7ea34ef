// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keeps properties as exact name and value strings and only serializes them; the game's condition
 * holds a state predicate, which can also test ranges, and checks the block state in the loot
 * context.
 */
public class LootItemBlockStatePropertyCondition implements LootItemCondition {
    private final Block block;
    private final Map<String, String> properties;

    LootItemBlockStatePropertyCondition(Block block, Map<String, String> properties) {
        this.block = block;
        this.properties = new LinkedHashMap<>(properties);
    }

    public static Builder m_81769_(Block block) {
        return new Builder(block);
    }

    @Override
    public JsonObject toJson() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        if (id == null) {
            throw new IllegalStateException("Block " + block + " is not registered");
        }
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:block_state_property");
        json.addProperty("block", id.toString());
        if (!properties.isEmpty()) {
            JsonObject props = new JsonObject();
            properties.forEach(props::addProperty);
            json.add("properties", props);
        }
        return json;
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private final Map<String, String> properties = new LinkedHashMap<>();

        public Builder(Block block) {
            this.block = block;
        }

        /** Plain form of setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(property, value)). */
        public <T extends Comparable<T>> Builder hasProperty(Property<T> property, T value) {
            properties.put(property.m_61708_(), property.m_6940_(value));
            return this;
        }

        @Override
        public LootItemCondition m_6409_() {
            return new LootItemBlockStatePropertyCondition(block, properties);
        }
    }
}

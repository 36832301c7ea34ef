// Plain stand-in for the host's class net.minecraftforge.client.model.generators.VariantBlockStateBuilder (Forge), written from the mod's callers.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;

/** A "variants" blockstate; variants are keyed by their partial state, "" matching every state. */
public class VariantBlockStateBuilder implements IGeneratedBlockState {
    private final Block owner;
    private final Map<String, List<ConfiguredModel>> models = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public PartialBlockstate partialState() {
        return new PartialBlockstate(this);
    }

    public VariantBlockStateBuilder setModels(PartialBlockstate state, ConfiguredModel... configured) {
        String key = state.toString();
        if (models.containsKey(key)) {
            throw new IllegalArgumentException(state + " already has models set");
        }
        models.put(key, List.of(configured));
        return this;
    }

    @Override
    public JsonObject toJson() {
        // This stub writes variants in insertion order and does not check that every block state
        // is covered. Forge sorts the variants by property and throws when some state of the block
        // has no model.
        JsonObject variants = new JsonObject();
        models.forEach((key, list) -> {
            if (list.size() == 1) {
                variants.add(key, list.get(0).toJSON(false));
            } else {
                JsonArray array = new JsonArray();
                list.forEach(model -> array.add(model.toJSON(true)));
                variants.add(key, array);
            }
        });
        JsonObject main = new JsonObject();
        main.add("variants", variants);
        return main;
    }

    public static class PartialBlockstate {
        private final VariantBlockStateBuilder outerBuilder;

        PartialBlockstate(VariantBlockStateBuilder outerBuilder) {
            this.outerBuilder = outerBuilder;
        }

        public VariantBlockStateBuilder setModels(ConfiguredModel... models) {
            return outerBuilder.setModels(this, models);
        }

        /** The property=value list of the partial state; empty here, as no property is set. */
        @Override
        public String toString() {
            return "";
        }
    }
}

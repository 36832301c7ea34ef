// Plain stand-in for the host's class net.minecraft.world.level.storage.loot.LootTable (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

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

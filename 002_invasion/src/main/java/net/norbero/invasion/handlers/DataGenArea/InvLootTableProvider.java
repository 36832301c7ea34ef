/*
 * Produces the loot table JSON files. It copies the tables built by ModBlocksLootTables into a map
 * and checks them with a validation context that looks up other tables through that same map. It
 * then writes each table to a path made from its id. Validation and writing share that one map, so
 * a table seen during validation is also one that gets written.
 */
package net.norbero.invasion.handlers.DataGenArea;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Builds the block loot tables, validates them against each other and writes them to the
 * output.
 */
public class InvLootTableProvider extends LootTableProvider {
    /**
     * Kept so the write step can ask it for the base folder the files are resolved against.
     */
    private final DataGenerator generator;

    public InvLootTableProvider(DataGenerator generatorIn) {
        super(generatorIn);
        this.generator = generatorIn;
    }

    @Override
    public void m_213708_(CachedOutput writer) {
        LootContextParamSet paramSet = LootContextParamSets.f_81420_;
        // Gives null for every id, whatever is asked.
        Function<ResourceLocation, LootItemCondition> conditionFunction = p_124465_ -> null;
        // Copied into a HashMap so that validation and writing work on one shared map; HashMap
        // order is not fixed, so the write order is not fixed either.
        Map<ResourceLocation, LootTable> tables = new HashMap<>(new ModBlocksLootTables().getLootTables());
        ValidationContext validationTracker = new ValidationContext(paramSet, conditionFunction, tables::get);
        // Validation reports problems through the tracker; the tables are saved afterwards.
        this.validate(tables, validationTracker);
        Path outputFolder = this.generator.m_123916_();
        tables.forEach((id, table) -> {
            // The path is data/<first id part>/loot_tables/<second id part>.json, so an id whose
            // parts are a and b is written to data/a/loot_tables/b.json.
            Path path = outputFolder.resolve("data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json");
            try {
                DataProvider.m_236072_(writer, LootTables.m_79200_(table), path);
            } catch (IOException e) {
                // Wrapped because the lambda cannot throw a checked exception; the first failed
                // write stops the writes that follow it.
                throw new UncheckedIOException(e);
            }
        });
    }
}

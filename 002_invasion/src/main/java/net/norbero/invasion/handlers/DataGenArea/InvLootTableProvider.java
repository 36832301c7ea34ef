package net.norbero.invasion.handlers.DataGenArea;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Builds the block loot tables and validates them against each other; nothing is written to the
 * output.
 */
public class InvLootTableProvider extends LootTableProvider {
    public InvLootTableProvider(DataGenerator generatorIn) {
        super(generatorIn);
    }

    @Override
    public void m_213708_(CachedOutput writer) {
        LootContextParamSet paramSet = LootContextParamSets.f_81420_;
        // Conditions referenced by id always resolve to null here.
        Function<ResourceLocation, LootItemCondition> conditionFunction = p_124465_ -> null;
        // Copied into a mutable map so the validation context can look tables up by id through
        // tables::get.
        Map<ResourceLocation, LootTable> tables = new HashMap<>(new ModBlocksLootTables().getLootTables());
        ValidationContext validationTracker = new ValidationContext(paramSet, conditionFunction, tables::get);
        // Validation reports problems through the tracker; the tables are not saved afterwards.
        this.validate(tables, validationTracker);
    }
}

// Plain stand-in for the host's class net.minecraft.data.loot.LootTableProvider (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.data.loot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.pathProvider = output.m_245269_(PackOutput.Target.DATA_PACK, "loot_tables");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    /** Forge hook. */
    public List<SubProviderEntry> getTables() {
        return subProviders;
    }

    /** Forge hook: reports problems of the built tables; here every required table must exist. */
    protected void validate(Map<ResourceLocation, LootTable> tables, List<String> problems) {
        // Only missing required tables are reported here, whereas the game also validates each
        // built table against its parameter set, which this stub skips.
        for (ResourceLocation id : requiredTables) {
            if (!tables.containsKey(id)) {
                problems.add("Missing built-in table: " + id);
            }
        }
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        Map<ResourceLocation, LootTable> tables = new HashMap<>();
        for (SubProviderEntry entry : getTables()) {
            entry.provider().get().m_245126_((id, builder) -> {
                builder.m_287223_(id);
                if (tables.put(id, builder.m_79165_(entry.paramSet()).m_79167_()) != null) {
                    throw new IllegalStateException("Duplicate loot table " + id);
                }
            });
        }
        List<String> problems = new ArrayList<>();
        validate(tables, problems);
        if (!problems.isEmpty()) {
            problems.forEach(problem -> System.err.println("Found validation problem in " + problem));
            throw new IllegalStateException("Failed to validate loot tables, see logs");
        }
        List<CompletableFuture<?>> writes = new ArrayList<>();
        tables.forEach((id, table) -> writes.add(DataProvider.m_253162_(output, table.toJson(), pathProvider.m_245731_(id))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}

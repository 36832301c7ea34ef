// Plain stand-in for the host's class net.minecraftforge.data.loading.DatagenModLoader (Forge), written from the mod's callers.
package net.minecraftforge.data.loading;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;

/** The data run: posts GatherDataEvent on the mod bus and runs every provider the listeners added. */
public class DatagenModLoader {
    /** Plain entry for the launcher; the registries must already be filled. Returns the generator that ran. */
    public static DataGenerator runDatagen(IEventBus modBus, Path outputDir) throws IOException {
        DataGenerator generator = new DataGenerator(outputDir);
        ExistingFileHelper existingFileHelper = new ExistingFileHelper(List.of(), Set.of(), true, null, null);
        CompletableFuture<HolderLookup.Provider> lookupProvider = CompletableFuture.completedFuture(new HolderLookup.Provider() {
        });
        modBus.post(new GatherDataEvent(generator, existingFileHelper, lookupProvider, true, true));
        generator.run();
        return generator;
    }
}

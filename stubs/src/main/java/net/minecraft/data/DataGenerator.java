// Plain stand-in for the host's class net.minecraft.data.DataGenerator (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletionException;

public class DataGenerator {
    private final PackOutput vanillaPackOutput;
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

    public DataGenerator(Path rootOutputFolder) {
        this.vanillaPackOutput = new PackOutput(rootOutputFolder);
    }

    public PackOutput getPackOutput() {
        return vanillaPackOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            String name = provider.m_6055_();
            if (providersToRun.putIfAbsent(name, provider) != null) {
                throw new IllegalStateException("Duplicate provider: " + name);
            }
        }
        return provider;
    }

    /** Runs every added provider in order, waiting for each. */
    public void run() throws IOException {
        for (Map.Entry<String, DataProvider> entry : providersToRun.entrySet()) {
            long start = System.currentTimeMillis();
            try {
                // Uses the uncached writer: every file is rewritten and stale outputs stay,
                // whereas the game's hash cache skips unchanged files and deletes stale ones.
                entry.getValue().m_213708_(CachedOutput.f_236016_).join();
            } catch (CompletionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException runtime) {
                    throw runtime;
                }
                throw e;
            }
            System.out.println(entry.getKey() + " finished after " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}

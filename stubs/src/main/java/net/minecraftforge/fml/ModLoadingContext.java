// Plain stand-in for the host's class net.minecraftforge.fml.ModLoadingContext (Forge), written from the mod's callers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** The context of the mod being loaded; the launcher makes a new one per start. */
public class ModLoadingContext {
    /**
     * One context shared by all threads; Forge keeps one per thread.
     */
    private static ModLoadingContext current = new ModLoadingContext("minecraft");

    private final String modId;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModLoadingContext(String modId) {
        this.modId = modId;
    }

    public static ModLoadingContext get() {
        return current;
    }

    /** Plain: makes {@code context} the current one. */
    public static void set(ModLoadingContext context) {
        current = context;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec, String fileName) {
        configs.add(new ModConfig(type, spec, modId, fileName));
    }

    /** Plain: the configs registered so far. */
    public List<ModConfig> getConfigs() {
        return configs;
    }
}

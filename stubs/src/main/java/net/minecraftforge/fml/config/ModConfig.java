// Plain stand-in for the host's class net.minecraftforge.fml.config.ModConfig (Forge), written from the mod's callers.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

/** A config a mod registered: its type, spec and file name. */
public class ModConfig {
    private final Type type;
    private final IConfigSpec<?> spec;
    private final String modId;
    private final String fileName;
    private CommentedConfig configData;

    public ModConfig(Type type, IConfigSpec<?> spec, String modId, String fileName) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
        this.fileName = fileName;
    }

    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this(type, spec, modId, defaultConfigName(type, modId));
    }

    private static String defaultConfigName(Type type, String modId) {
        return String.format("%s-%s.toml", modId, type.extension());
    }

    public Type getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    @SuppressWarnings("unchecked")
    public <T extends IConfigSpec<T>> IConfigSpec<T> getSpec() {
        return (IConfigSpec<T>) spec;
    }

    public String getModId() {
        return modId;
    }

    public CommentedConfig getConfigData() {
        return configData;
    }

    /** Plain: opens {@code <dir>/<fileName>} as Forge does (created when missing) and hands it to the spec. */
    public void load(Path dir) {
        CommentedFileConfig data = CommentedFileConfig.builder(dir.resolve(fileName)).sync().preserveInsertionOrder()
                .autosave().writingMode(WritingMode.REPLACE).build();
        data.load();
        this.configData = data;
        spec.acceptConfig(data);
    }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER;

        public String extension() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}

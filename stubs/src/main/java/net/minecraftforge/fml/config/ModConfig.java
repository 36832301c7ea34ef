// Plain stand-in for the host's class net.minecraftforge.fml.config.ModConfig (Forge), written from the mod's callers.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

/** A config a mod registered: its type, spec and file name. */
public class ModConfig {
    private final Type type;
    private final IConfigSpec<?> spec;
    private final String modId;
    private final String fileName;

    public ModConfig(Type type, IConfigSpec<?> spec, String modId, String fileName) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
        this.fileName = fileName;
    }

    /** Plain: opens {@code <dir>/<fileName>} as Forge does (created when missing) and hands it to the spec. */
    public void load(Path dir) {
        // No file watcher here; Forge reloads the file when it changes.
        CommentedFileConfig data = CommentedFileConfig.builder(dir.resolve(fileName)).sync().preserveInsertionOrder()
                .autosave().writingMode(WritingMode.REPLACE).build();
        data.load();
        spec.acceptConfig(data);
    }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER;
    }
}

// Plain stand-in for the host's class net.minecraftforge.fml.config.IConfigSpec (Forge), written from the mod's callers.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

/** A config spec: it takes the loaded config data (correcting it) and is read through its values. */
public interface IConfigSpec<T extends IConfigSpec<T>> {
    void acceptConfig(CommentedConfig data);
}

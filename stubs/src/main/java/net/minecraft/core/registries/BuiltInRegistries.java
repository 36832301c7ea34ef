// Plain stand-in for the host's class net.minecraft.core.registries.BuiltInRegistries (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core.registries;

public class BuiltInRegistries {
}

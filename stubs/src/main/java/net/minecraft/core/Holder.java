// Plain stand-in for the host's class net.minecraft.core.Holder (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core;

public interface Holder<T> {
}

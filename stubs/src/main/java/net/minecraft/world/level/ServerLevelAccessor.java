// Plain stand-in for the host's class net.minecraft.world.level.ServerLevelAccessor (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends net.minecraft.world.level.LevelAccessor {
}

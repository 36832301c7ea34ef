// Plain stand-in for the host's class net.minecraft.world.entity.SpawnGroupData (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}

// Plain stand-in for the host's class net.minecraft.world.entity.player.Abilities (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.player;

public class Abilities {
    /** invulnerable */
    public boolean f_35934_;
    /** instabuild (creative) */
    public boolean f_35937_;
}

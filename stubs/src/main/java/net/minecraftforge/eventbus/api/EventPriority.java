// Plain stand-in for the host's class net.minecraftforge.eventbus.api.EventPriority (Forge), written from the mod's callers.
package net.minecraftforge.eventbus.api;

/** Listeners run from HIGHEST to LOWEST. */
public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST;
}

// Plain stand-in for the host's class net.minecraftforge.common.MinecraftForge (Forge), written from the mod's callers.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus (the launcher clears it at each start). */
    public static final IEventBus EVENT_BUS = new EventBus();
}

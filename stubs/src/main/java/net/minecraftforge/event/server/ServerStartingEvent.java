// Plain stand-in for the host's class net.minecraftforge.event.server.ServerStartingEvent (Forge), written from the mod's callers.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStartingEvent extends net.minecraftforge.event.server.ServerLifecycleEvent {
    public ServerStartingEvent(MinecraftServer server) {
        super(server);
    }
}

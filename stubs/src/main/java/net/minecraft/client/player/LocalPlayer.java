// Plain stand-in for the host's class net.minecraft.client.player.LocalPlayer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

// The player of this client; it lives in the client level.
public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }
}

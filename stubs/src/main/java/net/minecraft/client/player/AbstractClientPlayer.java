// Plain stand-in for the host's class net.minecraft.client.player.AbstractClientPlayer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel level, String name) {
        super(level, name);
    }
}

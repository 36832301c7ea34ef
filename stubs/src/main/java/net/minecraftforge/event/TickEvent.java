// Plain stand-in for the host's class net.minecraftforge.event.TickEvent (Forge), written from the mod's callers.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;

/**
 * Only the phase is kept here, while Forge's TickEvent also carries public type and side fields.
 */
public class TickEvent extends net.minecraftforge.eventbus.api.Event {
    public final Phase phase;

    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    public enum Phase {
        START,
        END;
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        public PlayerTickEvent(Phase phase, Player player) {
            super(phase);
            this.player = player;
        }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(phase);
        }
    }
}

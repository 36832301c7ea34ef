// Plain stand-in for the host's class net.minecraft.server.MinecraftServer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/**
 * The server of one world folder: its overworld, players and commands. It runs only when ticked
 * (tick()); stop() saves the world data.
 */
public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList;
    private final Commands commands;
    private boolean stopped;

    public MinecraftServer(Path worldDir) {
        this.playerList = new PlayerList(this);
        this.commands = new Commands();
        this.overworld = new ServerLevel(this, worldDir);
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** getCommands */
    public Commands m_129892_() {
        return commands;
    }

    /** One server tick: ticks the overworld (its entities, players included, and blocks). */
    public void tick() {
        overworld.tick();
    }

    /** Saves the world data. */
    public void save() {
        overworld.save();
    }

    /** Saves the world data; the server does nothing more afterwards. */
    public void stop() {
        if (!stopped) {
            stopped = true;
            save();
        }
    }
}

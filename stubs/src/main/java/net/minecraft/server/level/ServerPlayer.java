// Plain stand-in for the host's class net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

/**
 * The server's player. The texts it is sent (system messages, chat and action bar) are kept in
 * order (getMessages()) and printed as "[name] text"; sounds reach nobody.
 */
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private final String name;
    private final List<Component> messages = new ArrayList<>();
    private int permissionLevel;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.name = name;
    }

    /** The operator level of the player (0 = none, 4 = all commands); its command sources carry it. */
    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    /** getPermissionLevel */
    @Override
    protected int m_8088_() {
        return permissionLevel;
    }

    /** displayClientMessage: chat, or the action bar when overlay is true (both kept alike here) */
    @Override
    public void m_5661_(Component message, boolean overlay) {
        receive(message);
    }

    private void receive(Component message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message.getString());
    }

    /** The texts received so far, oldest first. */
    public List<Component> getMessages() {
        return Collections.unmodifiableList(messages);
    }
}

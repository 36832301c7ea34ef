// Plain stand-in for the host's class net.minecraft.client.player.LocalPlayer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;

// The player of this client; it lives in the client level. The texts shown to it (chat and action
// bar) are kept in order.
public class LocalPlayer extends AbstractClientPlayer {
    private final List<Component> messages = new ArrayList<>();

    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    // displayClientMessage: the chat, or the action bar when overlay is true (both kept alike here)
    @Override
    public void m_5661_(Component message, boolean overlay) {
        messages.add(message);
    }

    // The texts shown so far, oldest first.
    public List<Component> getMessages() {
        return Collections.unmodifiableList(messages);
    }
}

// Plain stand-in for the host's class net.minecraft.network.chat.Component (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.network.chat;

/** A chat text. */
public interface Component extends com.mojang.brigadier.Message {
    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    /** translatable; no language is loaded, so its text is the key itself (as on a server). */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }

    /** empty */
    static MutableComponent m_237119_() {
        return m_237113_("");
    }

    /** The text of this component. */
    String contentText();

    default String getString() {
        return contentText();
    }
}

// Plain stand-in for the host's class net.minecraft.network.chat.MutableComponent (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements net.minecraft.network.chat.Component {
    private final String text;
    private final String translationKey;
    private final List<ChatFormatting> formattings = new ArrayList<>();

    MutableComponent(String text, String translationKey) {
        this.text = text;
        this.translationKey = translationKey;
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        formattings.add(formatting);
        return this;
    }

    @Override
    public String contentText() {
        // No language is loaded, so a translatable component reads as its key (as on a server).
        return translationKey == null ? text : translationKey;
    }

    @Override
    public String toString() {
        return getString();
    }
}

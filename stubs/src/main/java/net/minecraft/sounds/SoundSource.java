// Plain stand-in for the host's class net.minecraft.sounds.SoundSource (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER,
    MUSIC,
    RECORDS,
    WEATHER,
    BLOCKS,
    HOSTILE,
    NEUTRAL,
    PLAYERS,
    AMBIENT,
    VOICE;
}

// Plain stand-in for the host's class net.minecraft.world.effect.MobEffectCategory (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL;
}

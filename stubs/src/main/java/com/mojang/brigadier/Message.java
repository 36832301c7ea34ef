// Plain stand-in for the host's class com.mojang.brigadier.Message (brigadier), written from the mod's callers.
package com.mojang.brigadier;

/**
 * Brigadier's Message declares getString(); this one declares nothing.
 */
public interface Message {
}

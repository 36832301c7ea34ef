// Plain stand-in for the host's class net.minecraft.client.animation.Keyframe (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.animation;

// target is an (x, y, z) triple, the game's Vector3f.
public record Keyframe(float timestamp, float[] target, AnimationChannel.Interpolation interpolation) {
}

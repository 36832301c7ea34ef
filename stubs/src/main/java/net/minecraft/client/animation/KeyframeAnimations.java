// Plain stand-in for the host's class net.minecraft.client.animation.KeyframeAnimations (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;

public class KeyframeAnimations {
    private static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

    // Adds the definition's keyframe values at the elapsed time to the named parts.
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMs,
                                 float scale, float[] cache) {
        float seconds = elapsedSeconds(definition, elapsedMs);
        for (Map.Entry<String, List<AnimationChannel>> entry : definition.boneAnimations().entrySet()) {
            Optional<ModelPart> part = model.m_233393_(entry.getKey());
            if (part.isEmpty()) {
                continue;
            }
            for (AnimationChannel channel : entry.getValue()) {
                Keyframe[] keyframes = channel.keyframes();
                // last keyframe at or before the time (first one whose timestamp is >= seconds, minus one)
                int first = keyframes.length;
                for (int i = 0; i < keyframes.length; i++) {
                    if (seconds <= keyframes[i].timestamp()) {
                        first = i;
                        break;
                    }
                }
                int start = Math.max(0, first - 1);
                int end = Math.min(keyframes.length - 1, start + 1);
                Keyframe from = keyframes[start];
                Keyframe to = keyframes[end];
                float delta = seconds - from.timestamp();
                float alpha = end != start ? clamp(delta / (to.timestamp() - from.timestamp())) : 0.0F;
                to.interpolation().m_232222_(cache, alpha, keyframes, start, end, scale);
                channel.target().m_232247_(part.get(), cache);
            }
        }
    }

    private static float elapsedSeconds(AnimationDefinition definition, long elapsedMs) {
        float seconds = (float) elapsedMs / 1000.0F;
        return definition.looping() ? seconds % definition.lengthInSeconds() : seconds;
    }

    private static float clamp(float value) {
        return value < 0.0F ? 0.0F : Math.min(value, 1.0F);
    }

    public static float[] m_253126_(float x, float y, float z) {
        return new float[] {x, -y, z};
    }

    public static float[] m_253186_(float x, float y, float z) {
        return new float[] {x * DEG_TO_RAD, y * DEG_TO_RAD, z * DEG_TO_RAD};
    }

    public static float[] m_253004_(double x, double y, double z) {
        return new float[] {(float) (x - 1.0D), (float) (y - 1.0D), (float) (z - 1.0D)};
    }
}

// Plain stand-in for the host's class net.minecraft.client.animation.AnimationChannel (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target target, Keyframe... keyframes) {

    public interface Target {
        void m_232247_(ModelPart part, float[] value);
    }

    public interface Interpolation {
        float[] m_232222_(float[] dest, float alpha, Keyframe[] keyframes, int start, int end, float scale);
    }

    public static class Targets {
        public static final Target f_232250_ = ModelPart::offsetPos;
        public static final Target f_232251_ = ModelPart::offsetRotation;
        public static final Target f_232252_ = ModelPart::offsetScale;
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (dest, alpha, keyframes, start, end, scale) -> {
            float[] a = keyframes[start].target();
            float[] b = keyframes[end].target();
            for (int i = 0; i < 3; i++) {
                dest[i] = (a[i] + alpha * (b[i] - a[i])) * scale;
            }
            return dest;
        };
        public static final Interpolation f_232230_ = (dest, alpha, keyframes, start, end, scale) -> {
            float[] p0 = keyframes[Math.max(0, start - 1)].target();
            float[] p1 = keyframes[start].target();
            float[] p2 = keyframes[end].target();
            float[] p3 = keyframes[Math.min(keyframes.length - 1, end + 1)].target();
            for (int i = 0; i < 3; i++) {
                dest[i] = catmullrom(alpha, p0[i], p1[i], p2[i], p3[i]) * scale;
            }
            return dest;
        };

        private static float catmullrom(float t, float a, float b, float c, float d) {
            return 0.5F * (2.0F * b + (c - a) * t + (2.0F * a - 5.0F * b + 4.0F * c - d) * t * t
                    + (3.0F * b - a - 3.0F * c + d) * t * t * t);
        }
    }
}

// Plain stand-in for the host's class com.mojang.blaze3d.vertex.PoseStack (Minecraft 1.20.1), written from the mod's callers.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

// A stack of 4x4 column-major transform matrices; nothing is drawn with them.
public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        poseStack.addLast(new Pose(identity()));
    }

    public void m_85836_() {
        poseStack.addLast(new Pose(m_85850_().pose.clone()));
    }

    public void m_85849_() {
        if (poseStack.size() <= 1) {
            throw new IllegalStateException("popPose on an empty pose stack");
        }
        poseStack.removeLast();
    }

    public Pose m_85850_() {
        return poseStack.getLast();
    }

    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    public void m_252880_(float x, float y, float z) {
        float[] m = m_85850_().pose;
        for (int r = 0; r < 4; r++) {
            m[12 + r] += m[r] * x + m[4 + r] * y + m[8 + r] * z;
        }
    }

    public void m_85841_(float x, float y, float z) {
        float[] m = m_85850_().pose;
        for (int r = 0; r < 4; r++) {
            m[r] *= x;
            m[4 + r] *= y;
            m[8 + r] *= z;
        }
    }

    // Rotation by an angle in radians about the X (0), Y (1) or Z (2) axis; plain name.
    public void rotate(int axis, float angle) {
        if (angle == 0.0F) {
            return;
        }
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        int a = axis == 0 ? 1 : 0;
        int b = axis == 2 ? 1 : 2;
        // columns a and b of the current matrix mix; for Y the sign of the sine flips
        float sign = axis == 1 ? -1.0F : 1.0F;
        float[] m = m_85850_().pose;
        for (int r = 0; r < 4; r++) {
            float ca = m[a * 4 + r];
            float cb = m[b * 4 + r];
            m[a * 4 + r] = ca * c + cb * s * sign;
            m[b * 4 + r] = cb * c - ca * s * sign;
        }
    }

    private static float[] identity() {
        return new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    /**
     * Holds only the position matrix; Minecraft's Pose also carries a normal matrix, which scaling
     * and rotation update there.
     */
    public static final class Pose {
        // column-major 4x4 matrix
        final float[] pose;

        Pose(float[] pose) {
            this.pose = pose;
        }
    }
}

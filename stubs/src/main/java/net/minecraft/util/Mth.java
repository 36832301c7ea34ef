// Plain stand-in for the host's class net.minecraft.util.Mth (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    public static float m_14116_(float value) {
        return (float) Math.sqrt(value);
    }

    public static int m_14143_(float value) {
        int i = (int) value;
        return value < (float) i ? i - 1 : i;
    }

    public static int m_14107_(double value) {
        int i = (int) value;
        return value < (double) i ? i - 1 : i;
    }

    public static long m_14134_(double value) {
        long i = (long) value;
        return value < (double) i ? i - 1L : i;
    }

    public static int m_14167_(float value) {
        int i = (int) value;
        return value > (float) i ? i + 1 : i;
    }

    public static int m_14165_(double value) {
        int i = (int) value;
        return value > (double) i ? i + 1 : i;
    }

    public static float m_14154_(float value) {
        return Math.abs(value);
    }

    public static int m_14040_(int value) {
        return Math.abs(value);
    }

    public static int m_14045_(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static int m_14098_(int value) {
        int i = value % 360;
        if (i >= 180) {
            i -= 360;
        }
        if (i < -180) {
            i += 360;
        }
        return i;
    }

    public static float m_14177_(float value) {
        float f = value % 360.0F;
        if (f >= 180.0F) {
            f -= 360.0F;
        }
        if (f < -180.0F) {
            f += 360.0F;
        }
        return f;
    }

    public static double m_14175_(double value) {
        double d = value % 360.0D;
        if (d >= 180.0D) {
            d -= 360.0D;
        }
        if (d < -180.0D) {
            d += 360.0D;
        }
        return d;
    }

    public static float m_14118_(float from, float to) {
        return m_14177_(to - from);
    }

    public static float m_14189_(float delta, float start, float end) {
        return start + delta * m_14177_(end - start);
    }

    public static float m_14121_(float value, float limit, float step) {
        step = Math.abs(step);
        return value < limit ? m_14036_(value + step, value, limit) : m_14036_(value - step, limit, value);
    }

    public static float m_14148_(float angle, float target, float step) {
        float f = m_14118_(angle, target);
        return m_14121_(angle, angle + f, step);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float m_14187_(float value) {
        return value - (float) m_14143_(value);
    }

    public static double m_14185_(double value) {
        return value - (double) m_14134_(value);
    }

    public static float m_144952_(float value) {
        return value * value;
    }

    public static int m_216271_(RandomSource random, int min, int max) {
        return min >= max ? min : random.m_188503_(max - min + 1) + min;
    }

    public static float m_216283_(RandomSource random, float min, float max) {
        return min >= max ? min : random.m_188501_() * (max - min) + min;
    }

    public static double m_216263_(RandomSource random, double min, double max) {
        return min >= max ? min : random.m_188500_() * (max - min) + min;
    }
}

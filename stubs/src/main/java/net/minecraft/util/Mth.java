// Plain stand-in for the host's class net.minecraft.util.Mth (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.util;

public class Mth {
    /**
     * Computes the exact sine, where vanilla's sin and cos read a lookup table, so results can
     * differ slightly.
     */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) {
        return (float) Math.cos(value);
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

    public static int m_14045_(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double m_14185_(double value) {
        return value - (double) m_14134_(value);
    }
}

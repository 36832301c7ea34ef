// Plain stand-in for the host's class net.minecraft.util.RandomSource (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        return new JavaRandom(new Random().nextLong());
    }

    static RandomSource m_216335_(long seed) {
        return new JavaRandom(seed);
    }

    RandomSource m_213769_();

    void m_188584_(long seed);

    int m_188502_();

    int m_188503_(int bound);

    long m_188505_();

    boolean m_188499_();

    float m_188501_();

    double m_188500_();

    double m_188583_();

    // Uniform int in [min, max)
    default int m_216339_(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("bound - origin is non positive");
        }
        return min + this.m_188503_(max - min);
    }

    // Uniform int in [min, max]
    default int m_216332_(int min, int max) {
        return this.m_188503_(max - min + 1) + min;
    }

    default double m_216328_(double center, double spread) {
        return center + spread * (this.m_188500_() - this.m_188500_());
    }

    // java.util.Random backing, as the game's legacy source
    class JavaRandom implements RandomSource {
        private final Random random;

        public JavaRandom(long seed) {
            this.random = new Random(seed);
        }

        public RandomSource m_213769_() {
            return new JavaRandom(this.random.nextLong());
        }

        public void m_188584_(long seed) {
            this.random.setSeed(seed);
        }

        public int m_188502_() {
            return this.random.nextInt();
        }

        public int m_188503_(int bound) {
            return this.random.nextInt(bound);
        }

        public long m_188505_() {
            return this.random.nextLong();
        }

        public boolean m_188499_() {
            return this.random.nextBoolean();
        }

        public float m_188501_() {
            return this.random.nextFloat();
        }

        public double m_188500_() {
            return this.random.nextDouble();
        }

        public double m_188583_() {
            return this.random.nextGaussian();
        }
    }
}

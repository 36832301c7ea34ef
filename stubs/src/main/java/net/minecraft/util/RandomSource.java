// Plain stand-in for the host's class net.minecraft.util.RandomSource (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.util;

import java.util.Random;

/**
 * Offers only these calls; vanilla's RandomSource also has setSeed, fork, nextLong and more.
 */
public interface RandomSource {
    static RandomSource m_216327_() {
        return new JavaRandom(new Random().nextLong());
    }

    int m_188502_();

    int m_188503_(int bound);

    boolean m_188499_();

    float m_188501_();

    double m_188500_();

    double m_188583_();

    // java.util.Random backing, as the game's legacy source
    class JavaRandom implements RandomSource {
        private final Random random;

        public JavaRandom(long seed) {
            this.random = new Random(seed);
        }

        public int m_188502_() {
            return this.random.nextInt();
        }

        public int m_188503_(int bound) {
            return this.random.nextInt(bound);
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

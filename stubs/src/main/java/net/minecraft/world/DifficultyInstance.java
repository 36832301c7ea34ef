// Plain stand-in for the host's class net.minecraft.world.DifficultyInstance (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world;

import net.minecraft.util.Mth;

/**
 * The computed value has no getter here, unlike vanilla's getEffectiveDifficulty, isHard and
 * getSpecialMultiplier, so callers cannot read it.
 */
public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.base = base;
        this.effectiveDifficulty = this.calculateDifficulty(base, levelTime, chunkInhabitedTime, moonPhaseFactor);
    }

    private float calculateDifficulty(Difficulty difficulty, long levelTime, long chunkInhabitedTime, float moonPhaseFactor) {
        if (difficulty == Difficulty.PEACEFUL) {
            return 0.0F;
        }
        boolean hard = difficulty == Difficulty.HARD;
        float f = 0.75F;
        float f1 = Mth.m_14036_(((float) levelTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
        f += f1;
        float f2 = 0.0F;
        f2 += Mth.m_14036_((float) chunkInhabitedTime / 3600000.0F, 0.0F, 1.0F) * (hard ? 1.0F : 0.75F);
        f2 += Mth.m_14036_(moonPhaseFactor * 0.25F, 0.0F, f1);
        if (difficulty == Difficulty.EASY) {
            f2 *= 0.5F;
        }
        f += f2;
        return (float) difficulty.m_19028_() * f;
    }
}

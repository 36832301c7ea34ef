// Plain stand-in for the host's class net.minecraft.world.entity.monster.Monster (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends net.minecraft.world.entity.PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 5;
    }

    /** createMonsterAttributes */
    public static AttributeSupplier.Builder m_33035_() {
        return Mob.m_21552_().m_22266_(Attributes.f_22281_);
    }

    /**
     * isDarkEnoughToSpawn, the game's rule on the level's light: no if the sky light beats a random
     * 0..31, no if there is any block light, else the raw brightness (sky light less the time of day's
     * darkening, or block light) must not beat a random 0..7.
     */
    public static boolean m_219009_(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        if (level.m_45517_(LightLayer.SKY, pos) > random.m_188503_(32)) {
            return false;
        }
        // Fixed here; the game reads both this limit and the 0..7 test from the dimension.
        if (level.m_45517_(LightLayer.BLOCK, pos) > 0) {
            return false;
        }
        return level.m_46803_(pos) <= random.m_188503_(8);
    }
}

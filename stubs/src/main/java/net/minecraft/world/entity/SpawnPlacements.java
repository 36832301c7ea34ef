// Plain stand-in for the host's class net.minecraft.world.entity.SpawnPlacements (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/** Per entity type: the rule that must hold where it spawns (placement type and heightmap are not used here). */
public class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA_BY_TYPE = new LinkedHashMap<>();

    /** register: a second registration for the same type fails as in the game. */
    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placementType, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        synchronized (DATA_BY_TYPE) {
            if (DATA_BY_TYPE.containsKey(type)) {
                throw new IllegalStateException("Duplicate spawn placement registration for entity type " + type);
            }
            DATA_BY_TYPE.put(type, new Data(predicate));
        }
    }

    /** checkSpawnRules: runs the stored rule, true when the type has none. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Data data = DATA_BY_TYPE.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate).test(type, level, spawnType, pos, random);
    }

    /**
     * Only ON_GROUND exists here; the game also has in-water, in-lava and unrestricted placements.
     */
    public enum Type {
        ON_GROUND;
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends net.minecraft.world.entity.Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }

    private record Data(SpawnPredicate<?> predicate) {
    }
}

// Plain stand-in for the host's class net.minecraft.world.level.LevelAccessor (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends net.minecraft.world.level.LevelReader {
    Difficulty m_46791_();

    DifficultyInstance m_6436_(BlockPos pos);

    void m_186460_(BlockPos pos, Block block, int delay);

    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_7967_(Entity entity);

    <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB area, Predicate<? super T> filter);

    /**
     * Both two-argument lookups here pass a filter that accepts every entity, spectators included,
     * unlike the game, which leaves spectators out.
     */
    default <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB area) {
        return this.m_6443_(clazz, area, entity -> true);
    }

    List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> filter);

    default List<Entity> m_45933_(@Nullable Entity except, AABB area) {
        return this.m_6249_(except, area, entity -> true);
    }

    void m_5898_(@Nullable Player player, int type, BlockPos pos, int data);

    default void m_46796_(int type, BlockPos pos, int data) {
        this.m_5898_(null, type, pos, data);
    }
}

// Plain stand-in for the host's class net.minecraft.world.level.BlockGetter (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    @Nullable
    BlockEntity m_7702_(BlockPos pos);

    BlockState m_8055_(BlockPos pos);

    // The overworld's build limits: y from -64 up to 319
    default int m_141937_() {
        // Fixed; the game's levels take it per dimension.
        return -64;
    }

    default int m_141928_() {
        return 384;
    }

    default int m_151558_() {
        return this.m_141937_() + this.m_141928_();
    }

    default boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < this.m_141937_() || pos.m_123342_() >= this.m_151558_();
    }
}

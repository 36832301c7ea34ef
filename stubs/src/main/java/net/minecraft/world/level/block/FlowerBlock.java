// Plain stand-in for the host's class net.minecraft.world.level.block.FlowerBlock (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlowerBlock extends net.minecraft.world.level.block.BushBlock {
    protected static final VoxelShape f_53506_ = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 10.0D, 11.0D);
    private final Supplier<MobEffect> suspiciousStewEffect;
    private final int effectDuration;

    public FlowerBlock(Supplier<MobEffect> effect, int effectDuration, BlockBehaviour.Properties properties) {
        super(properties);
        this.suspiciousStewEffect = effect;
        this.effectDuration = effectDuration;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Returns the box at its fixed spot, while the game shifts it by the flower's per-position
        // offset.
        return f_53506_;
    }

    public int m_53522_() {
        return this.effectDuration;
    }
}

// Plain stand-in for the host's class net.minecraft.world.level.block.StairBlock (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

// A stair made from a base block (its facing and shape are not modelled)
public class StairBlock extends net.minecraft.world.level.block.Block {
    private final Supplier<BlockState> stateSupplier;

    public StairBlock(Supplier<BlockState> baseState, BlockBehaviour.Properties properties) {
        super(properties);
        // Only stored; nothing here reads the base block.
        this.stateSupplier = baseState;
    }
}

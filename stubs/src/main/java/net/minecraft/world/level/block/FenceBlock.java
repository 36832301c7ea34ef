// Plain stand-in for the host's class net.minecraft.world.level.block.FenceBlock (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

// A fence post (its side connections are not modelled)
public class FenceBlock extends net.minecraft.world.level.block.Block {
    public FenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

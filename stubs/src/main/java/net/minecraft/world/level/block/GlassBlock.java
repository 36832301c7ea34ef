// Plain stand-in for the host's class net.minecraft.world.level.block.GlassBlock (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class GlassBlock extends net.minecraft.world.level.block.Block {
    public GlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

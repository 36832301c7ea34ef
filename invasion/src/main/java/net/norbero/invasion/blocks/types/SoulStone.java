package net.norbero.invasion.blocks.types;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain decorative block; everything it does comes from the properties given in ModBlocks.
 */
public class SoulStone extends Block {
    /**
     * Properties are passed through unchanged; no behaviour is added here.
     */
    public SoulStone(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

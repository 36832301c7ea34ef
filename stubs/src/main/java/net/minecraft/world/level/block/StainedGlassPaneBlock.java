// Plain stand-in for the host's class net.minecraft.world.level.block.StainedGlassPaneBlock (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

// The game's constructor also takes the dye colour, which no caller here needs
public class StainedGlassPaneBlock extends net.minecraft.world.level.block.Block {
    /**
     * The game's pane extends IronBarsBlock, with side connections; this has none.
     */
    public StainedGlassPaneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

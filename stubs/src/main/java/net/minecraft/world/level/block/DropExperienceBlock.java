// Plain stand-in for the host's class net.minecraft.world.level.block.DropExperienceBlock (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends net.minecraft.world.level.block.Block {
    /**
     * Takes no experience range here, so it never drops experience, unlike the game's.
     */
    public DropExperienceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

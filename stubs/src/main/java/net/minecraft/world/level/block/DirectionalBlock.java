// Plain stand-in for the host's class net.minecraft.world.level.block.DirectionalBlock (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class DirectionalBlock extends net.minecraft.world.level.block.Block {
    public static final DirectionProperty f_52588_ = DirectionProperty.m_61549_("facing", Direction.values());

    protected DirectionalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

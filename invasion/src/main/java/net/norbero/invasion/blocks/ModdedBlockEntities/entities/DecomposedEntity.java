/*
 * Block entity created by DecomposingBodies for each placed block. It stores nothing of its own
 * and only binds its position and state to the registered DECOMPOSEDBODY1 type.
 */
package net.norbero.invasion.blocks.ModdedBlockEntities.entities;

import net.norbero.invasion.blocks.ModdedBlockEntities.SoullessBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class DecomposedEntity extends BlockEntity {
    public DecomposedEntity(BlockPos pPos, BlockState pBlockState) {
        super((BlockEntityType) SoullessBlockEntities.DECOMPOSEDBODY1.get(), pPos, pBlockState);
    }
}

/*
 * Generates blockstate, block model and item model data in the invasion namespace for the four
 * blocks listed in registerStatesAndModels. Each RegistryObject is resolved in ItemAndBlock and
 * passed, with a cubeAll model, to simpleBlockWithItem.
 */
package net.norbero.invasion.handlers.DataGenArea;

import net.norbero.invasion.blocks.ModBlocks;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class SoullessStatesGen extends BlockStateProvider {

    public SoullessStatesGen(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "invasion", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        ItemAndBlock(ModBlocks.MONOTONOUS_BRICKS);
        ItemAndBlock(ModBlocks.MONOTONOUS_LEAVES);
        ItemAndBlock(ModBlocks.MONOTONOUS_STONE);
        ItemAndBlock(ModBlocks.MONOTONOUSRRACK);
    }

    private void ItemAndBlock(RegistryObject<Block> blockRegistryObject){
        // get is called here, during generation, so the block must already be registered. cubeAll
        // puts one texture, named after the block, on all six faces.
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}

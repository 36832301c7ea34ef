/*
 * Defines a node block that, on each call to m_213898_ outside peaceful difficulty, may spawn a
 * RootedPillarEntity above itself and then rewrites the blocks in a cube around it, widening the
 * cube from one call to the next. The radius for the position is loaded from radii into the shared
 * currentRadius field before spreadInfection runs, because spreadInfection reads its size from
 * that field rather than a parameter. The radius is written back afterwards. getInfectionBlock
 * picks each cell's replacement with a table that matches the growable infection block's, except
 * that two blocks become infected soul soil instead of voidless.
 */
package net.norbero.invasion.blocks.types;

import java.util.HashMap;
import java.util.Map;

import net.norbero.invasion.Entities.SMobs.RootedPillarEntity;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class NodeBlock extends Block {
    /**
     * Each node's own radius, by position, so every node grows from 2; currentRadius holds the
     * radius of the node being ticked.
     */
    private final Map<BlockPos, Integer> radii = new HashMap<>();
    /**
     * Holds one node's radius between the map read and the map write within a single call; all
     * placed nodes share it.
     */
    private int currentRadius;
    public NodeBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
    }
    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        int maxRadius = 7;
        if (world.m_46791_() != Difficulty.PEACEFUL) {
            currentRadius = radii.getOrDefault(pos, 2);
            // A 1-in-21 chance per call: random1 is uniform over 0 to 20, and only the value 5
            // spawns a pillar.
            int random1 = (int) (Math.random() * 21);
            if (random1 == 5){
            RootedPillarEntity alghul = new RootedPillarEntity(SoullessOnes.ROOTED_PILLAR.get(), world.m_6018_());
            // Placed at the node's own x and z, one block up; its health is then set from its own
            // m_21233_ value.
            alghul.m_6034_(pos.m_123341_(), pos.m_123342_()+1, pos.m_123343_());
            alghul.m_21153_(alghul.m_21233_());
            world.m_7967_(alghul);
            }
            // Uses the radius loaded above, before it grows, so the first call on a position
            // covers radius 2.
            this.spreadInfection(world, pos);
            // The infection radius grows by two on each tick until it passes the maximum
            if(currentRadius <= maxRadius){
                currentRadius++;
                currentRadius++;
            }
            radii.put(pos.m_7949_(), currentRadius);
        }
    }
    /**
     * The cube side is 2r+1, so radius 2 visits 125 positions, 124 once the centre is skipped.
     */
    private void spreadInfection(ServerLevel world, BlockPos pos){
        for (int x = -currentRadius; x <= currentRadius; x++) {
            for (int y = -currentRadius; y <= currentRadius; y++) {
                for (int z = -currentRadius; z <= currentRadius; z++) {
                    BlockPos targetPos = pos.m_7918_(x, y, z);
                    // Skips the centre so the node never passes its own state to
                    // getInfectionBlock.
                    if (x != 0 || y != 0 || z != 0) {
                        BlockState targetState = world.m_8055_(targetPos);
                        BlockState infectionBlock = this.getInfectionBlock(targetState);
                        if (infectionBlock != null) {
                            world.m_7731_(targetPos, infectionBlock, 3);
                        }
                        // Sits inside the loop, so it runs once per non-centre position, whether
                        // or not that cell changed.
                        world.m_186460_(pos, this,10);
                    }
                }
            }
        }
    }
    // Returns the infected replacement for a block, or null if it stays as it is
    private BlockState getInfectionBlock(BlockState neighborState) {
        // Checks run top to bottom and the first match wins, so the TagsHandler tests outrank
        // every vanilla block and tag below.
        if (TagsHandler.Blocks.isModdedBlock(neighborState))return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        if (TagsHandler.Blocks.isStone(neighborState)) return Blocks.f_50134_.m_49966_();
        if (neighborState.m_60713_(Blocks.f_152544_)) return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_220855_)) return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_50034_)) return ModBlocks.SOUL_ROOTS.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_50359_)) return ModBlocks.SOUL_ROOTS.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_49997_)) return ModBlocks.SOULLESS_ORE.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_152505_)) return Blocks.f_49998_.m_49966_();
        if (neighborState.m_60713_(Blocks.f_49995_)) return Blocks.f_49998_.m_49966_();
        // Unless an earlier check matched, a block already equal to the stone replacement skips
        // the tag group and maps to null.
        if (!neighborState.m_60713_(Blocks.f_50134_)) {
            if (neighborState.m_204336_(BlockTags.f_215823_)) return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13106_)) return Blocks.f_50686_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13035_)) return Blocks.f_50692_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13090_)) return Blocks.f_50656_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13039_)) return Blocks.f_50662_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13055_)) return Blocks.f_50666_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13040_)) return ModBlocks.SOUL_ROOTS.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13041_)) return ModBlocks.SOUL_ROOTS.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13037_)) return ModBlocks.SOUL_ROOTS.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13030_)) return Blocks.f_50668_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13095_)) return Blocks.f_50672_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13100_)) return Blocks.f_50660_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13091_)) return Blocks.f_50197_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_144258_)) return Blocks.f_50331_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_144259_)) return ModBlocks.SOULLESS_ORE.get().m_49966_();
            if (neighborState.m_60713_(Blocks.f_50359_)) return Blocks.f_50453_.m_49966_();
        }
        return null;
    }
}

/*
 * Makes a node block a spreading infection source. On each call of the m_213898_ override outside
 * peaceful difficulty, the node has a one-in-four chance to spawn a RootedPillarEntity above
 * itself and convert the cube of blocks around it, and then its stored radius grows.
 * spreadInfection walks the cube and asks getInfectionBlock, a fixed ordered table from block or
 * tag to replacement state, what each position should become. The per-position radius map and
 * currentRadius are the state these steps share.
 */
package net.norbero.invasion.blocks;

import java.util.HashMap;
import java.util.Map;

import net.norbero.invasion.Entities.entity.RootedPillarEntity;
import net.norbero.invasion.Entities.init.RootedPillar;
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

/**
 * One Block instance serves every node, so each node's own growing radius is kept by position;
 * currentRadius holds the radius of the node being ticked.
 */
public class NodeBlock extends Block {
    /**
     * Keyed by node position; a position not yet in the map starts at radius 2.
     */
    private final Map<BlockPos, Integer> radii = new HashMap<>();
    /**
     * Assigned at the start of each tick and read by spreadInfection, so spreadInfection must run
     * after that assignment in the same call.
     */
    private int currentRadius;
    public NodeBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
    }
    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        // Growth stops once the radius passes this bound: 2, 4, 6 and 8 each pass the check and
        // step by two, so the radius ends at 10.
        int maxRadius = 8;
        if(world.m_46791_() != Difficulty.PEACEFUL) {
            currentRadius = radii.getOrDefault(pos, 2);
            // (int)(Math.random() * 4) gives 0 to 3 with equal odds, so the pillar and the spread
            // happen on about a quarter of the calls.
            int random1 = (int) (Math.random() * 4);
            if (random1 == 3) {
                RootedPillarEntity pillar = new RootedPillarEntity(RootedPillar.ROOTED_PILLAR.get(), world.m_6018_());
                // The pillar goes at the node's x and z, one block higher.
                pillar.m_6034_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                pillar.m_21153_(pillar.m_21233_());
                world.m_7967_(pillar);
                // The spread uses the radius read before this call's growth: a new node spreads at
                // radius 2, a 5x5x5 cube minus the node itself, which is 124 positions.
                this.spreadInfection(world, pos);
            }
            if (currentRadius <= maxRadius) {
                currentRadius++;
                currentRadius++;
            }
            radii.put(pos.m_7949_(), currentRadius);
        }
    }

    private void spreadInfection(ServerLevel world, BlockPos pos) {
        // The cube spans -currentRadius..currentRadius on each axis, so at radius 10 it holds 21^3
        // = 9261 positions.
        for (int i = -currentRadius; i <= currentRadius; i++) {
            for (int j = -currentRadius; j <= currentRadius; j++) {
                for (int k = -currentRadius; k <= currentRadius; k++) {
                    BlockPos targetPos = pos.m_7918_(i, j, k);
                    if (i == 0 && j == 0 && k == 0) {
                        continue; // Sautez le bloc central
                    }
                    BlockState targetState = world.m_8055_(targetPos);
                    BlockState infectionBlock = getInfectionBlock(targetState);
                    // A null from getInfectionBlock means no rule matched, and that position is
                    // left as it is.
                    if (infectionBlock != null) {
                        world.m_7731_(targetPos, infectionBlock, 3);
                    }
                    world.m_186460_(pos, this, (10));
                }
            }
        }
    }

    /**
     * Returns the first match in order, so a state that fits several rules gets the earliest one's
     * replacement. The TagsHandler modded-block and stone checks come before every vanilla block
     * and tag rule.
     */
    private BlockState getInfectionBlock(BlockState neighborState) {
        if(TagsHandler.Blocks.isModdedBlock(neighborState)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }else if(TagsHandler.Blocks.isStone(neighborState)){
            return Blocks.f_50134_.m_49966_();
        }else if(neighborState.m_60713_(Blocks.f_152544_)){
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }else if(neighborState.m_60713_(Blocks.f_50034_)){
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        }else if(neighborState.m_60713_(Blocks.f_50359_)){
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        }else if(neighborState.m_60713_(Blocks.f_49997_)){
            return ModBlocks.SOULLESS_ORE.get().m_49966_();
        }else if(neighborState.m_60713_(Blocks.f_152505_)){
            return Blocks.f_49998_.m_49966_();
        }else if(neighborState.m_60713_(Blocks.f_49995_)){
            return Blocks.f_49998_.m_49966_();
        }


        // The tag rules are skipped for Blocks.f_50134_, the same block that stone is turned into
        // above, so none of the tag rules below ever apply to it.
        if(!neighborState.m_60713_(Blocks.f_50134_)) {
            if (neighborState.m_204336_(BlockTags.f_215823_)) {
                return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13106_)) {
                return Blocks.f_50686_.m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13035_)) {
                return Blocks.f_50692_.m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13090_)) {
                return Blocks.f_50656_.m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13039_)) {
                return Blocks.f_50662_.m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13055_)) {
                return Blocks.f_50666_.m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13040_)) {
                return ModBlocks.SOUL_ROOTS.get().m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13041_)) {
                return ModBlocks.SOUL_ROOTS.get().m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13037_)) {
                return ModBlocks.SOUL_ROOTS.get().m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13030_)) {
                return Blocks.f_50668_.m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13095_)) {
                return Blocks.f_50672_.m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13100_)) {
                return Blocks.f_50660_.m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_13091_)) {
                return Blocks.f_50197_.m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_144258_)) {
                return Blocks.f_50331_.m_49966_();
            } else if (neighborState.m_204336_(BlockTags.f_144259_)) {
                return ModBlocks.SOULLESS_ORE.get().m_49966_();
            } else if (neighborState.m_60713_(Blocks.f_50359_)) {
                return Blocks.f_50453_.m_49966_();
            }
        }
        // Any state that matches no rule falls through to null.
        return null;
    }

}

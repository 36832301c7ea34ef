/*
 * A block that, on each non-peaceful call to m_213898_, converts blocks in a cube around itself
 * into infected variants. On some calls it also spawns a RootedPillarEntity above itself. Per
 * position, the cube's half-width starts at 2 and grows by 2 per call until it passes 7. The value
 * is kept in radii between calls and copied into currentRadius for spreadInfection to read.
 * getInfectionBlock chooses each replacement.
 */
package net.norbero.invasion.blocks;

import java.util.HashMap;
import java.util.Map;

import net.norbero.invasion.Entities.SMobs.RootedPillarEntity;
import net.norbero.invasion.Entities.SoullessOnes;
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
     * Written by m_213898_ just before spreadInfection runs and read there as the cube half-width.
     */
    private int currentRadius;

    public NodeBlock(BlockBehaviour.Properties properties) {
        // m_60977_ is applied to whatever properties are passed in, so ModBlocks does not set it
        // itself.
        super(properties.m_60977_());
    }

    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        int maxRadius = 7;
        if (world.m_46791_() != Difficulty.PEACEFUL) {
            currentRadius = radii.getOrDefault(pos, 2);
            // Math.random() * 11 truncates to 0..10, so a roll of exactly 5 spawns a pillar with
            // probability 1 in 11 per call.
            int roll = (int) (Math.random() * 11);
            if (roll == 5) {
                RootedPillarEntity pillar;
                pillar = new RootedPillarEntity(SoullessOnes.ROOTED_PILLAR.get(), world.m_6018_());
                pillar.m_6034_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                pillar.m_21153_(pillar.m_21233_());
                world.m_7967_(pillar);
            }
            // Spreading uses the radius read before the increment, so a node's first call covers
            // half-width 2.
            spreadInfection(world, pos);
            // The radius grows by two steps of +1 while it is at most 7: 2 → 4 → 6 → 8. At 8 the
            // check fails and growth stops, so the largest cube is 17 blocks wide.
            if (currentRadius <= maxRadius) {
                currentRadius = currentRadius + 1;
                currentRadius = currentRadius + 1;
            }
            // Stored after spreading, so the next call for this position starts from the grown
            // radius.
            radii.put(pos.m_7949_(), currentRadius);
        }
    }

    private void spreadInfection(ServerLevel world, BlockPos pos) {
        // Visits (2r+1)^3 − 1 offsets: 124 positions at r = 2 and 4912 at r = 8.
        for (int x = -currentRadius; x <= currentRadius; x++) {
            for (int y = -currentRadius; y <= currentRadius; y++) {
                for (int z = -currentRadius; z <= currentRadius; z++) {
                    BlockPos targetPos = pos.m_7918_(x, y, z);
                    // The node's own position is skipped so it never replaces itself.
                    if (x == 0 && y == 0 && z == 0) {
                        continue;
                    }
                    BlockState targetState = world.m_8055_(targetPos);
                    BlockState infectionBlock = getInfectionBlock(targetState);
                    if (infectionBlock != null) {
                        world.m_7731_(targetPos, infectionBlock, 3); // 3 indicates a block update
                    }
                    world.m_186460_(pos, this, 10);
                }
            }
        }
    }

    // Infected replacement for a block, or null if it is left as is
    private BlockState getInfectionBlock(BlockState neighborState) {
        // Checks run top to bottom and the first match wins. A block in the modded tag therefore
        // becomes infected soul soil even if it would also count as stone.
        if (TagsHandler.Blocks.isModdedBlock(neighborState)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        } else if (TagsHandler.Blocks.isStone(neighborState)) {
            return Blocks.f_50134_.m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_152544_)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_50034_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_50359_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_49997_)) {
            return ModBlocks.SOULLESS_ORE.get().m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_152505_)) {
            return Blocks.f_49998_.m_49966_();
        } else if (neighborState.m_60713_(Blocks.f_49995_)) {
            return Blocks.f_49998_.m_49966_();
        } else if (!neighborState.m_60713_(Blocks.f_50134_)) {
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
        return null;
    }
}

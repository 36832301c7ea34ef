/*
 * Spreads an infection outward from a placed block each time the game calls its tick override,
 * unless the difficulty is peaceful. Each call first fills a hollow spherical shell around the
 * block, then walks a cube whose size grows per position. About a third of that cube's positions
 * go to InfectThere, which asks getInfectionBlock for a replacement state and writes it only when
 * one is returned. The growing radius is kept in the radii map by position and copied into the
 * shared currentRadius field for one call, so spreadInfection must run after that field is set.
 */
package net.norbero.invasion.blocks.types;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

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

public class InfectiousBlock extends Block {

    // Each placed block's own radius, by position, starting at 5; currentRadius holds the one being ticked
    private final Map<BlockPos, Integer> radii = new HashMap<>();
    private int currentRadius;
    public InfectiousBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties.m_60977_());
    }

    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // Growth stops once the radius passes this cap: starting at 5 and adding 2 per call gives
        // 7, 9, … 99, 101, and at 101 the check fails, so 101 stays for good.
        int maxRadius = 100;


        if (world.m_46791_() != Difficulty.PEACEFUL) {
            // A position seen for the first time starts at 5; this value is loaded before
            // spreadInfection reads currentRadius, so each call's cube uses the radius from before
            // that call's growth.
            currentRadius = radii.getOrDefault(pos, 5);
            spreadInfection(world, pos, random);
            if (currentRadius <= maxRadius) {
                currentRadius++;
                currentRadius++;
            }
            // Stored back so the next call for this position starts from the grown value.
            radii.put(pos.m_7949_(), currentRadius);
        }
    }


    /**
     * Visits the positions in the box from centre minus radius to centre plus radius on each axis,
     * so radius 5 around x = 0 spans x = -5 to 5.
     */
    private static void forEachBlockInCubeCentredAt(BlockPos centre, int radius, Consumer<BlockPos> function) {
        BlockPos.m_121886_(centre.m_123341_() - radius, centre.m_123342_() - radius, centre.m_123343_() - radius, centre.m_123341_() + radius, centre.m_123342_() + radius, centre.m_123343_() + radius).forEach(function);
    }


    private void spreadInfection(ServerLevel world, BlockPos pos, RandomSource randomSource) {
        int radius = 15; // Adjust this to control the size of the area that gets replaced
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos blockPos = pos.m_7918_(x, y, z);
                    // Only offsets whose distance from the centre lies between 10 and 15 qualify,
                    // a shell 5 thick: (10,0,0) is in, while (9,0,0) and (11,11,0), at about
                    // 15.56, are out.
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    // Qualifying positions must also pass the level check, and are written with
                    // flags 3, which both updates neighbours and sends the change to clients.
                    if (distance <= radius && distance >= radius - 5 && world.m_46859_(blockPos)) {
                        world.m_7731_(blockPos, Blocks.f_50134_.m_49966_(), 3);
                    }
                }
            }
        }
        // Runs after the shell fill, so cube positions overlapping the shell are visited with
        // their new state; each position gets its own independent one-in-three draw.
        forEachBlockInCubeCentredAt(pos, this.currentRadius, (infectPos) -> {
            if (randomSource.m_188503_(3) == 0)
                InfectThere(infectPos, world);
        });
    }

    /**
     * Reads the current state and writes the mapped replacement with flag 3; a null from
     * getInfectionBlock leaves the position unchanged.
     */
    private void InfectThere(BlockPos targetPos, ServerLevel world) {
        BlockState targetState = world.m_8055_(targetPos);
        BlockState infectionBlock = getInfectionBlock(targetState);
        if (infectionBlock != null) {
            world.m_7731_(targetPos, infectionBlock, 3);
        }
    }

    /**
     * Returns the first match in a fixed order: the two TagsHandler checks, then single-block
     * matches, then tag matches; reordering changes the result for any state that fits more than
     * one test, and null means no test matched.
     */
    private BlockState getInfectionBlock(BlockState neighborState) {
        if (TagsHandler.Blocks.isModdedBlock(neighborState)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }

        if (TagsHandler.Blocks.isStone(neighborState)) {
            return Blocks.f_50134_.m_49966_();
        }

        // Vanilla Blocks Infection

        if (neighborState.m_60713_(Blocks.f_152544_)) {
            return ModBlocks.VOIDLESS.get().m_49966_();
        }

        if (neighborState.m_60713_(Blocks.f_220855_)) {
            return ModBlocks.VOIDLESS.get().m_49966_();
        }

        if (neighborState.m_60713_(Blocks.f_50034_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        }

        if (neighborState.m_60713_(Blocks.f_50359_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        }

        if (neighborState.m_60713_(Blocks.f_49997_)) {
            return ModBlocks.SOULLESS_ORE.get().m_49966_();
        }

        if (neighborState.m_60713_(Blocks.f_152505_)) {
            return Blocks.f_49998_.m_49966_();
        }

        if (neighborState.m_60713_(Blocks.f_49995_)) {
            return Blocks.f_49998_.m_49966_();
        }

        // Blocks already turned into soul sand are left alone
        if (!neighborState.m_60713_(Blocks.f_50134_)) {
            if (neighborState.m_204336_(BlockTags.f_215823_)) {
                return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13106_)) {
                return Blocks.f_50686_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13035_)) {
                return Blocks.f_50692_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13090_)) {
                return Blocks.f_50656_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13039_)) {
                return Blocks.f_50662_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13055_)) {
                return Blocks.f_50666_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13040_)) {
                return ModBlocks.SOUL_ROOTS.get().m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13041_)) {
                return ModBlocks.SOUL_ROOTS.get().m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13037_)) {
                return ModBlocks.SOUL_ROOTS.get().m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13030_)) {
                return Blocks.f_50668_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13095_)) {
                return Blocks.f_50672_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13100_)) {
                return Blocks.f_50660_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13091_)) {
                return Blocks.f_50197_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_144258_)) {
                return Blocks.f_50331_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_144259_)) {
                return ModBlocks.SOULLESS_ORE.get().m_49966_();
            }

            if (neighborState.m_60713_(Blocks.f_50359_)) {
                return Blocks.f_50453_.m_49966_();
            }
        }

        return null; // Return null if no infection state is determined
    }

}

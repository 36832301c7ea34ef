package net.norbero.invasion.blocks;

import java.util.HashMap;
import java.util.Map;

import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Each random tick this block clears a shell around itself, then converts known blocks within a
 * growing cube.
 */
public class TheCureBlock extends Block
{
    /**
     * Each placed block's own radius, by position, so every one grows from 12; currentRadius holds
     * the radius of the block being ticked.
     */
    private final Map<BlockPos, Integer> radii = new HashMap<>();
    private int currentRadius;

    public TheCureBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
    }

    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        final int maxRadius = 120;
        currentRadius = radii.getOrDefault(pos, 12);

        spreadInfection(world, pos);

        // Increase the spread radius for the next tick
        if (currentRadius <= maxRadius) {
            currentRadius++;
            currentRadius++;
            currentRadius++;
        }
        radii.put(pos.m_7949_(), currentRadius);
    }

    // Fills a spherical shell of air around the center, then converts blocks within the current radius
    private void spreadInfection(ServerLevel world, BlockPos pos) {
        // The shell radius stays fixed at 8, independent of currentRadius.
        int radius = 8;

        for(int x = -radius; x <= radius; x++) {
            for(int y = -radius; y <= radius; y++) {
                for(int z = -radius; z <= radius; z++) {
                    BlockPos blockPos = pos.m_7918_(x, y, z);
                    double distance = Math.sqrt(x * x + y * y + z * z);

                    // Only blocks 4 to 8 blocks from the centre are touched, and only if they are
                    // already empty. Those positions are set to a fixed block state.
                    if(distance <= radius && distance >= radius - 4 && world.m_46859_(blockPos))
                        world.m_7731_(blockPos, Blocks.f_50079_.m_49966_(), 3);
                }
            }
        }

        // Loop through the cube of blocks around the center position, based on the current radius
        for (int x = -currentRadius; x <= currentRadius; x++) {
            for (int y = -currentRadius; y <= currentRadius; y++) {
                for (int z = -currentRadius; z <= currentRadius; z++) {
                    BlockPos targetPos = pos.m_7918_(x, y, z);

                    // Skip the center block
                    if (x == 0 && y == 0 && z == 0) continue;

                    // Skip positions in chunks that are not loaded, so the scan never loads them
                    if (!world.m_46749_(targetPos)) continue;

                    BlockState targetState = world.m_8055_(targetPos);

                    // Look up the block this one should be replaced with
                    BlockState infectionBlock = getInfectionBlock(targetState, targetPos);
                    if (infectionBlock != null) {
                        world.m_7731_(targetPos, infectionBlock, 3);
                    }
                    // This runs inside the innermost loop, so it asks for a 10-tick reschedule
                    // once for every position in the cube.
                    world.m_186460_(pos, this, 10);
                }
            }
        }
    }

    private BlockState getInfectionBlock(BlockState neighborState, BlockPos blockPos) {
        // Modded blocks are checked first, so a modded block that also matches one of the rules
        // below takes this result instead.
        if(TagsHandler.Blocks.isModdedBlock(neighborState)) return Blocks.f_50440_.m_49966_();

        // Check block type and return the appropriate new block state
        if(neighborState.m_60713_(Blocks.f_50134_))                                                 return Blocks.f_50069_.m_49966_();
        if(neighborState.m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get()))                              return Blocks.f_50440_.m_49966_();
        if(neighborState.m_60713_(ModBlocks.SOULLESS_ORE.get()))                                    return Blocks.f_49997_.m_49966_();
        if(neighborState.m_60713_(Blocks.f_49998_))                                                 return Blocks.f_49996_.m_49966_();
        if(neighborState.m_60713_(Blocks.f_50686_))                                                 return Blocks.f_49999_.m_49966_();
        if(neighborState.m_60713_(Blocks.f_50692_))                                                 return Blocks.f_50050_.m_49966_();
        if(neighborState.m_60713_(Blocks.f_50656_))                                                 return Blocks.f_50705_.m_49966_();
        if(neighborState.m_60713_(Blocks.f_50662_))                                                 return Blocks.f_50132_.m_49966_();
        if(neighborState.m_60713_(Blocks.f_50666_))                                                 return Blocks.f_50192_.m_49966_();
        if(neighborState.m_60713_(Blocks.f_50668_))                                                 return Blocks.f_50086_.m_49966_();
        if(neighborState.m_60713_(Blocks.f_50660_))                                                 return Blocks.f_50167_.m_49966_();
        // Null means the block is left as it is.
        return null;
    }
}

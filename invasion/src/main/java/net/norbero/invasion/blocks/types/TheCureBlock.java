/*
 * Gives a block that, on each m_213898_ call, places a hollow shell of Blocks.f_50079_ around
 * itself. It then swaps blocks in a cube whose half-width grows by 3 per call, using the table in
 * getInfectionBlock. radii keeps the growth per position, and currentRadius carries it from
 * m_213898_ into spreadInfection, so it must be set before that call. The scan also schedules
 * further ticks at the block's own position.
 */
package net.norbero.invasion.blocks.types;

import java.util.HashMap;
import java.util.Map;

import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class TheCureBlock extends Block {
    /**
     * Each placed block's own radius, by position, so every one widens from 12; currentRadius
     * holds the radius of the block being ticked.
     */
    private final Map<BlockPos, Integer> radii = new HashMap<>();
    private int currentRadius;

    public TheCureBlock(BlockBehaviour.Properties properties) {
        super(properties
                .m_60977_());
    }

    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {

        int maxRadius = 180;
        // A position seen for the first time starts at 12.
        currentRadius = radii.getOrDefault(pos, 12);

        spreadInfection(world, pos);

        // Growth stops once the radius passes 180. Starting at 12 and rising by 3 per call, it
        // reaches 180 after 56 calls; one more call takes it to 183, where it stays.
        if(currentRadius <= maxRadius) {
            currentRadius++;
            currentRadius++;
            currentRadius++;
        }
        // Entries are only added or overwritten here; nothing in the class removes them from
        // radii.
        radii.put(pos.m_7949_(), currentRadius);
    }
    private void spreadInfection(ServerLevel world, BlockPos pos) {
        // The shell has a fixed radius of 8 and a thickness of 4: an offset counts when its
        // distance from pos lies in [4, 8]. For example, (8,0,0) and (4,0,0) qualify, but (3,0,0)
        // does not, and neither does (6,6,0) at about 8.49.
        int radius = 8;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos blockPos = pos.m_7918_(x, y, z);
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    if (distance <= radius && distance >= radius - 4) {
                        // Only positions where world.m_46859_ is true get the block; others are
                        // left as they are.
                        if(world.m_46859_(blockPos))
                            world.m_7731_(blockPos, Blocks.f_50079_.m_49966_(), 3);
                    }
                }
            }
        }

        // The cube spans (2r+1)^3 positions, so at r=12 that is 15,625 lookups per tick, growing
        // as the cube of the radius; positions in chunks that are not loaded are skipped, so the
        // scan never loads or generates chunks.
        for (int x = -currentRadius; x <= currentRadius; x++) {
            for (int y = -currentRadius; y <= currentRadius; y++) {
                for (int z = -currentRadius; z <= currentRadius; z++) {
                    BlockPos targetPos = pos.m_7918_(x, y, z);

                    // Skips pos itself, so the block's own position is never passed to
                    // getInfectionBlock.
                    if (x == 0 && y == 0 && z == 0) continue;

                    if (!world.m_46749_(targetPos)) continue;

                    BlockState targetState = world.m_8055_(targetPos);

                    BlockState infectionBlock = getInfectionBlock(targetState, targetPos);

                    if (infectionBlock != null) {
                        // Replacements here use flag 3, the same as the shell.
                        world.m_7731_(targetPos, infectionBlock, 3);
                    }
                    // Called once for each loaded, non-centre position rather than once per scan,
                    // each time at pos with delay 10.
                    world.m_186460_(pos, this, 10);
                }
            }
        }
    }
    /**
     * Checks run top to bottom and the first match wins. A state that
     * TagsHandler.Blocks.isModdedBlock accepts gets Blocks.f_50493_ even if a later check would
     * also match. Null means the block is left unchanged.
     */
    private BlockState getInfectionBlock(BlockState neighborState, BlockPos blockPos) {
        if(TagsHandler.Blocks.isModdedBlock(neighborState)) {
            return Blocks.f_50493_.m_49966_();
        }

        if(neighborState.m_60713_(Blocks.f_50134_)) {
            return Blocks.f_50069_.m_49966_();
        }

        if(neighborState.m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get())) {
            return Blocks.f_50493_.m_49966_();
        }

        if(neighborState.m_60713_(ModBlocks.BRAIN_NODE.get())) {
            return Blocks.f_50016_.m_49966_();
        }

        if(neighborState.m_60713_(ModBlocks.SOULLESS_ORE.get())) {
            return Blocks.f_49997_.m_49966_();
        }

        if(neighborState.m_60713_(Blocks.f_49998_)) {
            return Blocks.f_49996_.m_49966_();
        }

        if(neighborState.m_60713_(Blocks.f_50686_)) {
            return Blocks.f_49999_.m_49966_();
        }

        if(neighborState.m_60713_(Blocks.f_50692_)) {
            return Blocks.f_50050_.m_49966_();
        }

        if(neighborState.m_60713_(Blocks.f_50656_)) {
            return Blocks.f_50705_.m_49966_();
        }

        if(neighborState.m_60713_(Blocks.f_50662_)) {
            return Blocks.f_50132_.m_49966_();
        }

        if(neighborState.m_60713_(Blocks.f_50666_)) {
            return Blocks.f_50192_.m_49966_();
        }

        if(neighborState.m_60713_(Blocks.f_50668_)) {
            return Blocks.f_50086_.m_49966_();
        }

        if(neighborState.m_60713_(Blocks.f_50660_)) {
            return Blocks.f_50167_.m_49966_();
        }
        return null;
    }
}

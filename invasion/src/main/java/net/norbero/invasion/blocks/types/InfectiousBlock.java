/*
 * Defines a block that converts the world around it while difficulty is not peaceful. Each
 * m_213898_ call reads this position's radius from radii, defaulting to 5, and passes it to
 * spreadInfection through currentRadius, then stores it grown. spreadInfection first scatters
 * MONOTONOUSRRACK into a fixed shell of radius 15. It then picks random non-air positions in a
 * cube of the current radius and calls InfectThere on each. InfectThere swaps each such block for
 * the replacement that getInfectionBlock picks and sometimes summons spreaders.
 */
package net.norbero.invasion.blocks.types;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.handlers.InvasionEventsManager;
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
    public InfectiousBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
    }

    /**
     * Each placed block's own radius, by position; it grows by 2 per tick from 5 while at most 100,
     * so it tops out at 101. currentRadius holds the radius of the block being ticked.
     */
    private final Map<BlockPos, Integer> radii = new HashMap<>();
    /**
     * Scratch copy of the ticked position's radius. It is written before spreadInfection reads it,
     * so its value between calls does not matter.
     */
    private int currentRadius;

    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        final int maxRadius = 100;

        if (world.m_46791_() != Difficulty.PEACEFUL) {
            // Reads with pos but writes with pos.m_7949_(); both find the same entry because
            // BlockPos equality compares coordinates.
            currentRadius = radii.getOrDefault(pos, 5);
            spreadInfection(world, pos, random);

            if (currentRadius <= maxRadius) {
                currentRadius++;
                currentRadius++;
            }
            // The radius is stored after spreading, so a new block scans radius 5 on its first
            // tick and 7 on its second.
            radii.put(pos.m_7949_(), currentRadius);
        }
    }
    /**
     * Unlike the DecomposingBodies helper, this spans the radius on all three axes. Radius 5
     * covers 11^3 = 1331 positions, and radius 101 covers 203^3 = 8,365,427.
     */
    public static void EachBlockInCenter(BlockPos centre, int radius, Consumer<BlockPos> function) {
        BlockPos.m_121886_(
                centre.m_123341_() - radius,
                centre.m_123342_() - radius,
            centre.m_123343_() - radius,
                centre.m_123341_() + radius,
                centre.m_123342_() + radius,
                centre.m_123343_()  + radius
        ).forEach(function);
    }

    private void spreadInfection(ServerLevel world, BlockPos pos, RandomSource randomSource) {
        // The shell radius is fixed at 15 and does not depend on currentRadius, so each call walks
        // 31^3 = 29,791 offsets.
        int radius = 15;

        // Fill a spherical shell of air around the block with monotonous rack
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos blockPos = pos.m_7918_(x, y, z);
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    // Keeps offsets whose Euclidean distance is from 10 to 15. For example,
                    // (10,0,0) is in, (9,0,0) is out, and (15,1,0) at about 15.03 is out.
                    if (distance <= radius && distance >= radius-5) {
                        if (world.m_46859_(blockPos)){
                            // A qualifying air position is filled only when m_188503_(2) returns
                            // 0, so later calls fill in more of the shell.
                            if (randomSource.m_188503_(2) == 0) {
                                world.m_7731_(blockPos, ModBlocks.MONOTONOUSRRACK.get().m_49966_(), 3);
                            }
                        }
                    }
                }
            }
        }
        EachBlockInCenter(pos, currentRadius, blockPos1 -> {
            // A position is tried only when m_188503_(3) returns 0. Air is skipped here, and
            // InfectThere then reads the state again.
            if (randomSource.m_188503_(3) == 0) {
                BlockState targetState = world.m_8055_(blockPos1);
                if (!targetState.m_60795_()) {
                    InfectThere(blockPos1, world);
                }
            }
        });
    }

    public void InfectThere(BlockPos targetPos, ServerLevel world) {
        BlockState targetState = world.m_8055_(targetPos);
        BlockState infectionBlock = getInfectionBlock(targetState);
        // A null replacement means getInfectionBlock matched nothing, so the block stays as it is
        // and nothing is summoned.
        if (infectionBlock != null) {
            world.m_46597_(targetPos, infectionBlock);
            // The roll comes from a RandomSource obtained through RandomSource.m_216327_(),
            // separate from the tick's random; only a value at or below 0.05 summons spreaders.
            if (RandomSource.m_216327_().m_188500_() <= 0.05) {
                InvasionEventsManager.SummonSpreaders(world, targetPos, 1, 1, 8, 5, 100);
            }
        }
    }

    private BlockState getInfectionBlock(BlockState blockState) {
        // The checks run in this order and the first match wins, so a state that is in several
        // tags gets the earliest replacement; anything unmatched returns null.
        if (TagsHandler.Blocks.isModdedBlock(blockState)){
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_13091_)) {
            return ModBlocks.MONOTONOUS_BRICKS.get().m_49966_();
        }
        if (TagsHandler.Blocks.isStone(blockState)) {
            return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
        }
        if (blockState.m_60713_(Blocks.f_50134_)){
            return ModBlocks.MONOTONOUSRRACK.get().m_49966_();
        }
        if (blockState.m_60713_(Blocks.f_152544_)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }
        if (blockState.m_60713_(Blocks.f_220855_)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }
        if (blockState.m_60713_(Blocks.f_50034_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        }
        if (blockState.m_60713_(Blocks.f_49997_)) {
            return ModBlocks.SOULLESS_ORE.get().m_49966_();
        }
        if (blockState.m_60713_(Blocks.f_152505_)) {
            return Blocks.f_49998_.m_49966_();
        }
        if (blockState.m_60713_(Blocks.f_49995_)) {
            return Blocks.f_49998_.m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_215823_)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_13106_)) {
            return ModBlocks.MONOTONOUS_LOG.get().m_49966_();
        }
        // MONOTONOUS_LEAVES is excluded so converted blocks are not rolled again. Other states in
        // this tag become MONOTONOUS_LIGHT when the float roll is at most 0.1F, and
        // MONOTONOUS_LEAVES otherwise.
        if (blockState.m_204336_(BlockTags.f_13035_) && !blockState.m_60713_(ModBlocks.MONOTONOUS_LEAVES.get())){
            if (RandomSource.m_216327_().m_188501_() <= 0.1F){
                return ModBlocks.MONOTONOUS_LIGHT.get().m_49966_();
            }else {
                return ModBlocks.MONOTONOUS_LEAVES.get().m_49966_();
            }
        }
        if (blockState.m_204336_(BlockTags.f_13090_)) {
            return ModBlocks.MONOTONOUS_PLANKS.get().m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_13039_)) {
            return ModBlocks.MONOTONOUS_FENCE.get().m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_13055_)) {
            return ModBlocks.MONOTONOUS_FENCE_GATE.get().m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_13040_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_13041_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_13037_)) {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_13030_)) {
            return ModBlocks.MONOTONOUS_STAIR.get().m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_13095_)) {
            return ModBlocks.MONOTONOUS_DOOR.get().m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_13100_)) {
            return Blocks.f_50660_.m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_144258_)) {
            return Blocks.f_50331_.m_49966_();
        }
        if (blockState.m_204336_(BlockTags.f_144259_)) {
            return ModBlocks.SOULLESS_ORE.get().m_49966_();
        }
        if (blockState.m_60713_(Blocks.f_50359_)){
            return Blocks.f_50453_.m_49966_();
        }
        return null;
    }
}

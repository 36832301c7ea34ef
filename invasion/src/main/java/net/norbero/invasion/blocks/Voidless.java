/*
 * A block that, each time m_213898_ runs, visits the 5×5×5 cube around itself and rewrites every
 * block that getInfectionBlock maps to a new state. The new state is INFECTED_SOUL_SOIL,
 * MONOTONOUS_STONE, MONOTONOUS_LOG or Blocks.f_50016_. The first matching test decides it, taking
 * the mod's tag checks first, then named vanilla blocks, then vanilla block tags.
 */
package net.norbero.invasion.blocks;

import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class Voidless extends Block {
	public Voidless(Properties properties) {
		// m_60977_ is applied on top of whatever properties the caller passes.
		super(properties.m_60977_());
	}

	@Override
	public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
		// A radius of 2 spans -2 to 2 on each axis, so 125 positions are read per call, pos itself
		// included.
		int currentRadius = 2;

		for (int x = -currentRadius; x <= currentRadius; x++) {
			for (int y = -currentRadius; y <= currentRadius; y++) {
				for (int z = -currentRadius; z <= currentRadius; z++) {
					BlockPos targetPos = pos.m_7918_(x, y, z);
					BlockState targetState = world.m_8055_(targetPos);
					BlockState infectionBlock = getInfectionBlock(targetState);
					if (infectionBlock != null) {
						// Positions mapped to null are never written; each change goes through
						// m_7731_ with flag 3.
						world.m_7731_(targetPos, infectionBlock, 3);
					}
				}
			}
		}
	}

	// State a nearby block turns into when infected, or null to leave it unchanged
	private BlockState getInfectionBlock(BlockState neighborState) {
		// Each test returns at once, so order decides the result: a block that isModdedBlock
		// accepts becomes INFECTED_SOUL_SOIL even if a later tag would have turned it into stone
		// or a log.
		if (TagsHandler.Blocks.isModdedBlock(neighborState)) return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
		if (TagsHandler.Blocks.isStone(neighborState)) return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
		if (neighborState.m_60713_(Blocks.f_152544_)) return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
		if (neighborState.m_60713_(Blocks.f_152481_)) return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
		if (neighborState.m_60713_(Blocks.f_49997_)) return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
		if (neighborState.m_60713_(Blocks.f_152505_)) return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
		if (neighborState.m_60713_(Blocks.f_49995_)) return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
		// Blocks that are already INFECTED_SOUL_SOIL skip every tag rule below, so the spread does not loop
		// on itself.
		if (!neighborState.m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get())) {
			if (neighborState.m_204336_(BlockTags.f_215823_)) return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
			if (neighborState.m_204336_(BlockTags.f_13106_)) return ModBlocks.MONOTONOUS_LOG.get().m_49966_();
			if (neighborState.m_204336_(BlockTags.f_13035_)) return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
			if (neighborState.m_204336_(BlockTags.f_13090_)) return ModBlocks.MONOTONOUS_LOG.get().m_49966_();
			if (neighborState.m_204336_(BlockTags.f_13039_)) return ModBlocks.MONOTONOUS_LOG.get().m_49966_();

			// A block tagged both here and in one of the earlier log tags keeps the earlier
			// mapping, since checking stops at the first match.
			if (neighborState.m_204336_(BlockTags.f_13055_)) return Blocks.f_50016_.m_49966_();
			if (neighborState.m_204336_(BlockTags.f_13040_)) return Blocks.f_50016_.m_49966_();
			if (neighborState.m_204336_(BlockTags.f_13041_)) return Blocks.f_50016_.m_49966_();
			if (neighborState.m_204336_(BlockTags.f_13037_)) return Blocks.f_50016_.m_49966_();

			if (neighborState.m_204336_(BlockTags.f_13030_)) return ModBlocks.MONOTONOUS_LOG.get().m_49966_();

			if (neighborState.m_204336_(BlockTags.f_13095_)) return Blocks.f_50016_.m_49966_();
			if (neighborState.m_204336_(BlockTags.f_13100_)) return Blocks.f_50016_.m_49966_();

			if (neighborState.m_204336_(BlockTags.f_13091_)) return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
			if (neighborState.m_204336_(BlockTags.f_144258_)) return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
			if (neighborState.m_204336_(BlockTags.f_144259_)) return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
		}
		// Anything no rule matches, INFECTED_SOUL_SOIL included unless one of the first seven
		// tests catches it, stays as it is.
		return null;
	}
}

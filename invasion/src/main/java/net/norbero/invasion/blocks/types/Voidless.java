/*
 * Gives a block with a boolean Active state that, on each m_213898_ call, rewrites the 3x3x3 cube
 * around it through getInfectionBlock and then stores itself with Active false. m_6724_ reports
 * Active, and m_7417_ returns the state with Active true again, so the block alternates between
 * converting its neighbours and waiting. Item entities passed to m_141947_ are discarded, and
 * isValidSpawn refuses every spawn. getInfectionBlock maps stone, wood and tagged blocks to the
 * mod's MONOTONOUS_ blocks, INFECTED_SOUL_SOIL or Blocks.f_50016_.
 */
package net.norbero.invasion.blocks.types;

import net.norbero.invasion.blocks.CStatesProvider;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.NotNull;

public class Voidless extends Block {
    /**
     * Taken from CStatesProvider rather than created here. The constructor makes true its default
     * value for this block.
     */
    public static final BooleanProperty Active = CStatesProvider.Active;

    public Voidless(BlockBehaviour.Properties properties) {
        super(properties
                .m_60977_());

        // New placements start with Active true, so m_6724_ returns true for them before any pass
        // has run.
        this.m_49959_(this.m_49965_().m_61090_()
                .m_61124_(Active, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        // Active must be added to the builder here, or the m_61124_(Active, ...) calls on this
        // block's states would have no property to set.
        pBuilder.m_61104_(Active);
    }

    @Override
    public boolean m_6724_(@NotNull BlockState pState) {
        return pState.m_61143_(Active);
    }

    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        // A half-width of 1 gives 27 positions, with offsets -1..1 on each axis and pos itself
        // included.
        int currentRadius = 1;

        for (int x = -currentRadius; x <= currentRadius; x++) {
            for (int y = -currentRadius; y <= currentRadius; y++) {
                for (int z = -currentRadius; z <= currentRadius; z++) {
                    BlockPos targetPos = pos.m_7918_(x, y, z);

                    BlockState targetState = world.m_8055_(targetPos);

                    BlockState infectionBlock = getInfectionBlock(targetState);

                    if (infectionBlock != null) {
                        // Neighbour replacements use flag 3, while the block's own write below
                        // uses flag 2.
                        world.m_7731_(targetPos, infectionBlock, 3);
                    }
                }
            }
        }
        // Built from the state passed in, so even if the loop replaced pos, this puts a Voidless
        // state back with Active false. m_6724_ then returns false until m_7417_ supplies Active
        // true.
        world.m_7731_(pos, state.m_61124_(Active, false), 2);
    }

    @Override
    public void m_141947_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @NotNull Entity pEntity) {
        // Only ItemEntity instances are removed, with reason DISCARDED; other entities are
        // ignored.
        if (pEntity instanceof ItemEntity) {
            pEntity.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState pState, @NotNull Direction pDirection, @NotNull BlockState pNeighborState, @NotNull LevelAccessor pLevel, @NotNull BlockPos pPos, @NotNull BlockPos pNeighborPos) {
        // Returns Active true whatever the direction or neighbour, re-arming a block that
        // m_213898_ switched off.
        return pState.m_61124_(Active, true);
    }

    /**
     * Returns false for every state, position, placement type and entity type.
     */
    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) {
        return false;
    }
    /**
     * Checks run in order and the first match wins; null leaves the block unchanged.
     */
    private BlockState getInfectionBlock(BlockState neighborState) {
        // These six mod blocks return null first, so the tag checks further down never convert
        // them.
        if(neighborState.m_60713_(ModBlocks.MONOTONOUS_PLANKS.get()))
            return null;
        if(neighborState.m_60713_(ModBlocks.MONOTONOUS_STONE.get()))
            return null;
        if(neighborState.m_60713_(ModBlocks.MONOTONOUS_DOOR.get()))
            return null;
        if(neighborState.m_60713_(ModBlocks.MONOTONOUS_FENCE_GATE.get()))
            return null;
        if(neighborState.m_60713_(ModBlocks.MONOTONOUS_FENCE.get()))
            return null;
        if(neighborState.m_60713_(ModBlocks.MONOTONOUS_STAIR.get()))
            return null;
        // The isModdedBlock test comes before the stone and tag tests, so a modded state becomes
        // INFECTED_SOUL_SOIL even if isStone would also accept it.
        if(TagsHandler.Blocks.isModdedBlock(neighborState)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }
        if(TagsHandler.Blocks.isStone(neighborState)) {
            return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
        }
        // Specific vanilla blocks follow: the first two become INFECTED_SOUL_SOIL and the next
        // three MONOTONOUS_STONE.
        if(neighborState.m_60713_(Blocks.f_152544_)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }
        if(neighborState.m_60713_(Blocks.f_152481_)) {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }
        if(neighborState.m_60713_(Blocks.f_49997_)) {
            return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
        }
        if(neighborState.m_60713_(Blocks.f_152505_)) {
            return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
        }
        if(neighborState.m_60713_(Blocks.f_49995_)) {
            return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
        }
        // An INFECTED_SOUL_SOIL state that reaches this point returns null, so the tag group below
        // only sees other states.
        if(neighborState.m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get())) {
            return null;
        }
        if(!neighborState.m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get())) {
            // Tags are tried in order and the first match decides. For example, a state in both
            // BlockTags.f_13106_ and BlockTags.f_13090_ becomes MONOTONOUS_LOG, not
            // MONOTONOUS_PLANKS.
            if (neighborState.m_204336_(BlockTags.f_215823_)) {
                return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13106_)) {
                return ModBlocks.MONOTONOUS_LOG.get().m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13035_)) {
                return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13090_)) {
                return ModBlocks.MONOTONOUS_PLANKS.get().m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13039_)) {
                return ModBlocks.MONOTONOUS_FENCE.get().m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13055_)) {
                return ModBlocks.MONOTONOUS_FENCE_GATE.get().m_49966_();
            }
            // Several tags map to the default state of Blocks.f_50016_ rather than to a mod block.
            if (neighborState.m_204336_(BlockTags.f_13040_)) {
                return Blocks.f_50016_.m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13041_)) {
                return Blocks.f_50016_.m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13037_)) {
                return Blocks.f_50016_.m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13030_)) {
                return ModBlocks.MONOTONOUS_STAIR.get().m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13095_)) {
                return ModBlocks.MONOTONOUS_DOOR.get().m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13100_)) {
                return Blocks.f_50016_.m_49966_();
            }
            // The last three tags all give MONOTONOUS_STONE.
            if (neighborState.m_204336_(BlockTags.f_13091_)) {
                return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_144258_)) {
                return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_144259_)) {
                return ModBlocks.MONOTONOUS_STONE.get().m_49966_();
            }
        }
        // A state that matches none of the checks is left as it is.
        return null;
    }
}

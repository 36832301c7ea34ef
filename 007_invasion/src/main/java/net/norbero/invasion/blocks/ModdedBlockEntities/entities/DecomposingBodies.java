/*
 * A directional block, drawn through its DecomposedEntity block entity, that spreads conversions
 * and spawns mites. Each m_213898_ call outside peaceful difficulty visits every position in a box
 * around it. It converts a random share of those positions to replacements picked by
 * getInfectionBlock, then widens the box for the next call. A call to m_141947_ with a
 * LivingEntity spawns one SoulerMite and hurts that entity, then stays disarmed until a later
 * m_213898_ call re-arms it. currentRadius and canSpawn are fields of the block object, not of the
 * block entity, so every placed copy backed by this instance shares them.
 */
package net.norbero.invasion.blocks.ModdedBlockEntities.entities;

import java.util.function.Consumer;

import net.norbero.invasion.Entities.CAI.SoulerMiteEntity;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DecomposingBodies extends BaseEntityBlock {

    /**
     * Horizontal half-width of the box used by the next spread; it cycles from 2 through 7, see
     * m_213898_.
     */
    private int currentRadius = 2;

    public DecomposingBodies(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
        // The default state faces UP; this property can only be set because m_7926_ registers it.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DirectionalBlock.f_52588_, Direction.UP));
    }

    /**
     * Arms m_141947_. It is cleared after one spawn and set again by an m_213898_ call that grows
     * the radius.
     */
    private boolean canSpawn = true;
    /**
     * Returned for every state, so the facing property never rotates the outline.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 15.0, 12.0, 20.0);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState)
    {
        // Each placed block gets its own DecomposedEntity, which is the type Decomposing1Renderer
        // draws.
        return new DecomposedEntity(pPos,pState);
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        // Keeps the base properties and adds the facing property; without it, setting f_52588_ in
        // the constructor or on placement would fail.
        pBuilder.m_61104_(DirectionalBlock.f_52588_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(DirectionalBlock.f_52588_, pContext.m_7820_().m_122424_());
    }

    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        int maxRadius = 6;

        // On peaceful nothing happens: no spread, no radius change and no re-arming.
        if(world.m_46791_() != Difficulty.PEACEFUL) {

            spreadInfection(world, pos, random);

            // Trace from 2: spreads run with radius 2, 3, 4, 5, 6, then 7. The call at 7 resets
            // the radius to 2 without re-arming canSpawn, so one cycle takes six calls.
            if (currentRadius <= maxRadius) {canSpawn = true;currentRadius++;} else {currentRadius = 2;}
        }
    }

    private static void forEachBlockInCubeCentredAt(BlockPos centre, int radius, Consumer<BlockPos> function) {
        // The box spans radius blocks each way in x and z but only one block each way in y. Radius
        // 2 gives 5 by 3 by 5, which is 75 positions, centre included.
        BlockPos.m_121886_(
                centre.m_123341_() - radius, centre.m_123342_() - 1, centre.m_123343_() - radius,
                centre.m_123341_() + radius, centre.m_123342_() + 1, centre.m_123343_() + radius)
                .forEach(function);
    }
    private void spreadInfection(ServerLevel world, BlockPos pos, RandomSource randomSource) {
        forEachBlockInCubeCentredAt(pos, currentRadius, blockPos1 -> {
            // Each position draws separately, so the number converted per call varies; a position
            // is converted when m_188503_(4) returns 0.
            if (randomSource.m_188503_(4) == 0) {
                this.InfectThere(blockPos1, world);
            }
        });
    }

    private void InfectThere(BlockPos targetPos, ServerLevel world) {
        BlockState targetState = world.m_8055_(targetPos);
        BlockState infectionBlock = getInfectionBlock(targetState);

        // A null replacement means no rule matched, and the block stays as it is.
        if (infectionBlock != null) {
            world.m_7731_(targetPos, infectionBlock, 3);
        }
    }

    @Override
    public void m_141947_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @NotNull Entity pEntity) {
        super.m_141947_(pLevel, pPos, pState, pEntity);
        // Only LivingEntity instances count, and only when m_5776_ is false.
        if (!pLevel.m_5776_() && pEntity instanceof LivingEntity entity) {
            // Allows a single spawn per arming, however many entities step on the block before the
            // next m_213898_ call.
            if (canSpawn) {
                SoulerMiteEntity soulerMite = new SoulerMiteEntity(SoullessOnes.SOULERMITE.get(), pLevel);
                soulerMite.m_146884_(pPos.m_252807_());
                // Health becomes the mite's m_21233_ value times PhasesHandler.evolutionStats,
                // read at spawn time.
                soulerMite.m_21153_((float) (soulerMite.m_21233_() * PhasesHandler.evolutionStats));
                pLevel.m_7967_(soulerMite);
                // The stepping entity takes 1 from the source given by m_269251_ on its m_269291_.
                entity.m_6469_(entity.m_269291_().m_269251_(), 1);
                canSpawn = false;
            }
        }
    }

    /**
     * Rules run in order and the first match wins, so the modded and stone checks outrank every
     * later block or tag rule. Null means no rule applies.
     */
    private BlockState getInfectionBlock(BlockState neighborState)
    {
        if (TagsHandler.Blocks.isModdedBlock(neighborState))
        {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }

        if (TagsHandler.Blocks.isStone(neighborState))
        {
            return Blocks.f_50134_.m_49966_();
        }

        if (neighborState.m_60713_(net.minecraft.world.level.block.Blocks.f_152544_))
        {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }
        if (neighborState.m_60713_(net.minecraft.world.level.block.Blocks.f_220855_))
        {
            return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        }

        if (neighborState.m_60713_(net.minecraft.world.level.block.Blocks.f_50034_))
        {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        }
        if (neighborState.m_60713_(net.minecraft.world.level.block.Blocks.f_50359_))
        {
            return ModBlocks.SOUL_ROOTS.get().m_49966_();
        }


        if (neighborState.m_60713_(net.minecraft.world.level.block.Blocks.f_49997_))
        {
            return ModBlocks.SOULLESS_ORE.get().m_49966_();
        }
        if (neighborState.m_60713_(net.minecraft.world.level.block.Blocks.f_152505_))
        {
            return Blocks.f_49998_.m_49966_();
        }
        if (neighborState.m_60713_(net.minecraft.world.level.block.Blocks.f_49995_))
        {
            return Blocks.f_49998_.m_49966_();
        }


        // The tag rules below are skipped for a state already equal to Blocks.f_50134_, the stone
        // replacement.
        if (!neighborState.m_60713_(Blocks.f_50134_))
        {
            if (neighborState.m_204336_(BlockTags.f_215823_))
            {
                return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13106_))
            {
                return Blocks.f_50686_.m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13035_))
            {
                return Blocks.f_50692_.m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13090_))
            {
                return Blocks.f_50656_.m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13039_))
            {
                return Blocks.f_50662_.m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13055_))
            {
                return Blocks.f_50666_.m_49966_();
            }

            // Any of these three tags maps to SOUL_ROOTS.
            if (neighborState.m_204336_(BlockTags.f_13040_) || neighborState.m_204336_(BlockTags.f_13041_) || neighborState.m_204336_(BlockTags.f_13037_))
            {
                return ModBlocks.SOUL_ROOTS.get().m_49966_();
            }



            if (neighborState.m_204336_(BlockTags.f_13030_))
            {
                return Blocks.f_50668_.m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13095_))
            {
                return Blocks.f_50672_.m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_13100_))
            {
                return Blocks.f_50660_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_13091_))
            {
                return Blocks.f_50197_.m_49966_();
            }
            if (neighborState.m_204336_(BlockTags.f_144258_))
            {
                return Blocks.f_50331_.m_49966_();
            }

            if (neighborState.m_204336_(BlockTags.f_144259_))
            {
                return ModBlocks.SOULLESS_ORE.get().m_49966_();
            }
            if (neighborState.m_60713_(net.minecraft.world.level.block.Blocks.f_50359_))
            {
                return net.minecraft.world.level.block.Blocks.f_50453_.m_49966_();
            }
        }
        // Reached when no rule above matches.
        return null;
    }
}

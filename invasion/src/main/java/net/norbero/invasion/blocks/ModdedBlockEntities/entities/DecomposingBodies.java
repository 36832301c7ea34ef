/*
 * Defines a block that owns a DecomposedEntity block entity, is drawn through it as
 * ENTITYBLOCK_ANIMATED, summons spreaders around itself and releases a SoulerMiteEntity onto
 * living entities. Each m_213898_ call outside peaceful difficulty scans a box of horizontal
 * radius currentRadius and passes randomly chosen positions to InfectThere. It then widens the box
 * for the next call. canSpawn and currentRadius are fields of the block object, which every placed
 * copy shares, so a tick or a step at any position changes them for all copies.
 */
package net.norbero.invasion.blocks.ModdedBlockEntities.entities;

import java.util.function.Consumer;

import net.norbero.invasion.Entities.SMobs.SoulerMiteEntity;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.handlers.InvasionEventsManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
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
    public DecomposingBodies(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
        // Setting DirectionalBlock.f_52588_ here needs m_7926_ to have registered that property
        // first.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DirectionalBlock.f_52588_, Direction.UP));
    }
    /**
     * Each mite spawn clears this flag, and only ticks set it again, so across all placed copies
     * at most one mite spawns between two ticks.
     */
    private boolean canSpawn = true;

    /**
     * m_5940_ returns this one box for every state, whatever its facing.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 15.0D, 12.0D, 20.0D);
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new DecomposedEntity(pPos, pState);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(DirectionalBlock.f_52588_);
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(DirectionalBlock.f_52588_, pContext.m_7820_().m_122424_());
    }
    /**
     * Radius for the next scan; it runs 2, 3, 4, 5, 6, 7 and then back to 2.
     */
    private int currentRadius = 2;

    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        final int maxRadius = 6;

        if (world.m_46791_() != Difficulty.PEACEFUL) {
            spreadInfection(world, pos, random);

            // Radius 7 fails this test, so that tick resets the radius to 2 without setting
            // canSpawn; five of every six non-peaceful ticks set it.
            if (currentRadius <= maxRadius) {
                canSpawn = true;
                currentRadius++;
            } else {
                currentRadius = 2;
            }
        }
    }
    /**
     * The vertical span is always y-1 to y+1, so radius r covers (2r+1) x 3 x (2r+1) positions: 75
     * at radius 2 and 675 at radius 7.
     */
    private static void forEachBlockInCubeCentredAt(BlockPos centre, int radius, Consumer<BlockPos> function) {
        BlockPos.m_121886_(
                centre.m_123341_() - radius,
                centre.m_123342_()-1,
                centre.m_123343_() - radius,
                centre.m_123341_() + radius,
                centre.m_123342_()+1,
                centre.m_123343_() + radius
        ).forEach(function);
    }
    private void spreadInfection(ServerLevel world, BlockPos pos, RandomSource randomSource) {
        forEachBlockInCubeCentredAt(pos, currentRadius, blockPos1 -> {
            if (randomSource.m_188503_(4) == 0) {
                InfectThere(blockPos1, world);
            }
        });
    }
    private void InfectThere(BlockPos targetPos, ServerLevel world) {
        BlockState targetState = world.m_8055_(targetPos);
        if (!targetState.m_60795_()){
            // The arguments are fixed and the target block itself is left unchanged, unlike
            // InfectiousBlock.InfectThere, which replaces it.
            InvasionEventsManager.SummonSpreaders(world, targetPos, 1, 1,8, 20, 120);
        }
    }

    @Override
    public void m_141947_(@org.jetbrains.annotations.NotNull Level pLevel, @org.jetbrains.annotations.NotNull BlockPos pPos, @org.jetbrains.annotations.NotNull BlockState pState, @org.jetbrains.annotations.NotNull Entity pEntity) {
        super.m_141947_(pLevel, pPos, pState, pEntity);
        // This needs m_5776_ to be false, a LivingEntity and canSpawn. The mite's m_21153_ value
        // becomes its m_21233_ times PhasesHandler.evolutionStats, and the stepping entity then
        // takes 1.0 through m_6469_.
        if (!pLevel.m_5776_() && pEntity instanceof LivingEntity entity && canSpawn) {
            SoulerMiteEntity soulerMite = new SoulerMiteEntity(SoullessOnes.SOULERMITE.get(), pLevel);
            soulerMite.m_146884_(pPos.m_252807_());
            soulerMite.m_21153_((float) (soulerMite.m_21233_() * PhasesHandler.evolutionStats));
            pLevel.m_7967_(soulerMite);
            entity.m_6469_(entity.m_269291_().m_269251_(), 1.0f);
            canSpawn = false;
        }
    }
}

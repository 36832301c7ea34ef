/*
 * Spreads a block through its surroundings. While its Active flag is set it receives random ticks,
 * and each tick rewrites the 3×3×3 cube around it through a fixed replacement table and then
 * switches itself off. Any neighbour change switches it back on, so spreading resumes wherever the
 * nearby world changes. Replacements are placed in their default state, and for this class that
 * state has Active set. Item entities resting on top are discarded, and no mob may spawn on it.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.NotNull;

public class Voidless extends Block {
    /**
     * The property object comes from CStatesProvider. It must also be added to the state builder
     * below, or reading and writing it would fail.
     */
    public static final BooleanProperty Active = CStatesProvider.Active;

    public Voidless(Properties properties) {
        // Random ticks are switched on for every instance. m_6724_ then narrows which states
        // actually receive them.
        super(properties.m_60977_());
        // The default state is active, so a freshly placed or converted block spreads without
        // first waiting for a neighbour update.
        this.m_49959_((BlockState) ((BlockState)this.m_49965_().m_61090_()).m_61124_(Active, true));
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(new Property[]{Active});
    }
    @Override
    public boolean m_6724_(@NotNull BlockState pState) {
        // Only active states tick. An inactive block stays dormant until m_7417_ sets the flag
        // again.
        return (Boolean)pState.m_61143_(Active);
    }

    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        // With a radius of 1, each axis runs from -1 to 1, so 3 × 3 × 3 = 27 positions are
        // visited. The block's own position is among them and is mapped like any other.
        int currentRadius = 1;

        for (int x2 = -currentRadius; x2 <= currentRadius; x2++) {
            for (int y2 = -currentRadius; y2 <= currentRadius; y2++) {
                for (int z2 = -currentRadius; z2 <= currentRadius; z2++) {
                    BlockPos targetPos = pos.m_7918_(x2, y2, z2);
                    BlockState targetState = world.m_8055_(targetPos);
                    BlockState infectionBlock = getInfectionBlock(targetState);
                    if (infectionBlock != null) {
                        // Flag 3 notifies neighbours and sends the change to clients, so each
                        // conversion can wake adjacent Voidless blocks through their m_7417_.
                        world.m_7731_(targetPos, infectionBlock, 3);
                    }
                }
            }
        }
        // Deactivation comes after the loop because the conversions above cause neighbour updates
        // that set Active back to true on this block.
        world.m_7731_(pos, state.m_61124_(Active, false), 2);
    }
    @Override
    public void m_141947_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @NotNull Entity pEntity) {
        if (pEntity instanceof ItemEntity) {
            // Only item entities are removed. Players and mobs stepping on the block are not
            // touched by this hook.
            pEntity.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState pState, @NotNull Direction pDirection, @NotNull BlockState pNeighborState, @NotNull LevelAccessor pLevel, @NotNull BlockPos pPos, @NotNull BlockPos pNeighborPos) {
        // Runs when an adjacent block changes. Whatever the direction or the neighbour, the block
        // becomes active again and resumes ticking.
        return (BlockState)pState.m_61124_(Active, true);
    }

    @Override
    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) {
        return false;
    }

    /**
     * Returns what a block state should become, or null to leave it as it is. Checks run top to
     * bottom and the first match wins. For example, a state that passes both isModdedBlock and
     * isStone becomes VOIDLESS, not VOIDLESS_STONE.
     */
    private BlockState getInfectionBlock(BlockState neighborState) {

        // Ничего не меняем
        if (neighborState.m_60713_(ModBlocks.VOIDLESS_PLANKS.get()))
            return null;
        if (neighborState.m_60713_(ModBlocks.VOIDLESS_STONE.get()))
            return null;
        if (neighborState.m_60713_(ModBlocks.VOIDLESS_WOOD.get()))
            return null;


        // Модовые блоки
        if (TagsHandler.Blocks.isModdedBlock(neighborState))
            return ModBlocks.VOIDLESS.get().m_49966_();
        if (TagsHandler.Blocks.isStone(neighborState))
            return ModBlocks.VOIDLESS_STONE.get().m_49966_();

        // Ванильные блоки

        if (neighborState.m_60713_(Blocks.f_152544_))
            return ModBlocks.VOIDLESS.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_152481_))
            return ModBlocks.VOIDLESS.get().m_49966_();

        if (neighborState.m_60713_(Blocks.f_49997_))
            return ModBlocks.VOIDLESS_STONE.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_152505_))
            return ModBlocks.VOIDLESS_STONE.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_49995_))
            return ModBlocks.VOIDLESS_STONE.get().m_49966_();

        // These two exclusions sit after the TagsHandler and fixed-block checks, so they only
        // apply when none of those earlier tests matched.
        if (neighborState.m_60713_(ModBlocks.INFECTED_SOUL_SOIL.get()))
            return null;
        if (neighborState.m_60713_(ModBlocks.VOIDLESS.get()))
            return null;


        {

            if (neighborState.m_204336_(BlockTags.f_215823_))
                return ModBlocks.VOIDLESS.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13106_))
                return ModBlocks.VOIDLESS_WOOD.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13035_))
                return ModBlocks.VOIDLESS.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13090_))
                return ModBlocks.VOIDLESS_PLANKS.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13039_))
                return ModBlocks.VOIDLESS_FENCE.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13055_))
                return ModBlocks.VOIDLESS_FENCE_GATE.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13040_))
                return Blocks.f_50016_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13041_))
                return Blocks.f_50016_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13037_))
                return Blocks.f_50016_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13030_))
                return ModBlocks.VOIDLESS_STAIR.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13095_))
                return ModBlocks.VOIDLESS_DOOR.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13100_))
                return Blocks.f_50016_.m_49966_();

            if (neighborState.m_204336_(BlockTags.f_13091_))
                return ModBlocks.VOIDLESS_STONE.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_144258_))
                return ModBlocks.VOIDLESS_STONE.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_144259_))
                return ModBlocks.VOIDLESS_STONE.get().m_49966_();

        }

        // A state matching none of the checks above is left unchanged.
        return null;
    }
}

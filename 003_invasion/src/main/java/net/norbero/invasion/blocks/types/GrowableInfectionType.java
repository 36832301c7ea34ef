/*
 * Defines a block that counts calls to its m_213898_ method separately for each position it
 * occupies. On the 40th call outside peaceful difficulty it rewrites the 3×3×3 cube around itself
 * using getInfectionBlock. On the 60th call it may place one of several modded plants in the block
 * above, then sets its own Active state to false. The counts live in a map on the block object,
 * which one instance shares across every placed copy, so only the position keeps the counters
 * apart.
 */
package net.norbero.invasion.blocks.types;

import net.norbero.invasion.blocks.CStatesProvider;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.handlers.TagsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

public class GrowableInfectionType extends Block {
    public GrowableInfectionType(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
        // Every new block starts with Active true; only the 60th-call step below turns it off.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(Active, true));
    }
    public static final BooleanProperty Active = CStatesProvider.Active;
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(Active);
    }
    /**
     * Returns the Active value, so this result turns false once the 60th call has written Active
     * false.
     */
    @Override
    public boolean m_6724_(@NotNull BlockState pState) {
        return pState.m_61143_(Active);
    }
    // Counts random ticks per position: on the 40th the surroundings get infected, on the 60th a plant grows above and the block goes inactive
    private int calls = 0;
    /**
     * Keyed by position because one block object serves every placed copy; calls holds only the
     * count for the current call.
     */
    private final Map<BlockPos, Integer> callCounts = new HashMap<>();
    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        // merge inserts 1 for a new position or adds 1 to the stored count, so a position's first
        // call yields 1 and its 40th yields 40.
        calls = callCounts.merge(pos.m_7949_(), 1, Integer::sum);
        int y = 1;
        int x = 0;
        int z = 0;
        // blockPos is the block directly above; its state is read once per call, before the
        // 40th-call spread changes anything, and is used only at 60.
        BlockPos blockPos = pos.m_7918_(x, y, z);
        BlockState targetState = world.m_8055_(blockPos);
        int currentRadius = 1;
        if (calls == 40) {
            if (world.m_46791_() != Difficulty.PEACEFUL) {
                // The cube spans -1 to 1 on each axis, so 27 positions are checked, this block
                // included; reusing x, y and z here does not move blockPos, which was already
                // computed.
                for (x = -currentRadius; x <= currentRadius; x++) {
                    for (y = -currentRadius; y <= currentRadius; y++) {
                        for (z = -currentRadius; z <= currentRadius; z++) {
                            BlockPos targetPos = pos.m_7918_(x, y, z);
                            BlockState targetState2 = world.m_8055_(targetPos);
                            BlockState infectionBlock = this.getInfectionBlock(targetState2);
                            if (infectionBlock != null) {
                                world.m_7731_(targetPos, infectionBlock,3);
                            }
                        }
                    }
                }
            }
        }
        // random1 is uniform over 0 to 20; it is drawn on every call but used only on the 60th.
        int random1 = (int) (Math.random() * 21);
        if (calls == 60) {
            // Of the 21 values, 14 pick a plant: 2 the sunflower, 3 each the flower, inflorescence
            // and roots, 2 the spore, and 1 a further 1-in-21 roll for the brain node, giving it a
            // chance of 1/441. The other 7 values place nothing.
            switch (random1) {
                case 8, 7 -> {
                    // Both the block above and the one over it must match before either half is
                    // placed, so a lone half is never set.
                    if (targetState.m_60713_(Blocks.f_50016_) && world.m_8055_(blockPos.m_7494_()).m_60713_(Blocks.f_50016_)) {
                        // The sunflower is two blocks tall, so the lower half goes above the block
                        // and the upper half goes one higher, where there is air too.
                        world.m_7731_(blockPos, ModBlocks.SOULLESS_SUNFLOWER.get().m_49966_()
                                .m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER), 3);
                        world.m_7731_(blockPos.m_7494_(), ModBlocks.SOULLESS_SUNFLOWER.get().m_49966_()
                                .m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), 3);
                    }
                }
                case 13, 12, 5 -> {
                    if (targetState.m_60713_(Blocks.f_50016_)) {
                        world.m_7731_(blockPos, ModBlocks.SOULLESS_FLOWER.get().m_49966_(),3);
                    }
                }
                case 10, 4, 15 -> {
                    if (targetState.m_60713_(Blocks.f_50016_)) {
                        world.m_7731_(blockPos, ModBlocks.SOULLESS_INFLORESCENCE.get().m_49966_(), 3);
                    }
                }
                case 14, 6, 9 -> {
                    if (targetState.m_60713_(Blocks.f_50016_)) {
                        world.m_7731_(blockPos, ModBlocks.SOUL_ROOTS.get().m_49966_(), 3);
                    }
                }
                case 2, 3 -> {
                    if (targetState.m_60713_(Blocks.f_50016_)) {
                        world.m_7731_(blockPos, ModBlocks.SOULLESS_SPORE.get().m_49966_(),3);
                    }
                }
                case 1 -> {
                    if (targetState.m_60713_(Blocks.f_50016_)) {
                        int random2 = (int) (Math.random() * 21);
                        if (random2 == 20) {
                            world.m_7731_(blockPos, ModBlocks.BRAIN_NODE.get().m_49966_(), 3);
                        }
                    }
                }
            }
            // Runs after every 60th call whatever random1 picked, so the block goes inactive even
            // when no plant was placed.
            world.m_7731_(pos, state.m_61124_(Active, false), 2);
            calls = 0;
            callCounts.remove(pos);
        }
    }
    // Returns the infected replacement for a block, or null if it stays as it is
    private BlockState getInfectionBlock(BlockState neighborState) {
        // Checks run top to bottom and the first match wins, so the two TagsHandler tests take
        // priority over every vanilla block and tag below.
        if (TagsHandler.Blocks.isModdedBlock(neighborState))return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
        if (TagsHandler.Blocks.isStone(neighborState)) return Blocks.f_50134_.m_49966_();
        if (neighborState.m_60713_(Blocks.f_152544_)) return ModBlocks.VOIDLESS.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_220855_)) return ModBlocks.VOIDLESS.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_50034_)) return ModBlocks.SOUL_ROOTS.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_50359_)) return ModBlocks.SOUL_ROOTS.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_49997_)) return ModBlocks.SOULLESS_ORE.get().m_49966_();
        if (neighborState.m_60713_(Blocks.f_152505_)) return Blocks.f_49998_.m_49966_();
        if (neighborState.m_60713_(Blocks.f_49995_)) return Blocks.f_49998_.m_49966_();
        // Unless an earlier check matched, a block that already equals the stone replacement skips
        // the tag group and maps to null, so it is not converted again by a tag.
        if (!neighborState.m_60713_(Blocks.f_50134_)) {
            if (neighborState.m_204336_(BlockTags.f_215823_)) return ModBlocks.INFECTED_SOUL_SOIL.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13106_)) return Blocks.f_50686_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13035_)) return Blocks.f_50692_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13090_)) return Blocks.f_50656_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13039_)) return Blocks.f_50662_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13055_)) return Blocks.f_50666_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13040_)) return ModBlocks.SOUL_ROOTS.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13041_)) return ModBlocks.SOUL_ROOTS.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13037_)) return ModBlocks.SOUL_ROOTS.get().m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13030_)) return Blocks.f_50668_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13095_)) return Blocks.f_50672_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13100_)) return Blocks.f_50660_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_13091_)) return Blocks.f_50197_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_144258_)) return Blocks.f_50331_.m_49966_();
            if (neighborState.m_204336_(BlockTags.f_144259_)) return ModBlocks.SOULLESS_ORE.get().m_49966_();
            if (neighborState.m_60713_(Blocks.f_50359_)) return Blocks.f_50453_.m_49966_();
        }
        return null;
    }
}

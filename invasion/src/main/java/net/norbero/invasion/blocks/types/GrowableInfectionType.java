/*
 * Defines a block that counts calls per position and, on the sixtieth, may grow one of several
 * plants on the block above, then switches itself off. m_6724_ reports the Active property, which
 * starts true; the sixtieth call sets it false. The counter lives in callCounts, keyed by
 * position. The shared calls field only holds the count of whichever position ticked last.
 */
package net.norbero.invasion.blocks.types;

import net.norbero.invasion.blocks.CStatesProvider;
import net.norbero.invasion.blocks.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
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
    public static final BooleanProperty Active = CStatesProvider.Active;
    public GrowableInfectionType(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
        // Active must be registered in m_7926_ before this default state can set it.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(Active, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(Active);
    }

    @Override
    public boolean m_6724_(@NotNull BlockState pState) {
        return pState.m_61143_(Active);
    }

    /**
     * The ticks are counted per position, so each block of this type grows after 60 of its own.
     */
    private int calls = 0;
    private final Map<BlockPos, Integer> callCounts = new HashMap<>();
    @Override
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel world, @NotNull BlockPos pos, RandomSource random) {
        // merge adds 1 to this position's count and starts at 1 when the entry is absent. The key
        // is pos.m_7949_(), and the later remove with pos still matches because BlockPos equality
        // compares coordinates.
        calls = callCounts.merge(pos.m_7949_(), 1, Integer::sum);
        int y = 1;
        int x = 0;
        int z = 0;

        // Offset (0, 1, 0): the target is the block directly above.
        BlockPos blockPos = pos.m_7918_(x, y, z);
        BlockState targetState = world.m_8055_(blockPos);
        // Truncating Math.random() * 21 gives 0 to 20, which is 21 equal values. Sunflower gets 2
        // of them, roots 3, flower 3, inflorescence 3, spore 2 and brain node 1; the other 7 (0,
        // 11 and 16 to 20) place nothing.
        int random1 = (int) (Math.random() * 21);

        // Every 60th random tick, try to grow a plant on top and then go inactive
        if (calls == 60){
            if (random1 == 7 || random1 == 8){
                // The two-block plant needs air both directly above this block and two above;
                // otherwise nothing is placed.
                if (targetState.m_60713_(Blocks.f_50016_) && world.m_8055_(blockPos.m_7494_()).m_60713_(Blocks.f_50016_)) {
                    world.m_7731_(blockPos, ModBlocks.SOULLESS_SUNFLOWER.get().m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER), 3);
                    // The upper half goes one above the lower half; that position was checked
                    // to be air above.
                    world.m_7731_(blockPos.m_7494_(), ModBlocks.SOULLESS_SUNFLOWER.get().m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), 3);
                }
            }
            else if (random1 == 6 ||random1 == 9 || random1 == 14) {
                if (targetState.m_60713_(Blocks.f_50016_)) {
                    world.m_7731_(blockPos, ModBlocks.SOUL_ROOTS.get().m_49966_(), 3);
                }
            }else if (random1 == 5 || random1 == 12 || random1 == 13) {
                if (targetState.m_60713_(Blocks.f_50016_)) {
                    world.m_7731_(blockPos, ModBlocks.SOULLESS_FLOWER.get().m_49966_(), 3);
                }
            }else if (random1 == 4 || random1 == 10 || random1 == 15) {
                if (targetState.m_60713_(Blocks.f_50016_)) {
                    world.m_7731_(blockPos, ModBlocks.SOULLESS_INFLORESCENCE.get().m_49966_(), 3);
                }
            }else if (random1 == 3 || random1 == 2) {
                if (targetState.m_60713_(Blocks.f_50016_)) {
                    world.m_7731_(blockPos, ModBlocks.SOULLESS_SPORE.get().m_49966_(), 3);
                }
            }else if (random1 == 1) {
                if (targetState.m_60713_(Blocks.f_50016_)) {
                    int random2 = (int) (Math.random() * 21);
                    // A second 0 to 20 roll must hit 20, so a brain node has 1/21 x 1/21 = 1 in
                    // 441 odds when the space above is air.
                    if (random2 == 20){
                        world.m_7731_(blockPos, ModBlocks.BRAIN_NODE.get().m_49966_(), 3);
                    }
                }
            }
            // Flags 2 | 16 only send the change to clients, without updating the neighbours or
            // their shapes; this runs whether or not a plant was placed.
            world.m_7731_(pos, state.m_61124_(Active, false), 2 | 16);
            // Clearing the entry lets the count start again from 1 if the block is ever made
            // active again.
            calls = 0;
            callCounts.remove(pos);
        }
    }
}

// Plain stand-in for the host's class net.minecraft.world.item.BlockItem (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends net.minecraft.world.item.Item {
    private final Block block;

    /** The item becomes its block's item (Item.byBlock / Block.asItem) as soon as it is made. */
    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        Item.f_41373_.put(block, this);
    }

    /** getBlock */
    public Block m_40614_() {
        return block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    /**
     * place: puts the block's placement state at the context's position when that block can be
     * replaced, calls setPlacedBy and uses up one item (not for a player with instabuild).
     */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) {
            return InteractionResult.FAIL;
        }
        BlockState state = block.m_5573_(context);
        if (state == null) {
            return InteractionResult.FAIL;
        }
        Level level = context.m_43725_();
        if (!level.m_7731_(context.m_8083_(), state, 11)) {
            return InteractionResult.FAIL;
        }
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        // Minecraft also applies the stack's block entity tag and plays the place sound here; this
        // stub skips both.
        block.m_6402_(level, context.m_8083_(), level.m_8055_(context.m_8083_()), player, stack);
        if (player == null || !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}

// Plain stand-in for the host's class net.minecraft.world.level.block.DoorBlock (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

// Two-block door; using it opens or closes both halves (facing, hinge and power are not modelled)
public class DoorBlock extends net.minecraft.world.level.block.Block {
    public static final BooleanProperty f_52727_ = BooleanProperty.m_61465_("open");
    public static final EnumProperty<DoubleBlockHalf> f_52730_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class);
    private final BlockSetType type;

    public DoorBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties);
        this.type = type;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52727_, false).m_61124_(f_52730_, DoubleBlockHalf.LOWER));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!this.type.canOpenByHand()) {
            return InteractionResult.PASS;
        }
        boolean open = !state.m_61143_(f_52727_);
        // Unlike the game, no sound is played and no game event is sent.
        level.m_7731_(pos, state.m_61124_(f_52727_, open), 10);
        BlockPos other = state.m_61143_(f_52730_) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
        BlockState otherState = level.m_8055_(other);
        // The game syncs the other half through neighbour updates; here it is set directly, and
        // only if that spot holds this door.
        if (otherState.m_60713_(this)) {
            level.m_7731_(other, otherState.m_61124_(f_52727_, open), 10);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52730_, f_52727_);
    }
}

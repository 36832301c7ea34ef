// Plain stand-in for the host's class net.minecraft.world.level.block.FenceGateBlock (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

// A gate that opens and closes when used (its facing is not modelled)
public class FenceGateBlock extends net.minecraft.world.level.block.Block {
    public static final BooleanProperty f_53341_ = BooleanProperty.m_61465_("open");
    private final SoundEvent openSound;
    private final SoundEvent closeSound;

    public FenceGateBlock(BlockBehaviour.Properties properties, SoundEvent openSound, SoundEvent closeSound) {
        super(properties);
        this.openSound = openSound;
        this.closeSound = closeSound;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_53341_, false));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        boolean open = !state.m_61143_(f_53341_);
        level.m_7731_(pos, state.m_61124_(f_53341_, open), 10);
        // The pitch is fixed at 1.0 here, while the game picks a slightly random pitch on each
        // use; no game event is sent either.
        level.m_5594_(player, pos, open ? this.openSound : this.closeSound, SoundSource.BLOCKS, 1.0F, 1.0F);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_53341_);
    }
}

// Plain stand-in for the host's class net.minecraft.world.level.block.FenceBlock (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

// A fence post; the four sides say where it connects
public class FenceBlock extends net.minecraft.world.level.block.Block {
    public static final BooleanProperty f_52309_ = BooleanProperty.m_61465_("north");
    public static final BooleanProperty f_52310_ = BooleanProperty.m_61465_("east");
    public static final BooleanProperty f_52311_ = BooleanProperty.m_61465_("south");
    public static final BooleanProperty f_52312_ = BooleanProperty.m_61465_("west");

    public FenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52309_, false).m_61124_(f_52310_, false)
                .m_61124_(f_52311_, false).m_61124_(f_52312_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52309_, f_52310_, f_52311_, f_52312_);
    }
}

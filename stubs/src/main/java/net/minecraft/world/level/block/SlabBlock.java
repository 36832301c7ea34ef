// Plain stand-in for the host's class net.minecraft.world.level.block.SlabBlock (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends net.minecraft.world.level.block.Block {
    public static final EnumProperty<SlabType> f_56353_ = EnumProperty.m_61587_("type", SlabType.class);
    protected static final VoxelShape f_56354_ = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
    protected static final VoxelShape f_56355_ = Block.m_49796_(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_56353_, SlabType.BOTTOM));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(f_56353_)) {
            case DOUBLE -> Shapes.m_83144_();
            case TOP -> f_56355_;
            default -> f_56354_;
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers only the type; the game's slab also has a waterlogged property, so states here
        // cannot hold water.
        builder.m_61104_(f_56353_);
    }
}

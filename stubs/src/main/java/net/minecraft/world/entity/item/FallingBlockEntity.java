// Plain stand-in for the host's class net.minecraft.world.entity.item.FallingBlockEntity (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A block in flight: it falls and, once it is on the ground, is placed at its position when that is
 * air (then the entity is gone); after 600 ticks in flight it is simply removed.
 */
public class FallingBlockEntity extends net.minecraft.world.entity.Entity {
    private BlockState blockState;
    /** time */
    public int f_31942_;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        this(EntityType.f_20450_, level);
        this.blockState = state;
        this.m_6034_(x, y, z);
        this.m_20256_(new Vec3(0.0D, 0.0D, 0.0D));
        this.m_146867_();
    }

    /**
     * fall: a falling block for the state, centred on the position. It neither removes the block at
     * the position nor adds itself to the level; the caller does both.
     */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        // The game's fall also clears the block at the position and adds the entity to the level.
        return new FallingBlockEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, state);
    }

    @Override
    protected void m_8097_() {
    }

    /** getBlockState */
    public BlockState m_31980_() {
        return this.blockState;
    }

    @Override
    public void m_8119_() {
        if (this.blockState == null || this.blockState.m_60795_()) {
            this.m_146870_();
            return;
        }
        super.m_8119_();
        ++this.f_31942_;
        if (!this.m_20068_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        }
        this.m_6478_(MoverType.SELF, this.m_20184_());
        if (!this.m_9236_().m_5776_()) {
            if (this.m_20096_() && this.m_20184_().f_82480_ <= 0.0D) {
                BlockPos pos = this.m_20183_();
                // The game also places into replaceable blocks and otherwise drops the block as an
                // item.
                if (this.m_9236_().m_8055_(pos).m_60795_()) {
                    this.m_9236_().m_7731_(pos, this.blockState, 3);
                }
                this.m_146870_();
                return;
            }
            if (this.f_31942_ > 600) {
                this.m_146870_();
                return;
            }
        }
        this.m_20256_(this.m_20184_().m_82490_(0.98D));
    }
}

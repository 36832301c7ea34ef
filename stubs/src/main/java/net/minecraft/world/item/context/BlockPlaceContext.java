// Plain stand-in for the host's class net.minecraft.world.item.context.BlockPlaceContext (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item.context;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** Placing a block: at the clicked block when it can be replaced, otherwise next to it on the clicked face. */
public class BlockPlaceContext extends net.minecraft.world.item.context.UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    protected BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        super(level, player, hand, itemStack, hitResult);
        this.relativePos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
        this.replaceClicked = level.m_8055_(hitResult.m_82425_()).m_60629_(this);
    }

    /** getClickedPos: where the block goes */
    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : relativePos;
    }

    /** canPlace: the block at the placing position can be replaced */
    public boolean m_7059_() {
        return replaceClicked || m_43725_().m_8055_(m_8083_()).m_60629_(this);
    }

    /** getNearestLookingDirection: the axis direction closest to the player's look (north without a player) */
    public Direction m_7820_() {
        Player player = m_43723_();
        if (player == null) {
            return Direction.NORTH;
        }
        double pitch = Math.toRadians(player.m_146909_());
        double yaw = Math.toRadians(player.m_146908_());
        double x = -Math.sin(yaw) * Math.cos(pitch);
        double y = -Math.sin(pitch);
        double z = Math.cos(yaw) * Math.cos(pitch);
        double ax = Math.abs(x);
        double ay = Math.abs(y);
        double az = Math.abs(z);
        if (ay > ax && ay > az) {
            return y < 0 ? Direction.DOWN : Direction.UP;
        }
        if (ax > az) {
            return x < 0 ? Direction.WEST : Direction.EAST;
        }
        return z < 0 ? Direction.NORTH : Direction.SOUTH;
    }
}

// Plain stand-in for the host's class net.minecraft.world.phys.BlockHitResult (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Stores face and block; inside is dropped, unlike the game's isInside.
 */
public class BlockHitResult extends net.minecraft.world.phys.HitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.direction = direction;
        this.blockPos = blockPos;
    }

    public BlockPos m_82425_() {
        return this.blockPos;
    }

    public Direction m_82434_() {
        return this.direction;
    }
}

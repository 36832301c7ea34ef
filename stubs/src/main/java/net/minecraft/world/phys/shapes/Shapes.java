// Plain stand-in for the host's class net.minecraft.world.phys.shapes.Shapes (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D)));
    private static final VoxelShape EMPTY = new VoxelShape(List.of());

    public static VoxelShape m_83040_() {
        return EMPTY;
    }

    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    public static VoxelShape m_83048_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        if (minX > maxX || minY > maxY || minZ > maxZ) {
            throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        }
        return m_83064_(new AABB(minX, minY, minZ, maxX, maxY, maxZ));
    }

    /**
     * Wraps the box as given; the game gives m_83040_ for zero-thickness boxes, m_83144_ for full
     * cubes.
     */
    public static VoxelShape m_83064_(AABB box) {
        return new VoxelShape(List.of(box));
    }
}

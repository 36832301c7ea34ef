// Plain stand-in for the host's class net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.phys.AABB;

// A shape is a plain list of boxes in block-local coordinates
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    public List<AABB> m_83299_() {
        return this.boxes;
    }

    @Override
    public String toString() {
        return "VoxelShape" + this.boxes;
    }
}

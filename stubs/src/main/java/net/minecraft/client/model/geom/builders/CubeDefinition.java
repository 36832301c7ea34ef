// Plain stand-in for the host's class net.minecraft.client.model.geom.builders.CubeDefinition (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    private final int texU;
    private final int texV;
    private final float originX;
    private final float originY;
    private final float originZ;
    private final float dimX;
    private final float dimY;
    private final float dimZ;
    private final CubeDeformation grow;
    private final boolean mirror;

    CubeDefinition(int texU, int texV, float originX, float originY, float originZ, float dimX, float dimY, float dimZ,
                   CubeDeformation grow, boolean mirror) {
        this.texU = texU;
        this.texV = texV;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.dimX = dimX;
        this.dimY = dimY;
        this.dimZ = dimZ;
        this.grow = grow;
        this.mirror = mirror;
    }

    public ModelPart.Cube m_171455_(int texWidth, int texHeight) {
        // texWidth and texHeight are ignored here, whereas the game passes them on to the cube to
        // compute its texture coordinates.
        return new ModelPart.Cube(texU, texV, originX, originY, originZ, dimX, dimY, dimZ,
                grow.growX, grow.growY, grow.growZ, mirror);
    }
}

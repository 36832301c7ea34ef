/*
 * Client-only renderer for DecomposedEntity. The BaseBlockEntityRenderer base class receives a
 * Decomposing1 model when it is constructed, and this subclass only supplies one fixed texture for
 * every instance.
 */
package net.norbero.invasion.blocks.ModdedBlockEntities.client.rend;

import net.norbero.invasion.blocks.ModdedBlockEntities.client.Decomposing1;
import net.norbero.invasion.blocks.ModdedBlockEntities.client.cores.BaseBlockEntityRenderer;
import net.norbero.invasion.blocks.ModdedBlockEntities.client.cores.BlockEntityModel;
import net.norbero.invasion.blocks.ModdedBlockEntities.entities.DecomposedEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Decomposing1Renderer extends BaseBlockEntityRenderer<DecomposedEntity> {
    private BlockEntityModel<DecomposedEntity> DecomposedBody = new Decomposing1<>();
    private static final ResourceLocation TEXTURE = new ResourceLocation("invasion", "textures/block/decomposing_1.png");

    public Decomposing1Renderer() {
        super(new Decomposing1<>());
    }

    /**
     * Returns the fixed value 164; nothing in this class varies it.
     */
    public int m_142163_() {
        return 164;
    }

    @Override
    public ResourceLocation getTexture(DecomposedEntity block){
        return TEXTURE;
    }
}

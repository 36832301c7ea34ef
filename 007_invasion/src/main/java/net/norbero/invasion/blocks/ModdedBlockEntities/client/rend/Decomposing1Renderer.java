/*
 * Client-side renderer for DecomposedEntity block entities. It hands a fresh Decomposing1 model to
 * BaseBlockEntityRenderer and supplies one fixed texture for every entity it draws.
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
public class Decomposing1Renderer extends BaseBlockEntityRenderer<DecomposedEntity>
{
    private BlockEntityModel<DecomposedEntity> DecomposedBody = new Decomposing1<>();
    private static final ResourceLocation TEXTURE = new ResourceLocation("invasion", "textures/block/decomposing_1.png");


    public Decomposing1Renderer()
    {
        // The base class receives its own Decomposing1 instance, separate from the one held in
        // DecomposedBody.
        super(new Decomposing1<>());
    }

    @Override
    public int m_142163_()
    {
        // Returns the constant 128 whatever the entity or renderer state.
        return 128;
    }

    @Override
    public ResourceLocation getTexture(DecomposedEntity entity)
    {
        return TEXTURE;
    }
}

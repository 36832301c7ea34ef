/*
 * Draws SoullessPigEntity using a SoullessPigModel from S_PIG_LAYER and a texture named by the
 * entity, with no extra transform.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.SoullessPigEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.SoullessPigModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SPigRenderer extends MobRenderer<SoullessPigEntity, SoullessPigModel<SoullessPigEntity>> {
    public SPigRenderer(EntityRendererProvider.Context pContext) {
        // A shadow radius of 0.5, smaller than the cow renderer's 0.65.
        super(pContext, new SoullessPigModel<>(pContext.m_174023_(ModModelLayers.S_PIG_LAYER)), 0.5f);
    }

    /**
     * A getTexture() value of "g" gives invasion:textures/entities/g.png.
     */
    @Override
    public ResourceLocation m_5478_(SoullessPigEntity entity) {
        return new ResourceLocation("invasion", "textures/entities/" + entity.getTexture() +  ".png");
    }
}

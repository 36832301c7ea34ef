/*
 * Draws SinnerEntity with a SinnerModel from SINNER_LAYER, a 0.65 shadow radius and a texture
 * named by the entity, without any added transform.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.SinnerEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SinnerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SinnerRenderer extends MobRenderer<SinnerEntity, SinnerModel<SinnerEntity>> {
    public SinnerRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SinnerModel<>(pContext.m_174023_(ModModelLayers.SINNER_LAYER)), 0.65f);
    }

    /**
     * A getTexture() value of "r" resolves to invasion:textures/entities/r.png, as a new location
     * on each call.
     */
    @Override
    public ResourceLocation m_5478_(SinnerEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }
}

/*
 * Renders ComminationEntity through MobRenderer, with a ComminationModel built from the
 * COMMINATION layer, shadow radius 0.6, and the inherited m_7392_ untouched.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.ComminationModel;
import net.norbero.invasion.Entities.SMobs.ComminationEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ComminationRenderer extends MobRenderer<ComminationEntity, ComminationModel<ComminationEntity>> {
    public ComminationRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new ComminationModel<>(pContext.m_174023_(ModModelLayers.COMMINATION)), 0.6f);
    }
    @Override
    public ResourceLocation m_5478_(ComminationEntity monstrosityEntity) {
        // The texture name comes from the entity on each call: "x" becomes
        // invasion:textures/entities/x.png.
        return new ResourceLocation("invasion","textures/entities/" + monstrosityEntity.getTexture() + ".png");
    }
}

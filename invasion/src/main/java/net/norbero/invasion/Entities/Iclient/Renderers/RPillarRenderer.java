/*
 * Renders RootedPillarEntity through MobRenderer with a RootedPillarModel from R_PILLAR_LAYER and
 * shadow radius 0.5; unlike PillarRenderer, it keeps the inherited m_7392_.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.RootedPillarModel;
import net.norbero.invasion.Entities.SMobs.RootedPillarEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RPillarRenderer extends MobRenderer<RootedPillarEntity, RootedPillarModel<RootedPillarEntity>> {
    public RPillarRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new RootedPillarModel<>(pContext.m_174023_(ModModelLayers.R_PILLAR_LAYER)),0.5f);
    }

    @Override
    public ResourceLocation m_5478_(RootedPillarEntity monstrosityEntity) {
        // The file name comes from getTexture() on each call, under textures/entities/ in the
        // "invasion" namespace.
        return new ResourceLocation("invasion","textures/entities/" + monstrosityEntity.getTexture() + ".png");
    }
}

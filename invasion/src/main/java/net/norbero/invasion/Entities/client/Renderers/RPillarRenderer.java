/*
 * Draws RootedPillarEntity with a RootedPillarModel from R_PILLAR_LAYER and a per-entity texture;
 * unlike the PillarEntity renderer it adds no 1.35 enlargement.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.RootedPillarEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.RootedPillarModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RPillarRenderer extends MobRenderer<RootedPillarEntity, RootedPillarModel<RootedPillarEntity>> {
    public RPillarRenderer(EntityRendererProvider.Context pContext) {
        // A shadow radius of 0.5, the same as the PillarEntity renderer.
        super(pContext, new RootedPillarModel<>(pContext.m_174023_(ModModelLayers.R_PILLAR_LAYER)), 0.5f);
    }

    /**
     * The path is invasion:textures/entities/ followed by the getTexture() value and .png, rebuilt
     * on each call.
     */
    @Override
    public ResourceLocation m_5478_(RootedPillarEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }
}

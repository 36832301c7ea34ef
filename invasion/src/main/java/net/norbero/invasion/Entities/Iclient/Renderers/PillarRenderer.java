/*
 * Renders PillarEntity through MobRenderer using a PlantedPillarModel from PILLAR_LAYER with
 * shadow radius 0.5 and a texture named by the entity. In m_7392_, a pose stack factor of 1.35 on
 * every axis is applied ahead of the inherited drawing.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.PlantedPillarModel;
import net.norbero.invasion.Entities.SMobs.PillarEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PillarRenderer extends MobRenderer<PillarEntity, PlantedPillarModel<PillarEntity>> {
    public PillarRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new PlantedPillarModel<>(pContext.m_174023_(ModModelLayers.PILLAR_LAYER)),0.5f);
    }

    @Override
    public ResourceLocation m_5478_(PillarEntity monstrosityEntity) {
        // The texture path is invasion:textures/entities/<getTexture()>.png, looked up on each
        // call.
        return new ResourceLocation("invasion","textures/entities/" + monstrosityEntity.getTexture() + ".png");
    }
    @Override
    public void m_7392_(PillarEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // 1.35 is the largest factor among these renderers, and it goes before super.m_7392_ so
        // that call draws with it.
        pPoseStack.m_85841_(1.35f, 1.35f, 1.35f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

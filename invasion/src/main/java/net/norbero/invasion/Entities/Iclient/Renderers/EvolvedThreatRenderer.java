/*
 * Renders EvolvedThreatEntity through MobRenderer with an EvolvedThreatModel from THREAT_LAYER and
 * a texture path from the entity. An m_7392_ override applies factor 1.1 on every axis to the pose
 * stack before the inherited drawing.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.EvolvedThreatModel;
import net.norbero.invasion.Entities.SMobs.EvolvedThreatEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EvolvedThreatRenderer extends MobRenderer<EvolvedThreatEntity, EvolvedThreatModel<EvolvedThreatEntity>> {
    public EvolvedThreatRenderer(EntityRendererProvider.Context pContext) {
        // 1.2 is the largest shadow radius among the renderers shown.
        super(pContext, new EvolvedThreatModel<>(pContext.m_174023_(ModModelLayers.THREAT_LAYER)),1.2f);
    }

    @Override
    public ResourceLocation m_5478_(EvolvedThreatEntity monstrosityEntity) {
        return new ResourceLocation("invasion","textures/entities/" + monstrosityEntity.getTexture() + ".png");
    }
    @Override
    public void m_7392_(EvolvedThreatEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This is placed before super.m_7392_ so that it reaches the inherited drawing; it uses
        // 1.1 on all axes, against the 0.9 used by several sibling renderers.
        pPoseStack.m_85841_(1.1f, 1.1f, 1.1f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

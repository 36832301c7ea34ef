/*
 * Renders EvolvedThreatEntity with an EvolvedThreatModel from THREAT_LAYER and a texture chosen by
 * the entity's getTexture(). It adds a uniform 1.1 enlargement before MobRenderer's own drawing.
 */
package net.norbero.invasion.Entities.client.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.CAI.EvolvedThreatEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.EvolvedThreatModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EvolvedThreatRenderer extends MobRenderer<EvolvedThreatEntity, EvolvedThreatModel<EvolvedThreatEntity>> {
    public EvolvedThreatRenderer(EntityRendererProvider.Context pContext) {
        // 1.2 is the largest shadow radius among these renderers.
        super(pContext, new EvolvedThreatModel<>(pContext.m_174023_(ModModelLayers.THREAT_LAYER)), 1.2f);
    }

    /**
     * The result is invasion:textures/entities/ followed by the getTexture() value and .png. The
     * ResourceLocation constructor throws if that value has characters a path rejects, such as
     * uppercase letters.
     */
    @Override
    public ResourceLocation m_5478_(EvolvedThreatEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }

    /**
     * Every axis gets 1.1, so a part one block wide is drawn 1.1 blocks wide. It is set before
     * super so the inherited render sees the enlarged pose.
     */
    @Override
    public void m_7392_(EvolvedThreatEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.m_85841_(1.1f, 1.1f, 1.1f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

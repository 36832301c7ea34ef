/*
 * Supplies the client rendering for AbnormityEntity. The constructor pairs MobRenderer with an
 * AbnormityModel built from ABNORMITY_LAYER. m_5478_ picks each entity's texture from its
 * getTexture() value, and m_7392_ flattens the model vertically before the inherited drawing runs.
 */
package net.norbero.invasion.Entities.client.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.SMobs.AbnormityEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.AbnormityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AbnormityRenderer extends MobRenderer<AbnormityEntity, AbnormityModel<AbnormityEntity>> {
    public AbnormityRenderer(EntityRendererProvider.Context pContext) {
        // The last argument, 0.6, is the MobRenderer shadow radius.
        super(pContext, new AbnormityModel<>(pContext.m_174023_(ModModelLayers.ABNORMITY_LAYER)), 0.6f);
    }

    /**
     * Uses the namespace "invasion", so a getTexture() value of "a" gives textures/entities/a.png;
     * the result can differ per entity.
     */
    @Override
    public ResourceLocation m_5478_(AbnormityEntity abnormityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + abnormityEntity.getTexture() +  ".png");
    }

    /**
     * Height is scaled to 0.9 while width and depth stay at 1. The call must come before super so
     * the factor applies to everything the inherited render draws.
     */
    @Override
    public void m_7392_(AbnormityEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.m_85841_(1f, .9F, 1f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

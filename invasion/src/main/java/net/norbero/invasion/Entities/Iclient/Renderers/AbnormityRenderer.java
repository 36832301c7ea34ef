/*
 * Renders the Abnormity mob through MobRenderer. The constructor pairs an AbnormityModel from
 * ModModelLayers.ABNORMITY_LAYER with shadow radius 0.6. m_5478_ builds a texture path from the
 * entity, and m_7392_ changes the pose stack before the inherited m_7392_ draws.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.AbnormityModel;
import net.norbero.invasion.Entities.SMobs.AbnormityEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AbnormityRenderer extends MobRenderer<AbnormityEntity, AbnormityModel<AbnormityEntity>> {
    public AbnormityRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new AbnormityModel<>(pContext.m_174023_(ModModelLayers.ABNORMITY_LAYER)),0.6f);
    }

    @Override
    public ResourceLocation m_5478_(AbnormityEntity entity) {
        // getTexture() is read on every call, so "x" maps to invasion:textures/entities/x.png, and
        // a null gives textures/entities/null.png through string concatenation.
        return new ResourceLocation("invasion","textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public void m_7392_(AbnormityEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This must come before super.m_7392_ so that the inherited drawing runs with it; only y
        // gets 0.9, while x and z keep 1.
        pPoseStack.m_85841_(1f, 0.9f, 1f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

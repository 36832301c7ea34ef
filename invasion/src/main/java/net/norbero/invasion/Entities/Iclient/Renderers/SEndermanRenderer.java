/*
 * Renders SoullessEndermanEntity through MobRenderer with a SoullessEndermanModel from S_END_LAYER
 * and shadow radius 0.6. m_5478_ takes the texture name from the entity, and m_7392_ applies
 * factor 0.9 on each axis before delegating.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoullessEndermanModel;
import net.norbero.invasion.Entities.SMobs.SoullessEndermanEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SEndermanRenderer extends MobRenderer<SoullessEndermanEntity, SoullessEndermanModel<SoullessEndermanEntity>> {
    public SEndermanRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SoullessEndermanModel<>(pContext.m_174023_(ModModelLayers.S_END_LAYER)),0.6f);
    }

    @Override
    public ResourceLocation m_5478_(SoullessEndermanEntity entity) {
        // If getTexture() returns "x", the result is invasion:textures/entities/x.png.
        return new ResourceLocation("invasion","textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public void m_7392_(SoullessEndermanEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This must run before super.m_7392_, which draws using the pose stack as it is left here.
        pPoseStack.m_85841_(0.9f, 0.9f, 0.9f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

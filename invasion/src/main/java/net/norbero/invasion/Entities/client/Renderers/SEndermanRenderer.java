/*
 * Renders SoullessEndermanEntity with a SoullessEndermanModel from S_END_LAYER and a per-entity
 * texture, shrinking it uniformly to 0.9 before MobRenderer draws it.
 */
package net.norbero.invasion.Entities.client.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.CAI.SoullessEndermanEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.SoullessEndermanModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SEndermanRenderer extends MobRenderer<SoullessEndermanEntity, SoullessEndermanModel<SoullessEndermanEntity>> {
    public SEndermanRenderer(EntityRendererProvider.Context pContext) {
        // 0.6 is the shadow radius.
        super(pContext, new SoullessEndermanModel<>(pContext.m_174023_(ModModelLayers.S_END_LAYER)), 0.6f);
    }

    /**
     * Returns invasion:textures/entities/ followed by the getTexture() value and .png, as a new
     * location object on each call.
     */
    @Override
    public ResourceLocation m_5478_(SoullessEndermanEntity entity) {
        return new ResourceLocation("invasion", "textures/entities/" + entity.getTexture() +  ".png");
    }

    /**
     * Applies the factor 0.9 on every axis, so a model 3 blocks tall draws 2.7 blocks tall. It
     * goes ahead of super, otherwise the inherited render would use the unscaled pose.
     */
    @Override
    public void m_7392_(SoullessEndermanEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.m_85841_(0.9f, 0.9f, 0.9f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

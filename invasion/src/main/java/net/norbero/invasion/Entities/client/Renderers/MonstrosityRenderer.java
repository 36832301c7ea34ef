/*
 * Renders MonstrosityEntity the same way the Abnormity renderer does. It uses a MonstrosityModel
 * from MONSTROSITY_LAYER, a 0.6 shadow radius, a per-entity texture and a 0.9 vertical squash
 * before the inherited drawing.
 */
package net.norbero.invasion.Entities.client.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.SMobs.MonstrosityEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.MonstrosityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MonstrosityRenderer extends MobRenderer<MonstrosityEntity, MonstrosityModel<MonstrosityEntity>> {
    public MonstrosityRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new MonstrosityModel<>(pContext.m_174023_(ModModelLayers.MONSTROSITY_LAYER)), 0.6f);
    }

    /**
     * For a getTexture() value of "m" the lookup is invasion:textures/entities/m.png; a fresh
     * ResourceLocation is made on each call.
     */
    @Override
    public ResourceLocation m_5478_(MonstrosityEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }

    /**
     * Only the y axis is scaled, so a model 2 blocks tall draws 1.8 blocks tall with its width
     * unchanged. This must come before super to affect the draw.
     */
    @Override
    public void m_7392_(MonstrosityEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.m_85841_(1f, .9F, 1f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

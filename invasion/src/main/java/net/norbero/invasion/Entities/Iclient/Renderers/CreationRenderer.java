/*
 * Renders CreationEntity through MobRenderer with a CreationModel from CREATION_LAYER and shadow
 * radius 0.5. The texture path is taken from the entity, and an m_7392_ override changes the pose
 * stack before delegating.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.CreationModel;
import net.norbero.invasion.Entities.SMobs.CreationEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CreationRenderer extends MobRenderer<CreationEntity, CreationModel<CreationEntity>> {
    public CreationRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new CreationModel<>(pContext.m_174023_(ModModelLayers.CREATION_LAYER)),0.5f);
    }

    @Override
    public ResourceLocation m_5478_(CreationEntity monstrosityEntity) {
        // Follows the same scheme as the other mob renderers: textures/entities/<getTexture()>.png
        // under the "invasion" namespace, looked up afresh each call.
        return new ResourceLocation("invasion","textures/entities/" + monstrosityEntity.getTexture() + ".png");
    }
    @Override
    public void m_7392_(CreationEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The factor 0.9 is the same on all three axes, and it must be applied before
        // super.m_7392_ for the inherited drawing to pick it up.
        pPoseStack.m_85841_(0.9f, 0.9f, 0.9f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

/*
 * Draws BoneTusk with its own model instead of a MobRenderer, so m_7392_ does every step itself.
 * It reads the entity's animation progress and turns it into a size factor for the pose stack. It
 * then poses the model with that progress and the entity's rotations, and writes vertices with one
 * fixed texture.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.norbero.invasion.Entities.Iclient.Models.BoneTuskModel;
import net.norbero.invasion.Entities.NormalEntities.BoneTusk;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BoneTuskRenderer extends EntityRenderer<BoneTusk> {
    /**
     * Every BoneTusk shares this texture, while the mob renderers shown here ask each entity for
     * its own.
     */
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("invasion", "textures/entities/bone_tusk.png");
    private final BoneTuskModel<BoneTusk> model;

    public BoneTuskRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        this.model = new BoneTuskModel<>(pContext.m_174023_(BoneTuskModel.BONETUSK));
    }

    public ResourceLocation m_5478_(BoneTusk boneTusk) {
        return TEXTURE_LOCATION;
    }

    public void m_7392_(BoneTusk pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        float animationProgress = pEntity.getAnimationProgress(pPartialTick);
        // At progress 0 nothing is drawn, and super.m_7392_ is skipped as well.
        if (animationProgress != 0.0f) {
            float f = 2.0f;
            // f holds at 2 up to progress 0.9 and then falls linearly to 0: at 0.95, f = 2 × 0.05
            // / 0.1 = 1, and at 1.0, f = 0.
            if (animationProgress > 0.9f) {
                f *= ((float)1 - animationProgress) / 0.1f;
            }

            pPoseStack.m_85836_();
            // x and y take -f while z takes f, so at full size the factors are (-2, -2, 2),
            // followed by 0.5 on each axis from the later call.
            pPoseStack.m_85841_(-f,-f, f);
            pPoseStack.m_85837_(0.0, -0.626, 0.0);
            pPoseStack.m_85841_(0.5f, 0.5f, 0.5f); // smaller
            this.model.m_6973_(pEntity, animationProgress, 0.0f, 0.0f, pEntity.m_146908_(), pEntity.m_146909_());
            VertexConsumer vertexconsumer = pBuffer.m_6299_(this.model.m_103119_(TEXTURE_LOCATION));
            this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
            // This is written after m_7695_, so it does not change the vertices already written in
            // this call, only later uses of the model.
            this.model.m_142109_().f_104201_ = -1.0F;
            pPoseStack.m_85849_();
            super.m_7392_(pEntity, pEntityYaw, pPartialTick, pPoseStack, pBuffer, pPackedLight);
        }
    }

}

/*
 * Renders BrokenCataclysmEntity at eight times the model's size, with no shadow and without being
 * culled by its visibility test. The texture still comes from the entity's getTexture() value,
 * like the other renderers here.
 */
package net.norbero.invasion.Entities.client.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.CAI.boss.BrokenCataclysmEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.BrokenCataclysmModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BrokenCataclysmRenderer extends MobRenderer<BrokenCataclysmEntity, BrokenCataclysmModel<BrokenCataclysmEntity>> {
    public BrokenCataclysmRenderer(EntityRendererProvider.Context pContext) {
        // A shadow radius of 0 means MobRenderer draws no shadow beneath this entity.
        super(pContext, new BrokenCataclysmModel<>(pContext.m_174023_(ModModelLayers.CATACLYSM_LAYER)), 0f);
    }

    @Override
    public ResourceLocation m_5478_(BrokenCataclysmEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }

    /**
     * Ignores the frustum and the camera coordinates and returns true, so this test never excludes
     * the entity from drawing.
     */
    @Override
    public boolean m_5523_(BrokenCataclysmEntity pLivingEntity, Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
        return true;
    }

    /**
     * Applies the factor 8 uniformly on all three axes before super, so a part one block wide is
     * drawn eight blocks wide. Placing it after super would leave the drawn model unscaled.
     */
    @Override
    public void m_7392_(BrokenCataclysmEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.m_85841_(8f, 8f, 8f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

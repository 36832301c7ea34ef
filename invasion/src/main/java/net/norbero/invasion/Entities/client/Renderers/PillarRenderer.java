/*
 * Renders PillarEntity with a PlantedPillarModel from PILLAR_LAYER and a per-entity texture,
 * enlarged uniformly by 1.35 before MobRenderer draws it.
 */
package net.norbero.invasion.Entities.client.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.SMobs.PillarEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.PlantedPillarModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PillarRenderer extends MobRenderer<PillarEntity, PlantedPillarModel<PillarEntity>> {
    public PillarRenderer(EntityRendererProvider.Context pContext) {
        // 0.5 is the shadow radius handed to MobRenderer.
        super(pContext, new PlantedPillarModel<>(pContext.m_174023_(ModModelLayers.PILLAR_LAYER)), 0.5f);
    }

    /**
     * A getTexture() value of "p" gives invasion:textures/entities/p.png.
     */
    @Override
    public ResourceLocation m_5478_(PillarEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }

    /**
     * Applies 1.35 on every axis, so a part one block wide is drawn 1.35 blocks wide. It is placed
     * ahead of super so the inherited render uses the enlarged pose.
     */
    @Override
    public void m_7392_(PillarEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.m_85841_(1.35f, 1.35f, 1.35f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

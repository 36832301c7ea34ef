/*
 * Renders MonstrosityEntity through MobRenderer with a MonstrosityModel from MONSTROSITY_LAYER and
 * shadow radius 0.6. m_5478_ derives the texture from the entity, and m_7392_ passes factor 0.9 to
 * the pose stack before the superclass draws.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.MonstrosityModel;
import net.norbero.invasion.Entities.SMobs.MonstrosityEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MonstrosityRenderer extends MobRenderer<MonstrosityEntity, MonstrosityModel<MonstrosityEntity>> {
    public MonstrosityRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new MonstrosityModel<>(pContext.m_174023_(ModModelLayers.MONSTROSITY_LAYER)),0.6f);
    }

    @Override
    public ResourceLocation m_5478_(MonstrosityEntity monstrosityEntity) {
        // A null from getTexture() would give textures/entities/null.png, because Java string
        // concatenation turns null into that text.
        return new ResourceLocation("invasion","textures/entities/" + monstrosityEntity.getTexture() + ".png");
    }
    @Override
    public void m_7392_(MonstrosityEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This has to precede super.m_7392_; placed after that call, it would come too late for
        // what the call draws.
        pPoseStack.m_85841_(0.9f, 0.9f, 0.9f);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}

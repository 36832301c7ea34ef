/*
 * Renders SoullessPlayerEntity through MobRenderer with a SoullessPlayerModel from S_PLAYER_LAYER,
 * shadow radius 0.6, and no change to the pose stack.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoullessPlayerModel;
import net.norbero.invasion.Entities.SMobs.SoullessPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SPlayerRenderer extends MobRenderer<SoullessPlayerEntity, SoullessPlayerModel<SoullessPlayerEntity>> {
    public SPlayerRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SoullessPlayerModel<>(pContext.m_174023_(ModModelLayers.S_PLAYER_LAYER)),0.6f);
    }

    @Override
    public ResourceLocation m_5478_(SoullessPlayerEntity monstrosityEntity) {
        // The texture comes from getTexture() on each call; a name that ResourceLocation rejects
        // would make this constructor throw.
        return new ResourceLocation("invasion","textures/entities/" + monstrosityEntity.getTexture() + ".png");
    }
}

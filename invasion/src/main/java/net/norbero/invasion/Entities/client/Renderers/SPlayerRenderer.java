/*
 * Draws SoullessPlayerEntity through MobRenderer with a SoullessPlayerModel from S_PLAYER_LAYER, a
 * 0.6 shadow radius and a per-entity texture, with no added scaling.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.SoullessPlayerEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.SoullessPlayerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SPlayerRenderer extends MobRenderer<SoullessPlayerEntity, SoullessPlayerModel<SoullessPlayerEntity>> {
    public SPlayerRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SoullessPlayerModel<>(pContext.m_174023_(ModModelLayers.S_PLAYER_LAYER)), 0.6f);
    }

    /**
     * The path is invasion:textures/entities/ followed by the getTexture() value and .png;
     * characters a ResourceLocation path rejects make construction throw.
     */
    @Override
    public ResourceLocation m_5478_(SoullessPlayerEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }
}

/*
 * Renders AbominationEntity with a plain MobRenderer: an AbominationModel built from
 * ABOMINATION_LAYER, shadow radius 0.45, and the inherited m_7392_ left unchanged.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.AbominationModel;
import net.norbero.invasion.Entities.SMobs.AbominationEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AbominationRenderer extends MobRenderer<AbominationEntity, AbominationModel<AbominationEntity>> {
    public AbominationRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new AbominationModel<>(pContext.m_174023_(ModModelLayers.ABOMINATION_LAYER)),0.45f);
    }

    @Override
    public ResourceLocation m_5478_(AbominationEntity monstrosityEntity) {
        // The path is namespace "invasion" plus textures/entities/<getTexture()>.png; a name with
        // characters that ResourceLocation rejects makes this constructor throw.
        return new ResourceLocation("invasion","textures/entities/" + monstrosityEntity.getTexture() + ".png");
    }

}

/*
 * Draws AbominationEntity with MobRenderer's standard pipeline, using an AbominationModel built
 * from ABOMINATION_LAYER and a texture chosen per entity; unlike some sibling renderers it applies
 * no extra pose transform.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.AbominationEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.AbominationModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AbominationRenderer extends MobRenderer<AbominationEntity, AbominationModel<AbominationEntity>> {
    public AbominationRenderer(EntityRendererProvider.Context pContext) {
        // 0.45 is the shadow radius, smaller than the 0.6 most renderers here use.
        super(pContext, new AbominationModel<>(pContext.m_174023_(ModModelLayers.ABOMINATION_LAYER)), 0.45f);
    }

    /**
     * Builds the path from getTexture() on each call, so a value of "b" yields
     * invasion:textures/entities/b.png.
     */
    @Override
    public ResourceLocation m_5478_(AbominationEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }
}

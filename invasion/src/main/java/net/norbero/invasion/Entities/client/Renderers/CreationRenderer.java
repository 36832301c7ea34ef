/*
 * Draws CreationEntity through MobRenderer using a CreationModel built from CREATION_LAYER and a
 * per-entity texture, with no added scaling.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.SMobs.CreationEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.CreationModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CreationRenderer extends MobRenderer<CreationEntity, CreationModel<CreationEntity>> {
    public CreationRenderer(EntityRendererProvider.Context pContext) {
        // 0.95 is the shadow radius, second only to the 1.2 used for EvolvedThreatEntity among
        // these renderers.
        super(pContext, new CreationModel<>(pContext.m_174023_(ModModelLayers.CREATION_LAYER)), 0.95f);
    }

    /**
     * A getTexture() value of "c" resolves to invasion:textures/entities/c.png; the location is
     * rebuilt on every call.
     */
    @Override
    public ResourceLocation m_5478_(CreationEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }
}

/*
 * Renders QuadrupedNightmareEntity through MobRenderer with a QuadrupedNightmareModel from
 * QUADRUPED_LAYER and shadow radius 0.6, leaving m_7392_ as inherited.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.QuadrupedNightmareModel;
import net.norbero.invasion.Entities.SMobs.QuadrupedNightmareEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class QuadrupedNightmareRenderer extends MobRenderer<QuadrupedNightmareEntity, QuadrupedNightmareModel<QuadrupedNightmareEntity>> {
    public QuadrupedNightmareRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new QuadrupedNightmareModel<>(pContext.m_174023_(ModModelLayers.QUADRUPED_LAYER)),0.6f);
    }

    @Override
    public ResourceLocation m_5478_(QuadrupedNightmareEntity monstrosityEntity) {
        // The entity's getTexture() result picks the file, so "x" resolves to
        // invasion:textures/entities/x.png.
        return new ResourceLocation("invasion","textures/entities/" + monstrosityEntity.getTexture() + ".png");
    }
}

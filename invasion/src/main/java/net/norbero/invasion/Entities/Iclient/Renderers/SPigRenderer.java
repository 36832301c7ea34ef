/*
 * Renders SoullessPigEntity through MobRenderer with a SoullessPigModel from S_PIG_LAYER and
 * shadow radius 0.5, leaving m_7392_ inherited.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.SoullessPigModel;
import net.norbero.invasion.Entities.SMobs.SoullessPigEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SPigRenderer extends MobRenderer<SoullessPigEntity, SoullessPigModel<SoullessPigEntity>> {
    public SPigRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SoullessPigModel<>(pContext.m_174023_(ModModelLayers.S_PIG_LAYER)),0.5f);
    }

    @Override
    public ResourceLocation m_5478_(SoullessPigEntity entity) {
        // getTexture() names the file, so "x" maps to invasion:textures/entities/x.png.
        return new ResourceLocation("invasion","textures/entities/" + entity.getTexture() + ".png");
    }
}

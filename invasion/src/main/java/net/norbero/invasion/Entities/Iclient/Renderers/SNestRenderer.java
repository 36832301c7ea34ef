/*
 * Renders SoulNestEntity through MobRenderer with a SoulNestModel from S_NEST_LAYER, shadow radius
 * 0.6, and the inherited m_7392_.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoulNestModel;
import net.norbero.invasion.Entities.SMobs.SoulNestEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SNestRenderer extends MobRenderer<SoulNestEntity, SoulNestModel<SoulNestEntity>> {
    public SNestRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SoulNestModel<>(pContext.m_174023_(ModModelLayers.S_NEST_LAYER)),0.6f);
    }

    @Override
    public ResourceLocation m_5478_(SoulNestEntity entity) {
        // The path is rebuilt from getTexture() on each call, under textures/entities/.
        return new ResourceLocation("invasion","textures/entities/" + entity.getTexture() + ".png");
    }
}

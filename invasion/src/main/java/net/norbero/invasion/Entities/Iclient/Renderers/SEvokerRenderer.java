/*
 * Renders SoullessEvokerEntity through MobRenderer with a SoullessEvokerModel from S_EVOKER_LAYER,
 * shadow radius 0.6, and no m_7392_ override.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoullessEvokerModel;
import net.norbero.invasion.Entities.SMobs.SoullessEvokerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SEvokerRenderer extends MobRenderer<SoullessEvokerEntity, SoullessEvokerModel<SoullessEvokerEntity>> {
    public SEvokerRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SoullessEvokerModel<>(pContext.m_174023_(ModModelLayers.S_EVOKER_LAYER)),0.6f);
    }

    @Override
    public ResourceLocation m_5478_(SoullessEvokerEntity entity) {
        // The output of getTexture() becomes the file name: textures/entities/<name>.png under
        // "invasion".
        return new ResourceLocation("invasion","textures/entities/" + entity.getTexture() + ".png");
    }
}

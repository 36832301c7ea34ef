/*
 * Draws SoullessEvokerEntity through MobRenderer with a SoullessEvokerModel from S_EVOKER_LAYER, a
 * 0.6 shadow radius and a texture chosen per entity, with no pose changes.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.SoullessEvokerEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoullessEvokerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SEvokerRenderer extends MobRenderer<SoullessEvokerEntity, SoullessEvokerModel<SoullessEvokerEntity>> {
    public SEvokerRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SoullessEvokerModel<>(pContext.m_174023_(ModModelLayers.S_EVOKER_LAYER)), 0.6f);
    }

    /**
     * A getTexture() value of "e" maps to invasion:textures/entities/e.png; the string is read
     * fresh on each call.
     */
    @Override
    public ResourceLocation m_5478_(SoullessEvokerEntity entity) {
        return new ResourceLocation("invasion", "textures/entities/" + entity.getTexture() +  ".png");
    }
}

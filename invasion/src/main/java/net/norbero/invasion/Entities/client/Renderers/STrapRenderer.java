/*
 * Draws SoullessTrapEntity with a SoullessTrapModel from S_TRAP_LAYER and a texture picked by the
 * entity, unscaled.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.SoullessTrapEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.SoullessTrapModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class STrapRenderer extends MobRenderer<SoullessTrapEntity, SoullessTrapModel<SoullessTrapEntity>> {
    public STrapRenderer(EntityRendererProvider.Context pContext) {
        // 0.75 is the shadow radius.
        super(pContext, new SoullessTrapModel<>(pContext.m_174023_(ModModelLayers.S_TRAP_LAYER)), 0.75f);
    }

    /**
     * A getTexture() value of "t" resolves to invasion:textures/entities/t.png, rebuilt on each
     * call.
     */
    @Override
    public ResourceLocation m_5478_(SoullessTrapEntity entity) {
        return new ResourceLocation("invasion", "textures/entities/" + entity.getTexture() +  ".png");
    }
}

/*
 * Draws SoulNestEntity with a SoulNestModel from S_NEST_LAYER, a 0.6 shadow radius and a
 * per-entity texture, relying on MobRenderer for all other rendering.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.SoulNestEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoulNestModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SNestRenderer extends MobRenderer<SoulNestEntity, SoulNestModel<SoulNestEntity>> {
    public SNestRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SoulNestModel<>(pContext.m_174023_(ModModelLayers.S_NEST_LAYER)), 0.6f);
    }

    /**
     * The result is invasion:textures/entities/ followed by the getTexture() value and .png, so a
     * value of "n" gives n.png in that folder.
     */
    @Override
    public ResourceLocation m_5478_(SoulNestEntity entity) {
        return new ResourceLocation("invasion", "textures/entities/" + entity.getTexture() +  ".png");
    }
}

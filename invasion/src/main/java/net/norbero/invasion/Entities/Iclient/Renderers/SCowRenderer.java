/*
 * Renders SoullessCowEntity through MobRenderer with a SoullessCowModel from S_COW_LAYER, shadow
 * radius 0.65, and the inherited m_7392_.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoullessCowModel;
import net.norbero.invasion.Entities.SMobs.SoullessCowEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SCowRenderer extends MobRenderer<SoullessCowEntity, SoullessCowModel<SoullessCowEntity>> {
    public SCowRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SoullessCowModel<>(pContext.m_174023_(ModModelLayers.S_COW_LAYER)),0.65f);
    }

    @Override
    public ResourceLocation m_5478_(SoullessCowEntity entity) {
        // The texture is textures/entities/<getTexture()>.png under "invasion", read on every
        // call.
        return new ResourceLocation("invasion","textures/entities/" + entity.getTexture() + ".png");
    }
}

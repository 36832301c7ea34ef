/*
 * Draws SoullessCowEntity using a SoullessCowModel from S_COW_LAYER, a 0.65 shadow radius and a
 * texture named by the entity; MobRenderer does the rest unchanged.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.SoullessCowEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.SoullessCowModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SCowRenderer extends MobRenderer<SoullessCowEntity, SoullessCowModel<SoullessCowEntity>> {
    public SCowRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SoullessCowModel<>(pContext.m_174023_(ModModelLayers.S_COW_LAYER)), 0.65f);
    }

    /**
     * A getTexture() value of "s" yields invasion:textures/entities/s.png; uppercase letters or
     * spaces in that value make the ResourceLocation constructor throw.
     */
    @Override
    public ResourceLocation m_5478_(SoullessCowEntity entity) {
        return new ResourceLocation("invasion", "textures/entities/" + entity.getTexture() +  ".png");
    }
}

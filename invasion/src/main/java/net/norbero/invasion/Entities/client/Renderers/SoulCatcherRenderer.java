/*
 * Draws SoulCatcherEntity using a SoulCatcherModel from S_CATCHER_LAYER and a per-entity texture,
 * with MobRenderer's standard drawing.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.SoulCatcherEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.SoulCatcherModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SoulCatcherRenderer extends MobRenderer<SoulCatcherEntity, SoulCatcherModel<SoulCatcherEntity>> {
    public SoulCatcherRenderer(EntityRendererProvider.Context pContext) {
        // 0.25 is the smallest shadow radius among these renderers, apart from the zero used for
        // BrokenCataclysmEntity.
        super(pContext, new SoulCatcherModel<>(pContext.m_174023_(ModModelLayers.S_CATCHER_LAYER)), 0.25f);
    }

    /**
     * A getTexture() value of "u" maps to invasion:textures/entities/u.png.
     */
    @Override
    public ResourceLocation m_5478_(SoulCatcherEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }
}

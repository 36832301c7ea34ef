/*
 * Sets up a MobRenderer for BrokenCataclysmEntity with a model from CATACLYSM_LAYER, shadow radius
 * 0.0 and a per-entity texture path. Its m_5523_ answers false for any frustum and camera
 * position.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.BrokenCataclysmModel;
import net.norbero.invasion.Entities.SMobs.boss.BrokenCataclysmEntity;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BrokenCataclysmRenderer extends MobRenderer<BrokenCataclysmEntity, BrokenCataclysmModel<BrokenCataclysmEntity>> {
    public BrokenCataclysmRenderer(EntityRendererProvider.Context pContext) {
        // 0.0 is the lowest shadow radius among the MobRenderer subclasses shown; the others use
        // 0.45 to 1.2.
        super(pContext, new BrokenCataclysmModel<>(pContext.m_174023_(ModModelLayers.CATACLYSM_LAYER)),0.0f);
    }

    @Override
    public ResourceLocation m_5478_(BrokenCataclysmEntity monstrosityEntity) {
        return new ResourceLocation("invasion","textures/entities/" + monstrosityEntity.getTexture() + ".png");
    }
    @Override
    public boolean m_5523_(BrokenCataclysmEntity pLivingEntity, Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
        return false; // never rendered
    }
}

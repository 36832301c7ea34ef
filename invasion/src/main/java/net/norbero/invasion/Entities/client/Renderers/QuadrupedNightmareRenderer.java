/*
 * Draws QuadrupedNightmareEntity through MobRenderer with a QuadrupedNightmareModel from
 * QUADRUPED_LAYER, a 0.6 shadow radius and a texture picked per entity, with no extra transform.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.QuadrupedNightmareEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.QuadrupedNightmareModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class QuadrupedNightmareRenderer extends MobRenderer<QuadrupedNightmareEntity, QuadrupedNightmareModel<QuadrupedNightmareEntity>> {
    public QuadrupedNightmareRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new QuadrupedNightmareModel<>(pContext.m_174023_(ModModelLayers.QUADRUPED_LAYER)), 0.6f);
    }

    /**
     * A getTexture() value of "q" maps to invasion:textures/entities/q.png; the path changes
     * between frames whenever that value changes.
     */
    @Override
    public ResourceLocation m_5478_(QuadrupedNightmareEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }
}

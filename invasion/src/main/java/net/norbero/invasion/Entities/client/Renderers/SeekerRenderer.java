/*
 * Draws SeekerEntity through MobRenderer using a PsychoticSeeker model built from SEEKER_LAYER, a
 * 0.6 shadow radius and a texture chosen per entity.
 */
package net.norbero.invasion.Entities.client.Renderers;

import net.norbero.invasion.Entities.CAI.SeekerEntity;
import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.PsychoticSeeker;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SeekerRenderer extends MobRenderer<SeekerEntity, PsychoticSeeker<SeekerEntity>> {
    public SeekerRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new PsychoticSeeker<>(pContext.m_174023_(ModModelLayers.SEEKER_LAYER)), 0.6f);
    }

    /**
     * Returns invasion:textures/entities/ followed by the getTexture() value and .png, so a value
     * of "k" gives k.png in that folder.
     */
    @Override
    public ResourceLocation m_5478_(SeekerEntity monstrosityEntity) {
        return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() +  ".png");
    }
}

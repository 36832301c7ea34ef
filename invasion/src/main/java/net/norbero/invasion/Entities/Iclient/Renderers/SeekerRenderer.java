/*
 * Client renderer for SeekerEntity that uses a PsychoticSeeker model built from the context's
 * SEEKER_LAYER part and a 0.6 shadow radius. The texture is picked per entity.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.PsychoticSeeker;
import net.norbero.invasion.Entities.SMobs.SeekerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SeekerRenderer extends MobRenderer<SeekerEntity, PsychoticSeeker<SeekerEntity>> {
	
	public SeekerRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new PsychoticSeeker<SeekerEntity>(pContext.m_174023_(ModModelLayers.SEEKER_LAYER)), 0.6F);
	}

	@Override
	public ResourceLocation m_5478_(SeekerEntity monstrosityEntity){
		// The folder and .png are added here, so getTexture must return only the bare file name,
		// e.g. "seeker" gives invasion:textures/entities/seeker.png.
		return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() + ".png");
	}
}

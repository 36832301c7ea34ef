/*
 * Client renderer for SinnerEntity that uses a SinnerModel built from the context's SINNER_LAYER
 * part and a 0.65 shadow radius. Its texture follows the entity's own getTexture value.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SinnerModel;
import net.norbero.invasion.Entities.SMobs.SinnerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SinnerRenderer extends MobRenderer<SinnerEntity, SinnerModel<SinnerEntity>> {
	
	public SinnerRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new SinnerModel<SinnerEntity>(pContext.m_174023_(ModModelLayers.SINNER_LAYER)), 0.65F);
	}

	@Override
	public ResourceLocation m_5478_(SinnerEntity monstrosityEntity) {
		// Each call builds a fresh location from the entity's current texture name, e.g. "sinner"
		// maps to invasion:textures/entities/sinner.png.
		return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() + ".png");
	}
}

/*
 * Client renderer for ThreatEntity that uses a ThreatModel from the context's NTHREAT_LAYER part
 * and a 0.6 shadow radius. The texture is chosen per entity.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.ThreatModel;
import net.norbero.invasion.Entities.SMobs.ThreatEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ThreatRenderer extends MobRenderer<ThreatEntity, ThreatModel<ThreatEntity>> {
	
	public ThreatRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new ThreatModel<ThreatEntity>(pContext.m_174023_(ModModelLayers.NTHREAT_LAYER)), 0.6F);
	}

	@Override
	public ResourceLocation m_5478_(ThreatEntity monstrosityEntity) {
		// The path is built from the entity's current texture name, e.g. "threat" gives
		// invasion:textures/entities/threat.png.
		return new ResourceLocation("invasion", "textures/entities/" + monstrosityEntity.getTexture() + ".png");
	}
}

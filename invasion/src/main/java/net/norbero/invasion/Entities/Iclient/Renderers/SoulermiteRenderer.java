/*
 * Client renderer for SoulerMiteEntity that uses a SoulermiteModel from the context's SOULERMITE
 * part and a 0.2 shadow radius. The texture is taken from each entity's getTexture result.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoulermiteModel;
import net.norbero.invasion.Entities.SMobs.SoulerMiteEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SoulermiteRenderer extends MobRenderer<SoulerMiteEntity, SoulermiteModel<SoulerMiteEntity>> {
	
	public SoulermiteRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new SoulermiteModel<SoulerMiteEntity>(pContext.m_174023_(ModModelLayers.SOULERMITE)), 0.2F);
	}

	@Override
	public ResourceLocation m_5478_(SoulerMiteEntity soldierEntity) {
		// The name from getTexture is wrapped as invasion:textures/entities/<name>.png, so it must
		// not already include a folder or extension.
		return new ResourceLocation("invasion", "textures/entities/" + soldierEntity.getTexture() + ".png");
	}
}

/*
 * Client renderer for SoulSkullEntity that uses a SoulSkullModel from the context's S_SKULL_LAYER
 * part and a small 0.2 shadow radius. The texture is chosen per entity.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoulSkullModel;
import net.norbero.invasion.Entities.SMobs.SoulSkullEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SoulSkullRenderer extends MobRenderer<SoulSkullEntity, SoulSkullModel<SoulSkullEntity>> {
	
	public SoulSkullRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new SoulSkullModel<SoulSkullEntity>(pContext.m_174023_(ModModelLayers.S_SKULL_LAYER)), 0.2F);
	}

	@Override
	public ResourceLocation m_5478_(SoulSkullEntity soldierEntity) {
		// The entity supplies only the bare name, and the path is built around it, e.g. "skull"
		// gives invasion:textures/entities/skull.png.
		return new ResourceLocation("invasion", "textures/entities/" + soldierEntity.getTexture() + ".png");
	}
}

/*
 * Client renderer for SoulPodEntity that uses a SoulpodModel from the context's S_POD_LAYER part
 * and a 0.2 shadow radius. Its texture is chosen per entity.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoulpodModel;
import net.norbero.invasion.Entities.SMobs.SoulPodEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SoulpodRenderer extends MobRenderer<SoulPodEntity, SoulpodModel<SoulPodEntity>> {
	
	public SoulpodRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new SoulpodModel<SoulPodEntity>(pContext.m_174023_(ModModelLayers.S_POD_LAYER)), 0.2F);
	}

	@Override
	public ResourceLocation m_5478_(SoulPodEntity soldierEntity) {
		// A getTexture value of "pod" resolves to invasion:textures/entities/pod.png, and it is
		// re-read on every call.
		return new ResourceLocation("invasion", "textures/entities/" + soldierEntity.getTexture() + ".png");
	}
}

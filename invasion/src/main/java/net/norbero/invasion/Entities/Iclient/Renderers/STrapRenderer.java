/*
 * Draws the soulless trap mob on the client from a SoullessTrapModel built on the part the context
 * supplies for S_TRAP_LAYER, with a 0.75 shadow radius. The texture is chosen per entity from
 * whatever getTexture returns.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoullessTrapModel;
import net.norbero.invasion.Entities.SMobs.SoullessTrapEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class STrapRenderer extends MobRenderer<SoullessTrapEntity, SoullessTrapModel<SoullessTrapEntity>> {
	
	public STrapRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new SoullessTrapModel<SoullessTrapEntity>(pContext.m_174023_(ModModelLayers.S_TRAP_LAYER)), 0.75F);
	}

	@Override
	public ResourceLocation m_5478_(SoullessTrapEntity pEntity) {
		// A getTexture result of "trap" becomes invasion:textures/entities/trap.png, so the name
		// must carry neither folder nor extension.
		return new ResourceLocation("invasion", "textures/entities/" + pEntity.getTexture() + ".png");
	}
}

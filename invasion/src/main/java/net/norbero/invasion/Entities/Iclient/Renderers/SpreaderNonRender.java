/*
 * Gives SpreaderEntity a renderer with no model of its own, built on the plain EntityRenderer
 * base.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import net.norbero.invasion.Entities.NormalEntities.SpreaderEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class SpreaderNonRender extends EntityRenderer<SpreaderEntity> {

	public SpreaderNonRender(EntityRendererProvider.Context pContext) {
		super(pContext);
	}

	@Override
	public ResourceLocation m_5478_(SpreaderEntity spreaderEntity) {
		// Null is returned because this renderer has no model to put a texture on.
		return null;
	}
}

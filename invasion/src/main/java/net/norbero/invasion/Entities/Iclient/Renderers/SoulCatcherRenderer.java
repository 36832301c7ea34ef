/*
 * Renders SoulCatcherEntity enlarged by 1.2, with a fixed lighting value and an extra SoullessGlow
 * layer drawn over the per-entity base texture. The constructor attaches the glow layer once. The
 * render override scales the pose stack and then hands off to MobRenderer, so everything the
 * parent draws is enlarged.
 */
package net.norbero.invasion.Entities.Iclient.Renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.SoulCatcherModel;
import net.norbero.invasion.Entities.Iclient.SoullessGlow;
import net.norbero.invasion.Entities.SMobs.SoulCatcherEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class SoulCatcherRenderer extends MobRenderer<SoulCatcherEntity, SoulCatcherModel<SoulCatcherEntity>> {

	public SoulCatcherRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new SoulCatcherModel<>(pContext.m_174023_(ModModelLayers.S_CATCHER_LAYER)), 0.25F);
		// Every soul catcher shares this single glow texture, unlike the base texture, which comes
		// from each entity.
		this.m_115326_(new SoullessGlow<>(this, new ResourceLocation("invasion", "textures/entities/glow/bhoul_glow.png")));
	}

	@Override
	public ResourceLocation m_5478_(SoulCatcherEntity soulCatcherEntity) {
		return new ResourceLocation("invasion", "textures/entities/" + soulCatcherEntity.getTexture() + ".png");
	}

	@Override
	protected int m_6086_(SoulCatcherEntity pEntity, BlockPos pPos) {
		// Always returns 15, whatever the entity or position, so this lighting value never changes
		// with where the mob stands.
		return 15;
	}

	@Override
	public void m_7392_(@NotNull SoulCatcherEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
		// The scale has to come before the super call to affect the drawing. A model one block
		// tall is drawn 1.2 blocks tall, and it is widened equally.
		pPoseStack.m_85841_(1.2F, 1.2F, 1.2F);
		super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
	}
}

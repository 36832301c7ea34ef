/*
 * Adds a second pass over the parent renderer's model, using a texture given at construction and
 * drawn with RenderType.m_110488_. It uses a fixed packed light of 15728640 in place of the
 * packedLight passed in. A null location makes the layer draw nothing. The model is drawn in
 * whatever pose it already holds, since this layer does no posing of its own.
 */
package net.norbero.invasion.Entities.Iclient;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SoullessGlow<T extends LivingEntity, M extends HierarchicalModel<T>> extends RenderLayer<T, M> {
    private final ResourceLocation GlowTexture;

    public SoullessGlow(RenderLayerParent<T, M> pRenderer, ResourceLocation location) {
        super(pRenderer);
        this.GlowTexture = location;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (GlowTexture != null) {
            VertexConsumer consumidor = multiBufferSource.m_6299_(RenderType.m_110488_(GlowTexture));
            // Colour factors of 1 with full alpha apply no tint, so the texture's own colours show
            // as they are.
            this.m_117386_().m_7695_(poseStack, consumidor, 15728640, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}

// Plain stand-in for the host's class net.minecraft.client.renderer.entity.EntityRenderer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.AABB;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.m_174022_();
    }

    // The light at the entity's eyes (its light probe position): block light in the low bits, sky light high.
    public final int m_114505_(T entity, float partialTick) {
        BlockPos pos = BlockPos.m_274446_(entity.m_20299_(partialTick));
        return m_6086_(entity, pos) << 4 | m_114508_(entity, pos) << 20;
    }

    protected int m_114508_(T entity, BlockPos pos) {
        return entity.m_9236_().m_45517_(LightLayer.SKY, pos);
    }

    protected int m_6086_(T entity, BlockPos pos) {
        return entity.m_6060_() ? 15 : entity.m_9236_().m_45517_(LightLayer.BLOCK, pos);
    }

    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) {
        // Unlike the game, the entity's own distance test, its no-culling flag and the empty-box
        // fallback are skipped.
        AABB box = entity.m_20191_();
        return frustum.m_113029_(new AABB(box.f_82288_ - 0.5D, box.f_82289_ - 0.5D, box.f_82290_ - 0.5D,
                box.f_82291_ + 0.5D, box.f_82292_ + 0.5D, box.f_82293_ + 0.5D));
    }

    // The base render only draws a name tag, and nothing is drawn here.
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }

    public abstract ResourceLocation m_5478_(T entity);
}

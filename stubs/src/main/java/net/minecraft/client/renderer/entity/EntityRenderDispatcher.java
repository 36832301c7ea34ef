// Plain stand-in for the host's class net.minecraft.client.renderer.entity.EntityRenderDispatcher (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final ItemRenderer itemRenderer;
    private final EntityModelSet entityModels;
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();

    public EntityRenderDispatcher(ItemRenderer itemRenderer, EntityModelSet entityModels) {
        this.itemRenderer = itemRenderer;
        this.entityModels = entityModels;
    }

    // Creates every registered renderer (the game does it on resource reload); plain name.
    public void reload() {
        renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context(this, itemRenderer, entityModels));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        // Looks up by entity type alone; the game picks a player's renderer by skin model.
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    public <E extends Entity> boolean m_114397_(E entity, Frustum frustum, double camX, double camY, double camZ) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        return renderer != null && renderer.m_5523_(entity, frustum, camX, camY, camZ);
    }

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float rotationYaw, float partialTick,
                                             PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) {
            throw new IllegalStateException("No renderer for " + entity.m_6095_());
        }
        // Only pushes, translates and calls the renderer, while the game's render also adds the
        // renderer's offset and draws shadow, fire and hitboxes.
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, rotationYaw, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }

    // Plain accessor.
    public Map<EntityType<?>, EntityRenderer<?>> getRenderers() {
        return renderers;
    }
}

// Plain stand-in for the host's class net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

public class BlockEntityRenderDispatcher {
    private final ItemRenderer itemRenderer;
    private final EntityModelSet entityModels;
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of();
    // Camera position of the frame being drawn, set by each frame.
    public Vec3 cameraPos = new Vec3(0.0D, 0.0D, 0.0D);

    public BlockEntityRenderDispatcher(ItemRenderer itemRenderer, EntityModelSet entityModels) {
        this.itemRenderer = itemRenderer;
        this.entityModels = entityModels;
    }

    // Creates every registered renderer (the game does it on resource reload); plain name.
    public void reload() {
        renderers = BlockEntityRenderers.m_173598_(new BlockEntityRendererProvider.Context(this, itemRenderer, entityModels));
    }

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
    }

    public <E extends BlockEntity> void m_112267_(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        BlockEntityRenderer<E> renderer = m_112265_(blockEntity);
        // Unlike the game, a block entity without a level or whose type does not fit its block
        // state is still drawn.
        if (renderer != null && renderer.m_142756_(blockEntity, cameraPos)) {
            // LevelRenderer.getLightColor: the level's sky and block light at the block (full bright without a level)
            Level level = blockEntity.m_58904_();
            BlockPos pos = blockEntity.m_58899_();
            int light = level == null ? 15 << 20 | 15 << 4 : level.m_45517_(LightLayer.SKY, pos) << 20 | level.m_45517_(LightLayer.BLOCK, pos) << 4;
            renderer.m_6922_(blockEntity, partialTick, poseStack, buffer, light, OverlayTexture.f_118083_);
        }
    }

    // Plain accessor.
    public Map<BlockEntityType<?>, BlockEntityRenderer<?>> getRenderers() {
        return renderers;
    }
}

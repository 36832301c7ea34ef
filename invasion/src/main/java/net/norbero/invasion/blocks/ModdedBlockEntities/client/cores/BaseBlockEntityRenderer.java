package net.norbero.invasion.blocks.ModdedBlockEntities.client.cores;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Draws a BlockEntityModel on its block. It is its own provider, so one instance can be handed to
 * the renderer registration and is used for every block entity of the type.
 */
public abstract class BaseBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T>, BlockEntityRendererProvider<T> {
    protected final BlockEntityModel<T> model;

    public BaseBlockEntityRenderer(BlockEntityModel<T> model) {
        this.model = model;
    }

    /**
     * Called on every frame for each block entity, so the texture may differ from one block to
     * another.
     */
    public abstract ResourceLocation getTexture(T block);

    @Override
    public BlockEntityRenderer<T> m_173570_(BlockEntityRendererProvider.Context context) {
        // Every context gets this one instance, so the model and its posed parts are shared by all
        // block entities of the type. Per-block state belongs in the block entity.
        return this;
    }

    @Override
    public void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Without a level the model is posed at age 0.
        float ageInTicks = (blockEntity.m_58904_() == null ? 0L : blockEntity.m_58904_().m_46467_()) + partialTick;
        poseStack.m_85836_();
        // Model space is upside down like an entity model's: centre on the block and flip, so a
        // part at y 24 sits on the block's floor.
        poseStack.m_85837_(0.5D, 1.5D, 0.5D);
        poseStack.m_85841_(1.0F, -1.0F, -1.0F);
        this.model.setupAnim(blockEntity, ageInTicks);
        VertexConsumer consumer = buffer.m_6299_(this.model.m_103119_(this.getTexture(blockEntity)));
        this.model.m_7695_(poseStack, consumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
        // Must pair with the push at the start of this method, or the translate and flip leak into
        // whatever is drawn next.
        poseStack.m_85849_();
    }
}

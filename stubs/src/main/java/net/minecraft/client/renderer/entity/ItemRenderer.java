// Plain stand-in for the host's class net.minecraft.client.renderer.entity.ItemRenderer (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    // Item models are not drawn; plain signature without the display context.
    public void renderStatic(ItemStack stack, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffer) {
    }
}

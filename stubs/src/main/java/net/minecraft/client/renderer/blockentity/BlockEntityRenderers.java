// Plain stand-in for the host's class net.minecraft.client.renderer.blockentity.BlockEntityRenderers (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.renderer.blockentity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> m_173598_(BlockEntityRendererProvider.Context context) {
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new LinkedHashMap<>();
        PROVIDERS.forEach((type, provider) -> {
            // a type dropped from the registry (a restart in the same JVM) gets no renderer
            if (ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type) == null) {
                return;
            }
            try {
                renderers.put(type, provider.m_173570_(context));
            } catch (Exception e) {
                // The game names the failing type by its registry key in this message.
                throw new IllegalStateException("Failed to create model for " + type, e);
            }
        });
        return renderers;
    }
}

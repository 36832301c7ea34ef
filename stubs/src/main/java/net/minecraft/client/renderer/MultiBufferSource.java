// Plain stand-in for the host's class net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);

    // Hands out consumers that draw nothing and records which render types were asked for.
    class BufferSource implements MultiBufferSource {
        private static final VertexConsumer NOTHING = new VertexConsumer() { };
        private final List<RenderType> requested = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            requested.add(renderType);
            return NOTHING;
        }

        /**
         * Only forgets the record; the game draws buffered vertices here.
         */
        public void m_109911_() {
            requested.clear();
        }

        // Plain accessor.
        public List<RenderType> getRequested() {
            return requested;
        }
    }
}

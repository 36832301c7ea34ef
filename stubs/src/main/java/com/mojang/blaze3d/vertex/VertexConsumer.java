// Plain stand-in for the host's class com.mojang.blaze3d.vertex.VertexConsumer (Minecraft 1.20.1), written from the mod's callers.
package com.mojang.blaze3d.vertex;

// Nothing is drawn, so a consumer takes no vertices here.
public interface VertexConsumer {
}

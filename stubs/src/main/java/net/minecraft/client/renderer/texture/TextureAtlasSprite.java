// Plain stand-in for the host's class net.minecraft.client.renderer.texture.TextureAtlasSprite (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

// A sprite is only its texture id here; no atlas is stitched.
public class TextureAtlasSprite {
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name.toString();
    }
}

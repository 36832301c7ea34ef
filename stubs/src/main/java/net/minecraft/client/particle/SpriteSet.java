// Plain stand-in for the host's class net.minecraft.client.particle.SpriteSet (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
    TextureAtlasSprite m_213979_(RandomSource random);
}

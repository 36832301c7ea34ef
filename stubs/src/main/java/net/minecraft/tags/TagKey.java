// Plain stand-in for the host's class net.minecraft.tags.TagKey (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// A registry key plus a tag id; its contents come from TagLoader
public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // New record each call; the game interns tag keys, so compare these with equals, not ==.
        return new TagKey<>(registry, location);
    }

    @Override
    public String toString() {
        return "TagKey[" + this.f_203867_.m_135782_() + " / " + this.f_203868_ + "]";
    }
}

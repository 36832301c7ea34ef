// Plain stand-in for the host's class net.minecraftforge.registries.ForgeRegistries (Forge), written from the mod's callers.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * The game's registries. Only the registry keys are touched here (no vanilla constant class), so
 * that {@code Blocks}, {@code Items}... can register into these at their class initialisation.
 */
public class ForgeRegistries {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    // creation order = registration order of the launcher's RegisterEvents
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create(Registries.f_256840_);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = create(Registries.f_256929_);
    public static final IForgeRegistry<Block> BLOCKS = create(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = create(Registries.f_256913_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create(Registries.f_256939_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create(Registries.f_256922_);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = create(Registries.f_256890_);

    static {
        create(Registries.f_279569_);
    }

    private static synchronized <T> ForgeRegistry<T> create(ResourceKey<Registry<T>> key) {
        ForgeRegistry<T> registry = new ForgeRegistry<>(key);
        REGISTRIES.put(key, registry);
        return registry;
    }

    /** Plain: the registry with that key (made on first use for a registry without a field, e.g. creative tabs). */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ForgeRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        ForgeRegistry<?> registry = REGISTRIES.get(key);
        return registry != null ? (ForgeRegistry<T>) registry : create((ResourceKey<Registry<T>>) key);
    }

    /** Plain: every registry, in the order the launcher fires their RegisterEvents. */
    public static synchronized List<ForgeRegistry<?>> all() {
        return new ArrayList<>(REGISTRIES.values());
    }
}

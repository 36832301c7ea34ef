// Plain stand-in for the host's class net.minecraft.core.registries.Registries (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The keys of the registries. */
public class Registries {
    /** BLOCK */
    public static final ResourceKey<Registry<Block>> f_256747_ = createRegistryKey("block");
    /** ITEM */
    public static final ResourceKey<Registry<Item>> f_256913_ = createRegistryKey("item");
    /** ENTITY_TYPE */
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = createRegistryKey("entity_type");
    /** MOB_EFFECT */
    public static final ResourceKey<Registry<MobEffect>> f_256929_ = createRegistryKey("mob_effect");
    /** SOUND_EVENT */
    public static final ResourceKey<Registry<SoundEvent>> f_256840_ = createRegistryKey("sound_event");
    /** PARTICLE_TYPE */
    public static final ResourceKey<Registry<ParticleType<?>>> f_256890_ = createRegistryKey("particle_type");
    /** BLOCK_ENTITY_TYPE */
    public static final ResourceKey<Registry<BlockEntityType<?>>> f_256922_ = createRegistryKey("block_entity_type");
    /** CREATIVE_MODE_TAB */
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = createRegistryKey("creative_mode_tab");
    /** DAMAGE_TYPE */
    public static final ResourceKey<Registry<DamageType>> f_268580_ = createRegistryKey("damage_type");

    private static <T> ResourceKey<Registry<T>> createRegistryKey(String name) {
        return ResourceKey.m_135788_(new ResourceLocation(name));
    }
}

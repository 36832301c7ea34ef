package net.norbero.invasion.sounds;

import net.norbero.invasion.Invasion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sound events of the mod. Each id must also have an entry in the mod's sounds.json, or the event
 * plays nothing.
 */
public class SoulSoundHandler {
    /**
     * Bound to Invasion.MOD_ID, so every id below lands in the invasion namespace.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, Invasion.MOD_ID);

    /**
     * Each sound is a variable-range event named invasion:<id>; the registry id and the sound's
     * own location are the same string.
     */
    public static final RegistryObject<SoundEvent> SOULLESS_LIVING =
            SOUND_EVENTS.register("soulless_living",
                    () -> SoundEvent.m_262824_(new ResourceLocation(Invasion.MOD_ID, "soulless_living")));

    /**
     * Same pattern as SOULLESS_LIVING. The registry name and the location string must stay
     * identical.
     */
    public static final RegistryObject<SoundEvent> SOULLESS_HURT =
            SOUND_EVENTS.register("soulless_hurt",
                    () -> SoundEvent.m_262824_(new ResourceLocation(Invasion.MOD_ID, "soulless_hurt")));

    public static final RegistryObject<SoundEvent> SOULLESS_DEATH =
            SOUND_EVENTS.register("soulless_death",
                    () -> SoundEvent.m_262824_(new ResourceLocation(Invasion.MOD_ID, "soulless_death")));

    /**
     * Call this once with the mod event bus during setup. Until the registry event fires, none of
     * the RegistryObjects above holds a value.
     */
    public static void register(IEventBus eventBus) {
        // Must run before that bus fires its registry events, or none of the entries is ever
        // added.
        SOUND_EVENTS.register(eventBus);
    }
}

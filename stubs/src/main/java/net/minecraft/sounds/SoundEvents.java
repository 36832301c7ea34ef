// Plain stand-in for the host's class net.minecraft.sounds.SoundEvents (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla sounds the mod names (plus the soul sand ones it looks up by id), registered at class initialisation. */
public class SoundEvents {
    /** block.anvil.land */
    public static final SoundEvent f_11668_ = register("block.anvil.land");
    /** item.chorus_fruit.teleport */
    public static final SoundEvent f_11757_ = register("item.chorus_fruit.teleport");
    /** entity.evoker_fangs.attack */
    public static final SoundEvent f_11865_ = register("entity.evoker_fangs.attack");
    /** block.wart_block.break */
    public static final SoundEvent f_12193_ = register("block.wart_block.break");
    /** block.wart_block.place */
    public static final SoundEvent f_12195_ = register("block.wart_block.place");
    /** entity.wither.ambient */
    public static final SoundEvent f_12554_ = register("entity.wither.ambient");
    /** entity.wither.hurt */
    public static final SoundEvent f_12557_ = register("entity.wither.hurt");
    /** entity.wither.spawn */
    public static final SoundEvent f_12563_ = register("entity.wither.spawn");
    public static final SoundEvent FENCE_GATE_CLOSE = register("block.fence_gate.close");
    public static final SoundEvent FENCE_GATE_OPEN = register("block.fence_gate.open");
    public static final SoundEvent SOUL_SAND_BREAK = register("block.soul_sand.break");
    public static final SoundEvent SOUL_SAND_STEP = register("block.soul_sand.step");

    private static SoundEvent register(String id) {
        ResourceLocation location = new ResourceLocation("minecraft", id);
        SoundEvent sound = SoundEvent.m_262824_(location);
        ForgeRegistries.SOUND_EVENTS.register(location, sound);
        return sound;
    }
}

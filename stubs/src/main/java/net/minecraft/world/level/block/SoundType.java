// Plain stand-in for the host's class net.minecraft.world.level.block.SoundType (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

// Volume, pitch and the five block sounds (block.<name>.break/step/place/hit/fall)
public class SoundType {
    public static final SoundType f_56736_ = new SoundType(1.0F, 1.0F, "wood");
    public static final SoundType f_56739_ = new SoundType(1.0F, 1.0F, "gravel");
    public static final SoundType f_56740_ = new SoundType(1.0F, 1.0F, "grass");
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F, "stone");
    public static final SoundType f_56743_ = new SoundType(1.0F, 1.5F, "metal");
    public static final SoundType f_56744_ = new SoundType(1.0F, 1.0F, "glass");
    public static final SoundType f_56745_ = new SoundType(1.0F, 1.0F, "wool");
    public static final SoundType f_56746_ = new SoundType(1.0F, 1.0F, "sand");
    public static final SoundType f_56758_ = new SoundType(1.0F, 1.0F, "crop");
    public static final SoundType f_56763_ = new SoundType(1.0F, 1.0F, "stem");
    public static final SoundType f_56711_ = new SoundType(1.0F, 1.0F, "fungus");
    public static final SoundType f_56712_ = new SoundType(1.0F, 1.0F, "roots");
    public static final SoundType f_56713_ = new SoundType(1.0F, 1.0F, "shroomlight");
    public static final SoundType f_56716_ = new SoundType(1.0F, 1.0F, "soul_sand");
    public static final SoundType f_56717_ = new SoundType(1.0F, 1.0F, "soul_soil");
    public static final SoundType f_56719_ = new SoundType(1.0F, 1.0F, "wart_block");
    public static final SoundType f_56720_ = new SoundType(1.0F, 1.0F, "netherrack");
    public static final SoundType f_56721_ = new SoundType(1.0F, 1.0F, "nether_bricks");
    public static final SoundType f_56723_ = new SoundType(1.0F, 1.0F, "nether_ore");
    public static final SoundType f_56724_ = new SoundType(1.0F, 1.0F, "bone_block");
    public static final SoundType f_56727_ = new SoundType(1.0F, 1.0F, "lodestone");
    public static final SoundType f_154675_ = new SoundType(1.0F, 1.0F, "amethyst");
    public static final SoundType f_222465_ = new SoundType(1.0F, 1.0F, "sculk_catalyst");
    public static final SoundType f_222473_ = new SoundType(1.0F, 1.0F, "mud");
    public static final SoundType f_222475_ = new SoundType(1.0F, 1.0F, "packed_mud");

    private final float volume;
    private final float pitch;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private SoundType(float volume, float pitch, String name) {
        this(volume, pitch, event(name, "break"), event(name, "step"), event(name, "place"), event(name, "hit"), event(name, "fall"));
    }

    private static SoundEvent event(String name, String kind) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + name + "." + kind));
    }

    public float m_56773_() {
        return this.volume;
    }

    public float m_56774_() {
        return this.pitch;
    }

    public SoundEvent m_56775_() {
        return this.breakSound;
    }

    public SoundEvent m_56776_() {
        return this.stepSound;
    }

    public SoundEvent m_56777_() {
        return this.placeSound;
    }

    public SoundEvent m_56778_() {
        return this.hitSound;
    }

    public SoundEvent m_56779_() {
        return this.fallSound;
    }
}

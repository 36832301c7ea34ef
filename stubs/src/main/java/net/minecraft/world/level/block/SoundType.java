// Plain stand-in for the host's class net.minecraft.world.level.block.SoundType (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

// A block's sounds; only the break sound (block.<name>.break) is asked for here
public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood");
    public static final SoundType f_56739_ = new SoundType("gravel");
    public static final SoundType f_56740_ = new SoundType("grass");
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56744_ = new SoundType("glass");
    public static final SoundType f_56745_ = new SoundType("wool");
    public static final SoundType f_56746_ = new SoundType("sand");
    public static final SoundType f_56763_ = new SoundType("stem");
    public static final SoundType f_56712_ = new SoundType("roots");
    public static final SoundType f_56716_ = new SoundType("soul_sand");
    public static final SoundType f_56717_ = new SoundType("soul_soil");
    public static final SoundType f_56719_ = new SoundType("wart_block");
    public static final SoundType f_56720_ = new SoundType("netherrack");
    public static final SoundType f_56721_ = new SoundType("nether_bricks");
    public static final SoundType f_56723_ = new SoundType("nether_ore");
    public static final SoundType f_56724_ = new SoundType("bone_block");
    public static final SoundType f_56727_ = new SoundType("lodestone");
    /**
     * This gives block.amethyst.break, while the game's amethyst sound type breaks with
     * block.amethyst_block.break.
     */
    public static final SoundType f_154675_ = new SoundType("amethyst");
    public static final SoundType f_222465_ = new SoundType("sculk_catalyst");
    public static final SoundType f_222473_ = new SoundType("mud");
    public static final SoundType f_222475_ = new SoundType("packed_mud");

    private final SoundEvent breakSound;

    private SoundType(String name) {
        // Only a break sound is kept here; the game's type also has step, place, hit and fall
        // sounds and a volume and pitch.
        this.breakSound = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + name + ".break"));
    }

    /** getBreakSound */
    public SoundEvent m_56775_() {
        return this.breakSound;
    }
}

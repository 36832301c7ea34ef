/*
 * Defines the animation clips that the mod's entity models look up by name, one public static
 * constant per creature and motion. Each constant comes from the same builder chain, which runs
 * once when the class is first loaded. The first call takes the clip length in seconds, the middle
 * call makes the clip loop, and the last call produces the finished definition. Since no chain
 * adds any channel, which constant a model plays makes no visible difference until channels are
 * added to that chain.
 */
package net.norbero.invasion.Entities.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animation definitions named by the models. The keyframes are art kept outside this code, so every
 * definition here is a blank placeholder: a looping clip with no channels, which leaves each part in
 * its reset pose. Idle clips last 2 seconds and walk clips 1 second.
 */
public class ModAnimationDefinier {
    /**
     * At 20 game ticks per second, this 2-second loop restarts every 40 ticks, and every other
     * idle constant below shares that period.
     */
    public static final AnimationDefinition BHOULIDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    /**
     * The 1-second walk loops every 20 ticks, twice per idle cycle; the walk-type constants below
     * all share this length.
     */
    public static final AnimationDefinition BHOULWALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    /**
     * No walk constant exists for this creature, so this idle clip is the only one that can be
     * played for it.
     */
    public static final AnimationDefinition BROKEN_CATACLYSM_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition COMIDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition COMWALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition DEVOURERIDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition DEVOURERWALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    /**
     * Like the cataclysm, this creature gets only an idle clip here.
     */
    public static final AnimationDefinition EVOLVED_THREAT2_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition MONSTROSITY_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition MONSTROSITY_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition NIGHTMAREIDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition NIGHTMAREWALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    /**
     * Only an idle clip is defined for the planted pillar, while the rotted pillar below has both
     * idle and walk.
     */
    public static final AnimationDefinition PLANTED_PILLAR_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition ROTTED_PILLAR_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition ROTTED_PILLAR_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SEEKER_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SEEKER_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SINNER_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SINNER_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULERMITE_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULERMITE_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULER_SKULL_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULER_SKULL_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULLESS_COW_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULLESS_COW_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULLESS_ENDERMAN_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULLESS_ENDERMAN_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULLESS_PIG_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULLESS_PIG_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    /**
     * The player constants repeat PLAYER in their names and are used as written; the pair follows
     * the usual 2-second idle and 1-second walk.
     */
    public static final AnimationDefinition SOULLESS_PLAYER_PLAYERIDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULLESS_PLAYER_PLAYERWALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULLESS_TRAP_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULLESS_TRAP_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULPOD_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOULPOD_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOUL_NEST_IDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition SOUL_NEST_WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition THREATIDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    public static final AnimationDefinition THREATWALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();

    /**
     * The villager pair is the only one whose moving clip does not end in WALK, so a lookup by
     * that suffix would not find it.
     */
    public static final AnimationDefinition VILLAGERIDLE = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
        .m_232282_();

    /**
     * Named as a run rather than a walk, yet built exactly like the walk clips, with the same
     * 1-second looping length.
     */
    public static final AnimationDefinition VILLAGERRUN = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
        .m_232282_();
}

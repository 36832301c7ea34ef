// Plain stand-in for the host's class net.minecraft.world.effect.MobEffectInstance (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

/** An effect on an entity: duration in ticks (-1 = infinite), amplifier, ambient/visible flags. */
public class MobEffectInstance {
    public static final int INFINITE_DURATION = -1;
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    /**
     * update: merges a new application into this one as the game does: a higher amplifier replaces
     * this one, an equal amplifier with a longer duration lengthens it (the game's hidden weaker effect,
     * which would resume afterwards, is not kept). True when something changed.
     */
    public boolean m_19558_(MobEffectInstance other) {
        if (this.effect != other.effect) {
            return false;
        }
        boolean changed = false;
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (this.isShorterDurationThan(other) && other.amplifier == this.amplifier) {
            this.duration = other.duration;
            changed = true;
        }
        if (!other.ambient && this.ambient || changed) {
            this.ambient = other.ambient;
            changed = true;
        }
        if (other.visible != this.visible) {
            this.visible = other.visible;
            changed = true;
        }
        if (other.showIcon != this.showIcon) {
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    private boolean isShorterDurationThan(MobEffectInstance other) {
        return !this.m_267577_() && (this.duration < other.duration || other.m_267577_());
    }

    /** getEffect */
    public MobEffect m_19544_() {
        return this.effect;
    }

    /** getAmplifier */
    public int m_19564_() {
        return this.amplifier;
    }

    /** isInfiniteDuration */
    public boolean m_267577_() {
        return this.duration == INFINITE_DURATION;
    }

    private boolean hasRemainingDuration() {
        return this.m_267577_() || this.duration > 0;
    }

    /**
     * tick: applies the effect when the effect's cadence says so (on the remaining duration, or on the
     * entity's tick count for an infinite one), counts the duration down and tells whether time remains.
     */
    public boolean m_19552_(LivingEntity entity, Runnable onExpiry) {
        // onExpiry is never run here. The game runs it when a hidden weaker effect takes over, and
        // this stub keeps no hidden effect.
        if (this.hasRemainingDuration()) {
            int i = this.m_267577_() ? entity.f_19797_ : this.duration;
            if (this.effect.m_6584_(i, this.amplifier)) {
                this.m_19550_(entity);
            }
            if (!this.m_267577_()) {
                --this.duration;
            }
        }
        return this.hasRemainingDuration();
    }

    /** applyEffect */
    public void m_19550_(LivingEntity entity) {
        if (this.hasRemainingDuration()) {
            this.effect.m_6742_(entity, this.amplifier);
        }
    }

    /** getDescriptionId */
    public String m_19576_() {
        return this.effect.m_19481_();
    }

    /** save */
    public CompoundTag m_19555_(CompoundTag tag) {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this.effect);
        // The effect is stored under "id" as its registry name, while the game's own tag keeps it
        // under "Id", so saved tags do not carry over between the two.
        tag.m_128359_("id", key == null ? "" : key.toString());
        tag.m_128405_("Amplifier", this.amplifier);
        tag.m_128405_("Duration", this.duration);
        tag.m_128379_("Ambient", this.ambient);
        tag.m_128379_("ShowParticles", this.visible);
        tag.m_128379_("ShowIcon", this.showIcon);
        return tag;
    }

    /** load: null when the effect id is unknown. */
    public static MobEffectInstance m_19560_(CompoundTag tag) {
        if (!tag.m_128441_("id") || tag.m_128461_("id").isEmpty()) {
            return null;
        }
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(tag.m_128461_("id")));
        if (effect == null) {
            return null;
        }
        return new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"),
                tag.m_128471_("Ambient"), tag.m_128471_("ShowParticles"), tag.m_128471_("ShowIcon"));
    }

    @Override
    public String toString() {
        String s = this.m_19576_() + (this.amplifier > 0 ? " x " + (this.amplifier + 1) : "") + ", Duration: "
                + (this.m_267577_() ? "infinite" : String.valueOf(this.duration));
        if (!this.visible) {
            s += ", Particles: false";
        }
        if (!this.showIcon) {
            s += ", Show Icon: false";
        }
        return s;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof MobEffectInstance o && this.duration == o.duration && this.amplifier == o.amplifier
                && this.ambient == o.ambient && this.effect.equals(o.effect);
    }

    @Override
    public int hashCode() {
        int i = this.effect.hashCode();
        i = 31 * i + this.duration;
        i = 31 * i + this.amplifier;
        return 31 * i + (this.ambient ? 1 : 0);
    }
}

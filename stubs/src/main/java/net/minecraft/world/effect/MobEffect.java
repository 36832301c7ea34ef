// Plain stand-in for the host's class net.minecraft.world.effect.MobEffect (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;
    private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /**
     * applyEffectTick. Regeneration heals, poison and wither harm and instant health/damage act as the
     * game does; any other effect does nothing per tick.
     */
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Saturation passes every branch here and does nothing, unlike the game, which gives a
        // player amplifier + 1 food points from it; there it counts as instant just as in m_8093_.
        if (this == MobEffects.f_19605_) {
            if (entity.m_21223_() < entity.m_21233_()) {
                entity.m_5634_(1.0F);
            }
        } else if (this == MobEffects.f_19614_) {
            if (entity.m_21223_() > 1.0F) {
                entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
            }
        } else if (this == MobEffects.f_19615_) {
            entity.m_6469_(entity.m_269291_().m_269251_(), 1.0F);
        } else if (this == MobEffects.f_19601_ && entity.m_6336_() != MobType.f_21641_ || this == MobEffects.f_19602_ && entity.m_6336_() == MobType.f_21641_) {
            entity.m_5634_((float) Math.max(4 << amplifier, 0));
        } else if (this == MobEffects.f_19602_ || this == MobEffects.f_19601_) {
            entity.m_6469_(entity.m_269291_().m_269425_(), (float) (6 << amplifier));
        }
    }

    /** isDurationEffectTick: the game's rule for regeneration, poison and wither; instant effects act on every tick they last; others never. */
    public boolean m_6584_(int duration, int amplifier) {
        if (this == MobEffects.f_19605_) {
            int k = 50 >> amplifier;
            return k > 0 ? duration % k == 0 : true;
        } else if (this == MobEffects.f_19614_) {
            int j = 25 >> amplifier;
            return j > 0 ? duration % j == 0 : true;
        } else if (this == MobEffects.f_19615_) {
            int i = 40 >> amplifier;
            return i > 0 ? duration % i == 0 : true;
        } else if (this.m_8093_()) {
            return duration >= 1;
        }
        return false;
    }

    /** isInstantenous: instant health, instant damage and saturation, as in the game. */
    public boolean m_8093_() {
        return this == MobEffects.f_19601_ || this == MobEffects.f_19602_ || this == MobEffects.f_19618_;
    }

    /** getOrCreateDescriptionId */
    protected String m_19480_() {
        if (this.descriptionId == null) {
            net.minecraft.resources.ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
            // An effect with no registry key gets "effect.unregistered" in this stub, whereas the
            // game's description id for an unregistered entry is "effect.unregistered_sadface".
            this.descriptionId = key == null ? "effect.unregistered" : "effect." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
        }
        return this.descriptionId;
    }

    /** getDescriptionId */
    public String m_19481_() {
        return this.m_19480_();
    }

    /** addAttributeModifier: stored as (attribute, uuid, amount, operation) and returned for chaining. */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        AttributeModifier modifier = new AttributeModifier(UUID.fromString(uuid), "effect modifier", amount, operation);
        this.attributeModifiers.put(attribute, modifier);
        return this;
    }

    /** removeAttributeModifiers (absorption takes back its points, health boost clamps health as the game does) */
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance instance = attributeMap.m_22146_(entry.getKey());
            if (instance != null) {
                instance.m_22130_(entry.getValue());
            }
        }
        if (this == MobEffects.f_19617_) {
            entity.m_7911_(entity.m_6103_() - (float) (4 * (amplifier + 1)));
        } else if (this == MobEffects.f_19616_ && entity.m_21223_() > entity.m_21233_()) {
            entity.m_21153_(entity.m_21233_());
        }
    }

    /** addAttributeModifiers: each stored modifier, scaled by amplifier + 1, replaces any older one with its id. */
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance instance = attributeMap.m_22146_(entry.getKey());
            if (instance != null) {
                AttributeModifier modifier = entry.getValue();
                instance.m_22130_(modifier);
                instance.m_22125_(new AttributeModifier(modifier.m_22209_(), this.m_19481_() + " " + amplifier,
                        this.m_7048_(amplifier, modifier), modifier.m_22217_()));
            }
        }
        if (this == MobEffects.f_19617_) {
            entity.m_7911_(entity.m_6103_() + (float) (4 * (amplifier + 1)));
        }
    }

    /** getAttributeModifierValue */
    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return modifier.m_22218_() * (double) (amplifier + 1);
    }

    @Override
    public String toString() {
        net.minecraft.resources.ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return key != null ? key.toString() : super.toString();
    }
}

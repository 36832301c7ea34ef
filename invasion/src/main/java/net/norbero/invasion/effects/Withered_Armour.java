/*
 * Cuts an entity's armour attribute while the effect is active and puts it back when the effect is
 * removed. On acting ticks, m_6742_ adds one modifier under the fixed BASE_ARMOUR_NERF UUID if it
 * is absent. m_6386_ removes it by that UUID, so both methods depend on sharing it.
 */
package net.norbero.invasion.effects;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.jetbrains.annotations.NotNull;

public class Withered_Armour extends MobEffect {
    public Withered_Armour(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    /**
     * Fixed identity of the armour modifier; removal goes by this UUID, so it clears whatever
     * amount was added.
     */
    private static final UUID BASE_ARMOUR_NERF = UUID.fromString("9d8b7cae-d8ba-4eee-bb87-d4fd0f32bdff");

    @Override
    public void m_6742_(LivingEntity entity, int pAmplifier) {
        if (entity.m_21051_(Attributes.f_22284_) != null) {
            // Scales base armour by -0.25 per level: amplifier 0 gives -25%, amplifier 1 gives
            // -50%, and amplifier 3 gives -100%.
            AttributeModifier modifier = new AttributeModifier(BASE_ARMOUR_NERF,"Base_Armour_Nerf", -0.25D * (pAmplifier + 1), AttributeModifier.Operation.MULTIPLY_BASE);
            // Checked first so repeated acting ticks do not stack a second modifier under the same
            // UUID.
            if (!Objects.requireNonNull(entity.m_21051_(Attributes.f_22284_)).m_22109_(modifier)) {
                Objects.requireNonNull(entity.m_21051_(Attributes.f_22284_)).m_22118_(modifier);
            }
        }
    }

    @Override
    public @NotNull MobEffect m_19472_(@NotNull Attribute pAttribute, @NotNull String pUuid, double pAmount, AttributeModifier.@NotNull Operation pOperation) {
        return super.m_19472_(pAttribute, pUuid, pAmount, pOperation);
    }

    @Override
    public void m_6386_(@NotNull LivingEntity entity, @NotNull AttributeMap pAttributeMap, int pAmplifier) {
        // super runs first, then the modifier is removed by UUID, and armour is restored whether
        // or not the effect had acted yet.
        super.m_6386_(entity, pAttributeMap, pAmplifier);
        if (entity.m_21051_(Attributes.f_22284_) != null) {
            Objects.requireNonNull(entity.m_21051_(Attributes.f_22284_)).m_22120_(BASE_ARMOUR_NERF);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // The modifier is only added on ticks where duration is a multiple of 40 >> amplifier, so
        // at amplifier 0 a fresh application may wait up to 39 steps before armour drops.
        int i = 40 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }

    @Override
    public @NotNull String m_19481_() {
        return "effects.invasion.withered_armour";
    }

    public ResourceLocation getIcon() {
        return new ResourceLocation("invasion", "textures/mob_effect/withered_armour");
    }
}

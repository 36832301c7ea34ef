/*
 * Registers the mod's five harmful mob effects, all sharing one colour, through a single Forge
 * DeferredRegister in the invasion namespace. Each supplier builds its effect only when
 * registration runs. Other code, such as the effect classes here, calls get() on the
 * RegistryObject fields.
 */
package net.norbero.invasion.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {

    /**
     * Must be called before any RegistryObject here is read. MOB_EFFECTS is a static field, so it
     * is set before this method can run.
     */
    public static void register(IEventBus eventBus){
        MOB_EFFECTS.register(eventBus);
    }

    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "invasion");

    public static final RegistryObject<MobEffect> HARM_OF_THE_SOUL =
            MOB_EFFECTS.register("harm_of_the_soul", () -> new Harm_of_the_soulEffect(MobEffectCategory.HARMFUL, 4001884));

    public static final RegistryObject<MobEffect> WITHERING_BLEEDING =
            MOB_EFFECTS.register("withering_bleeding", () -> new Withering_Bleeding(MobEffectCategory.HARMFUL, 4001884));

    public static final RegistryObject<MobEffect> DELUSIONAL_ILLUSION =
            MOB_EFFECTS.register("delusional_illusion", () -> new Delusional_Illusion(MobEffectCategory.HARMFUL, 4001884));

    public static final RegistryObject<MobEffect> SINNER_ROOT =
            MOB_EFFECTS.register("sinner_root", () -> new Sinner_Root(MobEffectCategory.HARMFUL, 4001884));

    /**
     * This effect also carries a modifier on f_22284_ under a fixed UUID; MULTIPLY_TOTAL at -0.2
     * multiplies the total by 0.8, so 10 becomes 8.
     */
    public static final RegistryObject<MobEffect> WITHERED_ARMOUR =
            MOB_EFFECTS.register("withered_armour", () -> (new Withered_Armour(MobEffectCategory.HARMFUL, 4001884))
                    .m_19472_(Attributes.f_22284_, "9d8b7cae-d8ba-4eee-bb87-d4fd0f32bdff", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));

}

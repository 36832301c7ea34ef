/*
 * Registers two particle types under the invasion namespace through a Forge DeferredRegister. The
 * RegistryObject fields resolve only after register has attached the register to the event bus and
 * registration has run.
 */
package net.norbero.invasion.particles;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InvasionParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "invasion");

    /**
     * The true argument is the override-limiter flag, which lets these particles spawn even when
     * client particle settings would otherwise drop them.
     */
    public static final RegistryObject<SimpleParticleType> INFECTED_BLOOD_FALL =
            PARTICLE_TYPES.register("infected_blood_fall", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> INFECTED_BLOOD_GROUND =
            PARTICLE_TYPES.register("infected_blood_ground", () -> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {
        // This must be called once during mod construction. Otherwise neither particle type is
        // ever registered.
        PARTICLE_TYPES.register(eventBus);
    }
}

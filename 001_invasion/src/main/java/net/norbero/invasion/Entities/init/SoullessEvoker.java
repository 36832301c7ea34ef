/*
 * Declares the soulless_evoker entity type for invasion and uses two mod-bus handlers for its init
 * and attributes. register's supplier captures the builder from SOULLESS_EVOKER's initialiser, and
 * it is built only when REGISTRY fires. Both handlers depend on that registration having run
 * first.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoullessEvokerEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoullessEvoker {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    /**
     * Clients receive velocity updates, use tracking range 60 and update interval 3, and m_20699_
     * gets 0.9f and 2.0f.
     */
    public static final RegistryObject<EntityType<SoullessEvokerEntity>> SOULLESS_EVOKER = register(net.minecraft.world.entity.EntityType.Builder.<SoullessEvokerEntity>m_20704_(SoullessEvokerEntity::new, net.minecraft.world.entity.MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(SoullessEvokerEntity::new).m_20719_().m_20699_(0.9f, 2.0f));

    private static <T extends net.minecraft.world.entity.Entity>RegistryObject<net.minecraft.world.entity.EntityType<T>> register(net.minecraft.world.entity.EntityType.Builder<T> entityTypeBuilder) {
        return REGISTRY.register("soulless_evoker", () -> entityTypeBuilder.m_20712_("soulless_evoker"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // enqueueWork moves init onto the main thread, since common setup for different mods runs
        // in parallel.
        event.enqueueWork(() -> {
            SoullessEvokerEntity.init();
        });
    }
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(SOULLESS_EVOKER.get(), SoullessEvokerEntity.createAttributes().m_22265_());
    }
}

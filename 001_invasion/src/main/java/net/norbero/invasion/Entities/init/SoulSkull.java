/*
 * Declares the soulskull entity type for the invasion namespace and lets two mod-bus handlers run
 * its one-time init and supply its attributes. register hands REGISTRY9 a supplier, so the builder
 * is turned into a type only when that register fires. Attribute creation reads the type back
 * through SOULSKULL.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoulSkullEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoulSkull {
    public static final DeferredRegister<EntityType<?>> REGISTRY9 = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    public static final RegistryObject<EntityType<SoulSkullEntity>> SOULSKULL = register(net.minecraft.world.entity.EntityType.Builder.<SoulSkullEntity>m_20704_(SoulSkullEntity::new, net.minecraft.world.entity.MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(SoulSkullEntity::new).m_20699_(0.5f, 1));

    private static <T extends net.minecraft.world.entity.Entity>RegistryObject<net.minecraft.world.entity.EntityType<T>> register(net.minecraft.world.entity.EntityType.Builder<T> entityTypeBuilder) {
        // The id is fixed here, so a second call would reuse soulskull, and DeferredRegister
        // rejects a duplicate name with an exception.
        return REGISTRY9.register("soulskull", () -> entityTypeBuilder.m_20712_("soulskull"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            SoulSkullEntity.init();
        });
    }
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // SOULSKULL.get works only once entity types are registered, which has happened by the
        // time attribute creation fires.
        event.put(SOULSKULL.get(), SoulSkullEntity.createAttributes().m_22265_());
    }
}

/*
 * Sets up the soulless_trap entity type in the invasion namespace along with its one-time init and
 * attributes on the mod event bus. REGISTRY5 here belongs to this class alone and holds the
 * builder behind a supplier until registry time. The setup and attribute handlers use
 * SOULLESS_TRAP only after that.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoullessTrapEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoullessTrap {
    public static final DeferredRegister<EntityType<?>> REGISTRY5 = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    /**
     * Velocity updates on, tracking range 60, update interval 3; m_20699_ gets 0.9f and 1.9f, and
     * REGISTRY5 must be declared above this field.
     */
    public static final RegistryObject<EntityType<SoullessTrapEntity>> SOULLESS_TRAP = register(net.minecraft.world.entity.EntityType.Builder.<SoullessTrapEntity>m_20704_(SoullessTrapEntity::new, net.minecraft.world.entity.MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(SoullessTrapEntity::new).m_20719_().m_20699_(0.9f, 1.9f));

    private static <T extends net.minecraft.world.entity.Entity>RegistryObject<net.minecraft.world.entity.EntityType<T>> register(net.minecraft.world.entity.EntityType.Builder<T> entityTypeBuilder) {
        return REGISTRY5.register("soulless_trap", () -> entityTypeBuilder.m_20712_("soulless_trap"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // Runs on the main thread once parallel common setup ends, because enqueueWork defers
            // it.
            SoullessTrapEntity.init();
        });
    }
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(SOULLESS_TRAP.get(), SoullessTrapEntity.createAttributes().m_22265_());
    }
}

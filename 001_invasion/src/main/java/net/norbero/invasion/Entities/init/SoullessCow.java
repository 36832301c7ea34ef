/*
 * Sets up the soulless_cow entity type in the invasion namespace, together with its init and
 * attribute handlers on the mod event bus. REGISTRY4 keeps the builder behind a supplier until
 * registry time, so SOULLESS_COW holds nothing usable before then. The two handlers run later,
 * once the type exists.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoullessCowEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoullessCow {
    public static final DeferredRegister<EntityType<?>> REGISTRY4 = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    /**
     * m_20699_ gets 1.2f and 1.5f; REGISTRY4 must be declared above this field because static
     * fields initialise in order.
     */
    public static final RegistryObject<EntityType<SoullessCowEntity>> SOULLESS_COW = register(net.minecraft.world.entity.EntityType.Builder.<SoullessCowEntity>m_20704_(SoullessCowEntity::new, net.minecraft.world.entity.MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(SoullessCowEntity::new).m_20719_().m_20699_(1.2f, 1.5f));

    private static <T extends net.minecraft.world.entity.Entity>RegistryObject<net.minecraft.world.entity.EntityType<T>> register(net.minecraft.world.entity.EntityType.Builder<T> entityTypeBuilder) {
        return REGISTRY4.register("soulless_cow", () -> entityTypeBuilder.m_20712_("soulless_cow"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // The queued runnable runs on the main thread after the parallel setup phase, so init does
        // not race other mods' setup.
        event.enqueueWork(() -> {
            SoullessCowEntity.init();
        });
    }
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(SOULLESS_COW.get(), SoullessCowEntity.createAttributes().m_22265_());
    }
}

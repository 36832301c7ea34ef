/*
 * Registers the soulermite entity type under invasion and connects it to the mod event bus for
 * setup and attributes. Its builder becomes a type only when REGISTRY3's supplier runs at registry
 * time. After that, common setup queues SoulerMiteEntity.init, and attribute creation stores the
 * map built from createAttributes for SOULERMITE.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoulerMiteEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoulerMite {
    public static final DeferredRegister<EntityType<?>> REGISTRY3 = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    /**
     * Clients get velocity updates, track the entity within range 60 and refresh it every 3 ticks,
     * and build their copy through the SoulerMiteEntity::new client factory.
     */
    public static final RegistryObject<EntityType<SoulerMiteEntity>> SOULERMITE = register(net.minecraft.world.entity.EntityType.Builder.<SoulerMiteEntity>m_20704_(SoulerMiteEntity::new, net.minecraft.world.entity.MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(SoulerMiteEntity::new).m_20719_().m_20699_(0.9f, 0.95f));

    private static <T extends net.minecraft.world.entity.Entity>RegistryObject<net.minecraft.world.entity.EntityType<T>> register(net.minecraft.world.entity.EntityType.Builder<T> entityTypeBuilder) {
        return REGISTRY3.register("soulermite", () -> entityTypeBuilder.m_20712_("soulermite"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            SoulerMiteEntity.init();
        });
    }
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // put stores the AttributeSupplier that m_22265_ yields from createAttributes for this
        // type.
        event.put(SOULERMITE.get(), SoulerMiteEntity.createAttributes().m_22265_());
    }
}

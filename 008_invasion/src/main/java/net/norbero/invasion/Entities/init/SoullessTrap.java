/*
 * Registers the "soulless_trap" entity type through a DeferredRegister owned by this class and
 * wires it to the mod bus. The type is built lazily from a builder prepared at class load. On
 * common setup, SoullessTrapEntity.init() is queued with enqueueWork. On attribute creation, the
 * registered type is given the attributes from SoullessTrapEntity.createAttributes().
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoullessTrapEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoullessTrap {

    /**
     * This is a separate register for the shared "invasion" namespace, so it needs its own
     * register(eventBus) call to have any effect.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY5 = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    /**
     * Same builder chain as SoulPod, including m_20719_(), except that m_20699_ receives 0.95f,
     * 0.95f.
     */
    public static final RegistryObject<EntityType<SoullessTrapEntity>> SOULLESS_TRAP = register(EntityType.Builder.<SoullessTrapEntity>m_20704_(SoullessTrapEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(SoullessTrapEntity::new).m_20719_().m_20699_(0.95f, 0.95f));

    private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder) {
        // The registry key and the m_20712_ argument are the same string "soulless_trap"; a rename
        // has to change both.
        return REGISTRY5.register("soulless_trap", () -> entityTypeBuilder.m_20712_("soulless_trap"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            SoullessTrapEntity.init();
        });
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // SOULLESS_TRAP.get() depends on the registry having fired, which this event follows.
        event.put(SOULLESS_TRAP.get(), SoullessTrapEntity.createAttributes().m_22265_());
    }
}

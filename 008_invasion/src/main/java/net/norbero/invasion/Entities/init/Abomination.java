/*
 * Registers the "abomination" entity type under the "invasion" namespace and connects it to two
 * mod-bus events. The builder is configured once in a static field, but it is only finished inside
 * the deferred supplier when the entity registry fires. Common setup queues
 * AbominationEntity.init() to run later. Attribute creation attaches the result of
 * AbominationEntity.createAttributes() to the registered type.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.AbominationEntity;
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
public class Abomination {

    /**
     * This register belongs to this class alone, separate from the other entity classes' registers
     * for the same namespace, so it adds nothing until its own register(eventBus) call is made on
     * the mod bus.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY10 = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    public static final RegistryObject<EntityType<AbominationEntity>> ABOMINATION = register(EntityType.Builder.<AbominationEntity>m_20704_(AbominationEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(AbominationEntity::new).m_20699_(1f, 1f));

    private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder) {
        // The builder is finished with the same "abomination" string that is used as the registry
        // key, so keep the two strings equal when renaming.
        return REGISTRY10.register("abomination", () -> entityTypeBuilder.m_20712_("abomination"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // enqueueWork defers the init call instead of running it on the parallel setup dispatch.
        event.enqueueWork(() -> {
            AbominationEntity.init();
        });
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // ABOMINATION.get() resolves only once the entity registry has fired, which happens before
        // this event.
        event.put(ABOMINATION.get(), AbominationEntity.createAttributes().m_22265_());
    }
}

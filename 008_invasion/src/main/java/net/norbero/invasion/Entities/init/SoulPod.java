/*
 * Registers the "soulpod" entity type in its own DeferredRegister for "invasion", following the
 * same pattern as the other entity init classes. The builder is finished lazily inside the
 * supplier. Common setup defers SoulPodEntity.init() through enqueueWork. Attribute creation maps
 * the registered type to the attributes built by SoulPodEntity.createAttributes().
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoulPodEntity;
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
public class SoulPod {

    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    /**
     * Unlike Abomination, this builder adds an m_20719_() call and passes 0.45f, 0.45f to
     * m_20699_. The tracking range of 60 and update interval of 3 match the other two entity
     * types.
     */
    public static final RegistryObject<EntityType<SoulPodEntity>> SOULPOD = register(EntityType.Builder.<SoulPodEntity>m_20704_(SoulPodEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(SoulPodEntity::new).m_20719_().m_20699_(0.45f, 0.45f));

    private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder) {
        // The id "soulpod" appears both as the registry key and as the argument to m_20712_, and
        // the two must stay identical.
        return REGISTRY.register("soulpod", () -> entityTypeBuilder.m_20712_("soulpod"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            SoulPodEntity.init();
        });
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // SOULPOD.get() is only valid after entity registration, which comes before this attribute
        // event.
        event.put(SOULPOD.get(), SoulPodEntity.createAttributes().m_22265_());
    }
}

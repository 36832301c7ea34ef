/*
 * Registers the soulless_enderman entity type in the invasion namespace and attaches its one-time
 * init and attribute map through the mod event bus. register builds the type lazily from the
 * stored builder when REGISTRY5 fires. Common setup then queues SoullessEndermanEntity.init, and
 * attribute creation looks the type up through SOULLESS_ENDERMAN.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoullessEndermanEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoullessEnderman {
    /**
     * Each of these classes holds its own register, but all use the invasion namespace, so their
     * ids must all differ.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY5 = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    public static final RegistryObject<EntityType<SoullessEndermanEntity>> SOULLESS_ENDERMAN = register(net.minecraft.world.entity.EntityType.Builder.<SoullessEndermanEntity>m_20704_(SoullessEndermanEntity::new, net.minecraft.world.entity.MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(SoullessEndermanEntity::new).m_20719_().m_20699_(0.9f, 2.8f));

    private static <T extends net.minecraft.world.entity.Entity>RegistryObject<net.minecraft.world.entity.EntityType<T>> register(net.minecraft.world.entity.EntityType.Builder<T> entityTypeBuilder) {
        return REGISTRY5.register("soulless_enderman", () -> entityTypeBuilder.m_20712_("soulless_enderman"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            SoullessEndermanEntity.init();
        });
    }
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Attribute creation fires after registration, so SOULLESS_ENDERMAN.get resolves; m_22265_
        // yields the supplier that put stores.
        event.put(SOULLESS_ENDERMAN.get(), SoullessEndermanEntity.createAttributes().m_22265_());
    }
}

/*
 * Registers the soulless_player entity type under invasion and uses the mod event bus for its init
 * and attribute map. The builder stays inside register's supplier until REGISTRY fires and creates
 * the type. Common setup then queues SoullessPlayerEntity.init, and attribute creation maps PLAYER
 * to the attributes from createAttributes.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoullessPlayerEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoullessPlayer {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    /**
     * Tracking range is 64 with update interval 3; m_20699_ gets 0.7f and 1.8f, and REGISTRY must
     * stay declared above this field.
     */
    public static final RegistryObject<EntityType<SoullessPlayerEntity>> PLAYER = register(net.minecraft.world.entity.EntityType.Builder.<SoullessPlayerEntity>m_20704_(SoullessPlayerEntity::new, net.minecraft.world.entity.MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(SoullessPlayerEntity::new).m_20719_().m_20699_(0.7f, 1.8f));

    private static <T extends net.minecraft.world.entity.Entity>RegistryObject<net.minecraft.world.entity.EntityType<T>> register(net.minecraft.world.entity.EntityType.Builder<T> entityTypeBuilder) {
        // The id is fixed, so only one call is possible; a second would register soulless_player
        // again and DeferredRegister rejects duplicate names.
        return REGISTRY.register("soulless_player", () -> entityTypeBuilder.m_20712_("soulless_player"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            SoullessPlayerEntity.init();
        });
    }
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(PLAYER.get(), SoullessPlayerEntity.createAttributes().m_22265_());
    }
}

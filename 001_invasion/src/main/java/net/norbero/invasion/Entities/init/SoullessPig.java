/*
 * Registers the soulless_pig entity type in the invasion namespace and wires its init and
 * attributes into the mod event bus. REGISTRY2 holds the builder inside register's supplier until
 * registry time. Only after that can common setup queue SoullessPigEntity.init and attribute
 * creation fetch the type from SOULLESS_PIG.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoullessPigEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoullessPig {
    public static final DeferredRegister<EntityType<?>> REGISTRY2 = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    /**
     * Counted as MONSTER; m_20699_ gets 0.9f and 1.2f, and the client builds its copy with the
     * SoullessPigEntity::new client factory.
     */
    public static final RegistryObject<EntityType<SoullessPigEntity>> SOULLESS_PIG = register(net.minecraft.world.entity.EntityType.Builder.<SoullessPigEntity>m_20704_(SoullessPigEntity::new, net.minecraft.world.entity.MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(SoullessPigEntity::new).m_20719_().m_20699_(0.9f, 1.2f));

    private static <T extends net.minecraft.world.entity.Entity>RegistryObject<net.minecraft.world.entity.EntityType<T>> register(net.minecraft.world.entity.EntityType.Builder<T> entityTypeBuilder) {
        return REGISTRY2.register("soulless_pig", () -> entityTypeBuilder.m_20712_("soulless_pig"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            SoullessPigEntity.init();
        });
    }
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // SOULLESS_PIG.get needs the type already registered, which holds once attribute creation
        // fires; put stores what m_22265_ returns.
        event.put(SOULLESS_PIG.get(), SoullessPigEntity.createAttributes().m_22265_());
    }
}

/*
 * Registers the soul_nest entity type in the invasion namespace and hooks its setup and attribute
 * map into the mod event bus. The builder is held until registry time, when the supplier in
 * register turns it into the type. Common setup then runs SoulNestEntity.init, and attribute
 * creation binds the type to the attributes from createAttributes.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoulNestEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoulNest {
    public static final DeferredRegister<EntityType<?>> REGISTRY8 = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
    /**
     * REGISTRY8 must stay declared above this field, because static fields initialise in textual
     * order and register would otherwise call register on null.
     */
    public static final RegistryObject<EntityType<SoulNestEntity>> SOUL_NEST = register(net.minecraft.world.entity.EntityType.Builder.<SoulNestEntity>m_20704_(SoulNestEntity::new, net.minecraft.world.entity.MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(SoulNestEntity::new).m_20719_().m_20699_(1.5f, 2));

    private static <T extends net.minecraft.world.entity.Entity>RegistryObject<net.minecraft.world.entity.EntityType<T>> register(net.minecraft.world.entity.EntityType.Builder<T> entityTypeBuilder) {
        return REGISTRY8.register("soul_nest", () -> entityTypeBuilder.m_20712_("soul_nest"));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // Common setup handlers of different mods run in parallel, so enqueueWork defers init to
        // the main thread.
        event.enqueueWork(() -> {
            SoulNestEntity.init();
        });
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(SOUL_NEST.get(), SoulNestEntity.createAttributes().m_22265_());
    }
}

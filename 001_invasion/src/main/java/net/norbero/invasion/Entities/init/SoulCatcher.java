/*
 * Registers the "soul_catcher" monster type with a deferred register in the "invasion" namespace.
 * Mod-bus handlers then pair the type with SoulCatcherEntity's attributes and queue
 * SoulCatcherEntity.init() for common setup.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SoulCatcherEntity;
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
public class SoulCatcher
{
	/**
	 * SOUL_CATCHER is created from this register's register call, so REGISTRY must be declared
	 * first or the static initializer hits a null field.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
	/**
	 * The chain includes m_20719_, like the Pillar builders, and sets tracking range 60 and update
	 * interval 3. It also passes a client factory that needs a second SoulCatcherEntity
	 * constructor.
	 */
	public static final RegistryObject<EntityType<SoulCatcherEntity>> SOUL_CATCHER = register(EntityType.Builder
			.<SoulCatcherEntity>m_20704_(SoulCatcherEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60)
			.setUpdateInterval(3).setCustomClientFactory(SoulCatcherEntity::new).m_20719_().m_20699_(0.9f, 1.2f));
				
	private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder)
	{
		// The supplier defers building until registration, and a duplicate "soul_catcher" key
		// would make DeferredRegister throw.
		return REGISTRY.register("soul_catcher", () -> (EntityType<T>) entityTypeBuilder.m_20712_("soul_catcher"));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		event.enqueueWork(() -> {
			// Queued through enqueueWork so init runs on the main thread after the parallel common
			// setup finishes.
			SoulCatcherEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		// get() only works after entity registration, which the attribute creation event follows.
		event.put(SOUL_CATCHER.get(), SoulCatcherEntity.createAttributes().m_22265_());
	}
}

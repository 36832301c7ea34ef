/*
 * Declares the "abomination" monster entity type in the "invasion" namespace through a deferred
 * register. Handlers on the mod event bus then give the type its attribute set and queue
 * AbominationEntity.init() during common setup.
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
public class Abomination
{
	/**
	 * This register creates nothing by itself. Its entries exist only once it is attached to the
	 * mod event bus, and until then ABOMINATION.get() has nothing to return.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY10 = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
	/**
	 * This field must stay below REGISTRY10. Static initializers run top to bottom, and register
	 * reads REGISTRY10 while this line runs, so moving it above would give a NullPointerException.
	 */
	public static final RegistryObject<EntityType<AbominationEntity>> ABOMINATION = register(
			EntityType.Builder.<AbominationEntity>m_20704_(AbominationEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(AbominationEntity::new).m_20699_(2f, 2f));
				
	private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder)
	{
		// The registry key is hardcoded, so a second call here would repeat the name, and
		// DeferredRegister rejects duplicate names with an exception.
		return REGISTRY10.register("abomination", () -> (EntityType<T>) entityTypeBuilder.m_20712_("abomination"));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		// Common setup handlers can run in parallel across mods, so enqueueWork holds init back
		// until the main thread runs the queued work.
		event.enqueueWork(() -> {
			AbominationEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		event.put(ABOMINATION.get(), AbominationEntity.createAttributes().m_22265_());
	}
}

/*
 * Registers the "sinner" monster type lazily under the "invasion" namespace. It supplies the
 * type's attributes and queues SinnerEntity.init() from handlers on the mod event bus.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SinnerEntity;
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

/**
 * Without Bus.MOD these static handlers would be wired to the Forge bus and miss both
 * mod-lifecycle events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Sinner
{
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
	/**
	 * The values passed to m_20699_, 2f then 1.8f, are the only builder values that differ from
	 * Abomination's chain apart from the entity class.
	 */
	public static final RegistryObject<EntityType<SinnerEntity>> SINNER = register(EntityType.Builder
			.<SinnerEntity>m_20704_(SinnerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60)
			.setUpdateInterval(3).setCustomClientFactory(SinnerEntity::new).m_20699_(2f, 1.8f));
				
	private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder)
	{
		// The cast is unchecked; the same "sinner" string is used both as the key and in m_20712_,
		// so a rename must touch both.
		return REGISTRY.register("sinner", () -> (EntityType<T>) entityTypeBuilder.m_20712_("sinner"));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		// enqueueWork hands SinnerEntity.init() to the main thread instead of running it on a
		// parallel setup worker.
		event.enqueueWork(() -> {
			SinnerEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		// This relies on SINNER already being filled, which holds once REGISTRY is attached and
		// the registry event has passed.
		event.put(SINNER.get(), SinnerEntity.createAttributes().m_22265_());
	}
}

/*
 * Registers the "quadruped_nightmare" monster type under the "invasion" namespace with its own
 * deferred register. Mod-bus handlers then attach the type's attributes and queue
 * QuadrupedNightmareEntity.init() during common setup.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.QuadrupedNightmareEntity;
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
public class QuadrupedNightmare
{
	/**
	 * REGISTRY7 is just this class's register; it is unrelated to any other register despite the
	 * numeric suffix, and must be attached to the mod bus on its own.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY7 = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
	/**
	 * The chain ends with m_20719_ and m_20699_. The resulting builder is not built here but
	 * captured by the register helper's lambda.
	 */
	public static final RegistryObject<EntityType<QuadrupedNightmareEntity>> QUADRUPED_NIGHTMARE = register(EntityType.Builder
			.<QuadrupedNightmareEntity>m_20704_(QuadrupedNightmareEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60)
			.setUpdateInterval(3).setCustomClientFactory(QuadrupedNightmareEntity::new).m_20719_().m_20699_(1.35f, 1.9f));
				
	private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder)
	{
		// The string "quadruped_nightmare" appears twice, as the registry key and as the m_20712_
		// argument, and the two must stay equal.
		return REGISTRY7.register("quadruped_nightmare", () -> (EntityType<T>) entityTypeBuilder.m_20712_("quadruped_nightmare"));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		// Mods' common setup handlers may run concurrently, so enqueueWork is what moves
		// QuadrupedNightmareEntity.init() onto the main thread.
		event.enqueueWork(() -> {
			QuadrupedNightmareEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		// If the entity type had not been registered yet, get() would throw. This event fires
		// after registration, so it resolves.
		event.put(QUADRUPED_NIGHTMARE.get(), QuadrupedNightmareEntity.createAttributes().m_22265_());
	}
}

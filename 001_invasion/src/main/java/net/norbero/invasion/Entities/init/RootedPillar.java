/*
 * Registers the "rooted_pillar" monster type through a deferred register in the "invasion"
 * namespace. Mod-bus handlers supply RootedPillarEntity's attributes and queue its init() for
 * common setup, the same steps as the sibling Pillar class.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.RootedPillarEntity;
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
public class RootedPillar
{
	/**
	 * The static initializer order matters: REGISTRY must be assigned before ROOTED_PILLAR's
	 * initializer calls register below.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
	/**
	 * The builder uses tracking range 60 and update interval 3, and also calls m_20719_; the
	 * m_20699_ values are smaller than Pillar's 1.5f.
	 */
	public static final RegistryObject<EntityType<RootedPillarEntity>> ROOTED_PILLAR = register(EntityType.Builder
			.<RootedPillarEntity>m_20704_(RootedPillarEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60)
			.setUpdateInterval(3).setCustomClientFactory(RootedPillarEntity::new).m_20719_().m_20699_(1.3f, 1.7f));
				
	private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder)
	{
		// Registration is deferred: the supplier runs m_20712_ only when Forge fires the entity
		// type registry event for this register.
		return REGISTRY.register("rooted_pillar", () -> (EntityType<T>) entityTypeBuilder.m_20712_("rooted_pillar"));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		// Queued work runs after the parallel setup phase on the main thread, keeping
		// RootedPillarEntity.init() out of concurrent mod setup.
		event.enqueueWork(() -> {
			RootedPillarEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		event.put(ROOTED_PILLAR.get(), RootedPillarEntity.createAttributes().m_22265_());
	}
}

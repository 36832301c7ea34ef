/*
 * Registers the "monstrosity" monster type through a deferred register in the "invasion"
 * namespace. It then supplies the type's attributes and queues MonstrosityEntity.init() from
 * mod-bus events.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.MonstrosityEntity;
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
public class Monstrosity
{
	/**
	 * The register must be declared above MONSTROSITY. That field's initializer calls register,
	 * which reads REGISTRY, and a later declaration would still be null at that point.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
	/**
	 * This chain adds m_20719_ before m_20699_, which the Abomination builder does not. It uses a
	 * tracking range of 64 rather than 60, and sends updates every 3 ticks.
	 */
	public static final RegistryObject<EntityType<MonstrosityEntity>> MONSTROSITY = register(EntityType.Builder
			.<MonstrosityEntity>m_20704_(MonstrosityEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
			.setUpdateInterval(3).setCustomClientFactory(MonstrosityEntity::new).m_20719_().m_20699_(0.6f, 1.5f));
				
	private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder)
	{
		// The builder is held by the lambda and only turned into an EntityType when the registry
		// event runs, keyed by the name given here.
		return REGISTRY.register("monstrosity", () -> (EntityType<T>) entityTypeBuilder.m_20712_("monstrosity"));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		event.enqueueWork(() -> {
			// Running init through enqueueWork delays it until after the parallel setup dispatch,
			// on the main thread.
			MonstrosityEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		// This handler and init are independent events, so nothing here orders attribute
		// registration against MonstrosityEntity.init().
		event.put(MONSTROSITY.get(), MonstrosityEntity.createAttributes().m_22265_());
	}
}

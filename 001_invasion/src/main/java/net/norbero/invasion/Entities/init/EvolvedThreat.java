/*
 * Registers the "evolved_threat" monster type in the "invasion" namespace. The class wires two
 * mod-bus handlers, one queuing EvolvedThreatEntity.init() at common setup and one supplying the
 * type's attributes.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.EvolvedThreatEntity;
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
 * Bus.MOD is required because both FMLCommonSetupEvent and EntityAttributeCreationEvent are posted
 * on the mod bus; on the Forge bus these handlers would never fire.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EvolvedThreat
{
	/**
	 * Each init class creates its own DeferredRegister for the same namespace. Each one must be
	 * attached separately, otherwise EVOLVED_THREAT stays empty and get() throws.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
	/**
	 * The setter calls return the same builder, so the whole chain yields one configured builder.
	 * The values passed to m_20699_ differ from the 2f and 2f used by Abomination.
	 */
	public static final RegistryObject<EntityType<EvolvedThreatEntity>> EVOLVED_THREAT = register(EntityType.Builder
			.<EvolvedThreatEntity>m_20704_(EvolvedThreatEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60)
			.setUpdateInterval(3).setCustomClientFactory(EvolvedThreatEntity::new).m_20699_(1.6f, 3.5f));
				
	private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder)
	{
		return REGISTRY.register("evolved_threat", () -> (EntityType<T>) entityTypeBuilder.m_20712_("evolved_threat"));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		event.enqueueWork(() -> {
			EvolvedThreatEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		// ATTRIBUTES come from EvolvedThreatEntity.createAttributes(), with m_22265_ called on its
		// result before the pair is handed to the event.
		event.put(EVOLVED_THREAT.get(), EvolvedThreatEntity.createAttributes().m_22265_());
	}
}

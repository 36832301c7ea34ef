/*
 * Declares the "pillar" monster type and registers it lazily in the "invasion" namespace. On the
 * mod bus it hands Forge the type's attribute set and queues PillarEntity.init() for the main
 * thread at common setup.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.PillarEntity;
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
public class Pillar
{
	/**
	 * Until this register is attached to the mod event bus, PILLAR has no value, and both handlers
	 * below depend on it being filled.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
	/**
	 * PillarEntity::new appears twice with different target types. The first is the spawn factory
	 * and the second the client factory taking the spawn packet, so both constructors must exist.
	 */
	public static final RegistryObject<EntityType<PillarEntity>> PILLAR = register(EntityType.Builder.<PillarEntity>m_20704_(PillarEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(PillarEntity::new).m_20719_()
			.m_20699_(1.5f, 1.7f));
				
	private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder)
	{
		// A duplicate "pillar" key from a second call would make DeferredRegister throw, since the
		// name is fixed inside the helper.
		return REGISTRY.register("pillar", () -> (EntityType<T>) entityTypeBuilder.m_20712_("pillar"));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		event.enqueueWork(() -> {
			PillarEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		// PILLAR.get() is safe here because entity registration completes before the attribute
		// creation event is posted.
		event.put(PILLAR.get(), PillarEntity.createAttributes().m_22265_());
	}
}

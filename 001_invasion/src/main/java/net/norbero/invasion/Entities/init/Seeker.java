/*
 * Registers the "seeker" monster type in the "invasion" namespace. On the mod bus it queues
 * SeekerEntity.init() at common setup and gives Forge the type's attributes.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.SeekerEntity;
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
public class Seeker
{
	/**
	 * This is a separate DeferredRegister from the other init classes, even though they share the
	 * namespace. It must be attached to the mod bus or SEEKER never gets a value.
	 */
	public static final DeferredRegister<EntityType<?>> REG = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
	/**
	 * The second SeekerEntity::new targets the client factory, a different constructor from the
	 * spawn factory. Unlike some builders in this package, this one has no m_20719_ call.
	 */
	public static final RegistryObject<EntityType<SeekerEntity>> SEEKER = register(EntityType.Builder.<SeekerEntity>m_20704_(SeekerEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(60).setUpdateInterval(3).setCustomClientFactory(SeekerEntity::new).m_20699_(1.15f, 2.4f));
				
	private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder)
	{
		// The key is fixed, so this helper can register only "seeker"; a repeat call would be
		// rejected as a duplicate name.
		return REG.register("seeker", () -> (EntityType<T>) entityTypeBuilder.m_20712_("seeker"));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		event.enqueueWork(() -> {
			SeekerEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		// put receives the registered type plus the m_22265_ result of
		// SeekerEntity.createAttributes(); the type must already exist for get() to return it.
		event.put(SEEKER.get(), SeekerEntity.createAttributes().m_22265_());
	}
}

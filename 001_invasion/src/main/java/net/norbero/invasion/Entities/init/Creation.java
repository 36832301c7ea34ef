/*
 * Builds and registers the "creation" monster type through its own deferred register. Mod-bus
 * handlers pair the type with CreationEntity's attributes and defer CreationEntity.init() to the
 * main thread at common setup.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.CreationEntity;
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
public class Creation
{
	public static final DeferredRegister<EntityType<?>> REG = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
	/**
	 * The two CreationEntity::new references resolve to different constructors. The first is the
	 * normal spawn factory, the second the client factory Forge calls with the spawn packet, so
	 * CreationEntity must keep both.
	 */
	public static final RegistryObject<EntityType<CreationEntity>> CREATION = register(
			EntityType.Builder.<CreationEntity>m_20704_(CreationEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(60)
					.setUpdateInterval(3).setCustomClientFactory(CreationEntity::new).m_20699_(2f, 2f));
				
	private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder)
	{
		// The cast is unchecked. Because the helper hardcodes "creation", it can register only
		// this one entry.
		return REG.register("creation", () -> (EntityType<T>) entityTypeBuilder.m_20712_("creation"));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		// enqueueWork keeps CreationEntity.init() off the parallel setup threads. Calling it
		// directly would run it alongside other mods' setup.
		event.enqueueWork(() -> {
			CreationEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		// put needs a registered type, so this relies on REG having been attached to the mod bus
		// before the event fires.
		event.put(CREATION.get(), CreationEntity.createAttributes().m_22265_());
	}
}

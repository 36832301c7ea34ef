/*
 * Registers the "broken_cataclysm" monster type under the "invasion" namespace. On the mod bus it
 * supplies the type's attributes and queues BrokenCataclysmEntity.init() for common setup, in the
 * same pattern as the other entity types in this package.
 */
package net.norbero.invasion.Entities.init;

import net.norbero.invasion.Entities.entity.BrokenCataclysmEntity;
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
public class BrokenCataclysm
{
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "invasion");
	/**
	 * The tracking range of 5000 is far above the 60 used by most types in this package. The
	 * lambda in register captures this configured builder and only calls m_20712_ when the
	 * deferred register fires, not during class loading.
	 */
	public static final RegistryObject<EntityType<BrokenCataclysmEntity>> BROKEN_CATACLYSM = register(EntityType.Builder
			.<BrokenCataclysmEntity>m_20704_(BrokenCataclysmEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(5000)
			.setUpdateInterval(3).setCustomClientFactory(BrokenCataclysmEntity::new).m_20699_(15f, 30));
				
	private static <T extends Entity> RegistryObject<EntityType<T>> register(EntityType.Builder<T> entityTypeBuilder)
	{
		// The same string is passed both as the registry key and to m_20712_, so renaming the type
		// means changing both in step.
		return REGISTRY.register("broken_cataclysm", () -> (EntityType<T>) entityTypeBuilder.m_20712_("broken_cataclysm"));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		event.enqueueWork(() -> {
			BrokenCataclysmEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		// BROKEN_CATACLYSM.get() resolves here because the attribute creation event fires after
		// entity types have been registered.
		event.put(BROKEN_CATACLYSM.get(), BrokenCataclysmEntity.createAttributes().m_22265_());
	}
}

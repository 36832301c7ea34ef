/*
 * Registers the block entity types of the invasion namespace with Forge through a deferred
 * register. The decomposedbody1 type is built for the ModBlocks.DECOMPOSEDBODY1 block, and
 * register must receive the mod event bus before it takes effect.
 */
package net.norbero.invasion.blocks.ModdedBlockEntities;

import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.blocks.ModdedBlockEntities.entities.DecomposedEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoullessBlockEntities
{
    public static final DeferredRegister<BlockEntityType<?>> BLOCKENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "invasion");

    /**
     * The builder runs lazily inside the supplier, so ModBlocks.DECOMPOSEDBODY1.get() is only
     * called once the register fires and the block already exists.
     */
    public static final RegistryObject<BlockEntityType<DecomposedEntity>> DECOMPOSEDBODY1 = BLOCKENTITIES.register("decomposedbody1", () ->
            BlockEntityType.Builder.m_155273_(DecomposedEntity::new,
                            new Block[]{ModBlocks.DECOMPOSEDBODY1.get()})
                    .m_58966_(null));

    /**
     * Hands the deferred register to the given bus; without this call none of the entries above
     * are created.
     */
    public static void register(IEventBus eventBus) {
        BLOCKENTITIES.register(eventBus);
    }
}

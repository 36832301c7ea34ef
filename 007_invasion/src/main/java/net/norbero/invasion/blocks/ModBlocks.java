/*
 * Declares the mod's blocks in a deferred register for the "invasion" namespace, and registerBlock
 * gives each one a BlockItem of the same name in ModItems.ITEMS. Each field holds a supplier, so a
 * block's constructor and property chain run only when the registry event fires, not when the
 * class loads. register must attach BLOCKS to the mod event bus, and until that registration
 * happens the fields' get() has no value to return.
 */
package net.norbero.invasion.blocks;

import java.util.function.Supplier;

import net.norbero.invasion.blocks.ModdedBlockEntities.entities.DecomposingBodies;
import net.norbero.invasion.blocks.types.Gate;
import net.norbero.invasion.blocks.types.GrowableInfectionType;
import net.norbero.invasion.blocks.types.InfectiousBlock;
import net.norbero.invasion.blocks.types.NodeBlock;
import net.norbero.invasion.blocks.types.SoulGrassBlock;
import net.norbero.invasion.blocks.types.SoulInvocator;
import net.norbero.invasion.blocks.types.SoulStone;
import net.norbero.invasion.blocks.types.SoullessSunflower;
import net.norbero.invasion.blocks.types.TheAltar;
import net.norbero.invasion.blocks.types.TheCureBlock;
import net.norbero.invasion.blocks.types.Voidless;
import net.norbero.invasion.item.ModItems;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    /**
     * Every name passed to registerBlock must be unique here and also in ModItems.ITEMS, because
     * the item reuses it.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "invasion");

    /**
     * The lambdas in these chains ignore their arguments: (state) -> 7 yields the same number for
     * every block state, and (bs, br, bp) -> true holds at every position.
     */
    public static final RegistryObject<Block> ALTAR_BLOCK = registerBlock("altar_block",
            () -> new TheAltar(BlockBehaviour.Properties.m_284310_().m_60955_().m_60953_((state) -> {
                        return 7;
                    }).m_60971_((bs, br, bp) -> true)
                    .m_60913_(4.5F,320.0F).m_60918_(SoundType.f_56724_).m_60999_()));

    /**
     * Three constant-true predicates and a MapColor set this chain apart from the altar's. Its
     * per-state value of 15 is the highest used in this class.
     */
    public static final RegistryObject<Block> DIMENSIONAL_GATE = registerBlock("dimensional_gate",
            () -> new Gate(BlockBehaviour.Properties.m_284310_().m_60955_().m_60953_((state) -> {
                        return 15;
                    }).m_284180_(MapColor.f_283915_).m_60982_((bs, br, bp) -> {return true;}).m_60991_((bs, br, bp) -> {return true;}).m_60971_((bs, br, bp) -> true)
                    .m_60913_(10.0F,320.0F).m_60918_(SoundType.f_154675_).m_222994_()));

    /**
     * This entry and those down to VOIDLESS_DOOR pass Blocks.f_50136_ to m_60926_ as their
     * starting point instead of calling m_284310_(), then override parts of it.
     */
    public static final RegistryObject<Block> INFECTED_SOUL_SOIL = registerBlock("infected_soul_soil_block",
            () -> new GrowableInfectionType(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(0.06F,320.0F).m_60918_(SoundType.f_56717_).m_60999_()));

    /**
     * The three Voidless entries share one class and keep 20.0 as the second m_60913_ argument.
     * They differ only in the first argument (1.0, 4.5 and 2.8) and, for the wood, an added
     * per-state function returning 4.
     */
    public static final RegistryObject<Block> VOIDLESS = registerBlock("voidless_block",
            () -> new Voidless(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(1.0F,20.0F).m_60918_(SoundType.f_222475_).m_60999_()));

    public static final RegistryObject<Block> VOIDLESS_STONE = registerBlock("voidless_stone",
            () -> new Voidless(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(4.5F,20.0F).m_60918_(SoundType.f_222475_).m_60999_()));

    public static final RegistryObject<Block> VOIDLESS_WOOD = registerBlock("voidless_wood",
            () -> new Voidless(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(2.8F,20.0F).m_60918_(SoundType.f_222475_).m_60999_().m_60953_((state) -> {
                        return 4;
                    })));

    public static final RegistryObject<Block> VOIDLESS_PLANKS = registerBlock("voidless_plank",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(2.5F,20.0F).m_60918_(SoundType.f_222473_).m_60999_()));

    /**
     * The state supplier must stay lazy: VOIDLESS_PLANKS.get() has no value until the registry
     * event, so resolving it while this field initializes would not work.
     */
    public static final RegistryObject<Block> VOIDLESS_STAIR = registerBlock("voidless_stair",
            () -> new StairBlock(() -> VOIDLESS_PLANKS.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(2.5F,20.0F).m_60918_(SoundType.f_222473_).m_60999_()));

    public static final RegistryObject<Block> VOIDLESS_FENCE = registerBlock("voidless_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(2.5F,20.0F).m_60918_(SoundType.f_222473_).m_60955_()));

    /**
     * FenceGateBlock takes two sound events after its properties, and unlike the fence this entry
     * sets no SoundType of its own.
     */
    public static final RegistryObject<Block> VOIDLESS_FENCE_GATE = registerBlock("voidless_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60955_()
                    .m_60913_(2.5F,20.0F) ,SoundEvents.f_12195_, SoundEvents.f_12193_));

    public static final RegistryObject<Block> VOIDLESS_SLAB = registerBlock("voidless_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(2.5F,20.0F).m_60918_(SoundType.f_222473_).m_60999_()));

    /**
     * The only Voidless variant without an m_60913_ call; BlockSetType.f_271400_ is its second
     * constructor argument.
     */
    public static final RegistryObject<Block> VOIDLESS_DOOR = registerBlock("voidless_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60999_().m_60955_(), BlockSetType.f_271400_));


    /**
     * SOUL_ROOTS, SOULLESS_FLOWER and SOULLESS_INFLORESCENCE share SoulGrassBlock and the bare
     * m_284310_() builder. They differ only in the constant their per-state function returns: 2, 4
     * and 7.
     */
    public static final RegistryObject<Block> SOUL_ROOTS = registerBlock("soul_roots",
            () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_().m_60953_((state) -> {
                        return 2;
                    })));

    /**
     * Uses the one-argument m_60978_(6.0F) rather than the two-argument m_60913_ seen elsewhere;
     * its class comes from the block-entity package.
     */
    public static final RegistryObject<Block> DECOMPOSEDBODY1 = registerBlock("decomposedbody1",
            () -> new DecomposingBodies(BlockBehaviour.Properties.m_284310_().m_60955_().m_222994_().m_60978_(6.0F)));

    public static final RegistryObject<Block> SOULLESS_SPORE = registerBlock("soulless_spore",
            () -> new SoulInvocator(BlockBehaviour.Properties.m_284310_().m_60953_((state) -> {
                        return 8;
                    })));

    public static final RegistryObject<Block> SOULLESS_FLOWER = registerBlock("soulless_flower",
            () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_().m_60953_((state) -> {
                        return 4;
                    })));

    public static final RegistryObject<Block> SOULLESS_INFLORESCENCE = registerBlock("soulless_inflorescence",
            () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_().m_60953_((state) -> {
                        return 7;
                    })));

    /**
     * The only entry with no property calls after m_284310_().
     */
    public static final RegistryObject<Block> SOULLESS_SUNFLOWER = registerBlock("soulless_sunflower",
            () -> new SoullessSunflower(BlockBehaviour.Properties.m_284310_()));

    public static final RegistryObject<Block> BROKEN_SOUL = registerBlock("broken_soul",
            () -> new InfectiousBlock(BlockBehaviour.Properties.m_284310_().m_60953_((state) -> {
                        return 10;
                    }).m_60955_().m_60918_(SoundType.f_222475_).m_60913_(14.0F,320.0F).m_222994_()));

    public static final RegistryObject<Block> BRAIN_NODE = registerBlock("brain_node",
            () -> new NodeBlock(BlockBehaviour.Properties.m_284310_().m_60953_((state) -> {
                        return 6;
                    }).m_60955_().m_60918_(SoundType.f_154675_).m_60913_(1.0F,320.0F).m_222994_()));

    /**
     * The only entry whose three-argument predicate returns false, where the altar and gate return
     * true.
     */
    public static final RegistryObject<Block> THE_CURE_BLOCK = registerBlock("the_cure_block",
            () -> new TheCureBlock(BlockBehaviour.Properties.m_284310_().m_60953_((state) -> {
                        return 15;
                    }).m_60971_((bs, br, bp) -> false).m_60955_().m_60918_(SoundType.f_222465_).m_60913_(20.0F,320.0F).m_60999_()));

    public static final RegistryObject<Block> SOUL_STONE = registerBlock("soul_stone",
            () -> new SoulStone(BlockBehaviour.Properties.m_284310_().m_60953_((state) -> {
                        return 15;
                    }).m_60955_().m_60918_(SoundType.f_56727_).m_60913_(6.0F,320.0F).m_60999_()));

    /**
     * Starts from Blocks.f_50331_ rather than the f_50136_ shared by the Voidless set.
     */
    public static final RegistryObject<Block> SOULLESS_ORE = registerBlock("soulless_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50331_).m_60953_((state) -> {
                        return 10;
                    }).m_60978_(1.5F).m_60955_().m_60999_().m_222994_()));






    /**
     * Queues the block and then a same-named BlockItem. The item's RegistryObject is discarded, so
     * callers get back only the block handle.
     */
    public static <T extends Block>RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() sits inside the supplier, so it runs at item registration, which Forge
        // performs after blocks; read eagerly here it would find no block yet.
        return ModItems.ITEMS.register(name,() -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Call once during mod construction with the mod event bus; the BlockItems also exist only if
     * ModItems.ITEMS is attached to the bus.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}

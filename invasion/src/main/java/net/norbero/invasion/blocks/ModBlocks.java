/*
 * Declares the mod's blocks in a Forge DeferredRegister under the "invasion" namespace and pairs
 * each one with a BlockItem of the same name in ModItems.ITEMS. Each static field passes a name
 * and a constructor supplier to registerBlock. registerBlock queues the block and then queues its
 * item. Nothing is built until the registries fire, which happens only after register has attached
 * BLOCKS to an event bus. Fields initialize top to bottom when the class is first touched, so the
 * queue order follows the field order, and callers later read the blocks through the returned
 * RegistryObject handles.
 */
package net.norbero.invasion.blocks;

import java.util.function.Supplier;

import net.norbero.invasion.blocks.ModdedBlockEntities.entities.DecomposingBodies;
import net.norbero.invasion.blocks.Gate;
import net.norbero.invasion.blocks.types.GrowableInfectionType;
import net.norbero.invasion.blocks.types.InfectiousBlock;
import net.norbero.invasion.blocks.types.NodeBlock;
import net.norbero.invasion.blocks.SoulGrassBlock;
import net.norbero.invasion.blocks.types.SoulInvocator;
import net.norbero.invasion.blocks.types.SoulStone;
import net.norbero.invasion.blocks.types.SoullessSunflower;
import net.norbero.invasion.blocks.types.TheAltar;
import net.norbero.invasion.blocks.types.TheCureBlock;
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
     * This is declared before every entry because static fields initialize in source order. Each
     * later field calls registerBlock, which uses BLOCKS, so moving this field below them would
     * leave it null at that point.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "invasion");

    /**
     * Each supplier runs only when the block registry is populated, not during class init, so a
     * constructor here cannot rely on other blocks existing except through lazy handles. Because
     * the field type is RegistryObject<Block>, T resolves to Block and get() returns Block, so
     * reaching TheAltar-specific members needs a cast.
     */
    public static final RegistryObject<Block> ALTAR_BLOCK = registerBlock("altar_block",
            () -> new TheAltar(BlockBehaviour.Properties.m_284310_().m_60955_()
                    .m_60953_(state ->
                            7)
                    .m_60971_((state, world, pos) -> true)
                    .m_60913_(4.5f, 320f)
                    .m_60918_(SoundType.f_56724_)
                    .m_60999_()));
    /**
     * The three predicates in this chain ignore their state, world and pos arguments and return
     * true for every position.
     */
    public static final RegistryObject<Block> DIMENSIONAL_GATE = registerBlock("dimensional_gate",
            () -> new Gate(BlockBehaviour.Properties.m_284310_().m_60955_().m_60953_(state -> 15)
                    .m_284180_(MapColor.f_283915_).m_60982_((state, world, pos) -> true).m_60991_((state, world, pos) -> true)
                    .m_60971_((state, world, pos) -> true).m_60913_(10f, 320f).m_60918_(SoundType.f_154675_).m_222994_()));
    public static final RegistryObject<Block> INFECTED_SOUL_SOIL = registerBlock("infected_soul_soil_block",
            () -> new GrowableInfectionType(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60913_(0.06f, 320f)
                    .m_60918_(SoundType.f_56717_).m_60999_()));
    /**
     * This entry shares GrowableInfectionType with the soil and bricks entries. The three differ
     * only in the arguments given to their property chains, such as 1f here against 2.5f for the
     * bricks.
     */
    public static final RegistryObject<Block> MONOTONOUS_STONE = registerBlock("monotonous_stone",
            () -> new GrowableInfectionType(BlockBehaviour.Properties.m_60926_(Blocks.f_50134_).m_60913_(1f, 20f)
                    .m_60918_(SoundType.f_56720_).m_60999_()));
    public static final RegistryObject<Block> MONOTONOUS_BRICKS = registerBlock("monotonous_bricks",
            () -> new GrowableInfectionType(BlockBehaviour.Properties.m_60926_(Blocks.f_50134_).m_60913_(2.5f, 20f)
                    .m_60918_(SoundType.f_56720_).m_60999_()));
    /**
     * This entry and the light, leaves, log and planks entries below are plain Block instances, so
     * their behavior comes entirely from the property chain passed in.
     */
    public static final RegistryObject<Block> MONOTONOUSRRACK = registerBlock("monotonousrrack",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50134_).m_60913_(0.45f, 20f)
                    .m_60918_(SoundType.f_56720_).m_60999_()));
    public static final RegistryObject<Block> MONOTONOUS_LIGHT = registerBlock("monotonous_light",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60913_(1f, 20f)
                    .m_60918_(SoundType.f_222465_).m_60953_(state -> 15).m_60999_()));
    public static final RegistryObject<Block> MONOTONOUS_LEAVES = registerBlock("monotonous_leaves",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50692_).m_60913_(0.32f, 20f).m_60918_(SoundType.f_56719_)
                    .m_60955_().m_222994_().m_284180_(MapColor.f_283915_)
                    .m_60982_((state, world, pos) -> true).m_60991_((state, world, pos) -> true)
                    .m_60971_((state, world, pos) -> true)));
    public static final RegistryObject<Block> MONOTONOUS_LOG = registerBlock("monotonous_log",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60913_(1.6f, 20f).m_60918_(SoundType.f_222475_)
                    .m_60999_().m_60953_(state -> 8)));
    public static final RegistryObject<Block> MONOTONOUS_PLANKS = registerBlock("monotonous_planks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60913_(2f, 20f).m_60918_(SoundType.f_222473_).m_60999_()));
    /**
     * The first argument is itself a supplier, so reading MONOTONOUS_PLANKS.get() is postponed
     * until that supplier is called rather than happening while this field initializes. A direct
     * get() at that earlier point would fail because the registry is not yet filled. Planks are
     * queued above, so they register before this stair's own supplier runs.
     */
    public static final RegistryObject<Block> MONOTONOUS_STAIR = registerBlock("monotonous_stair",
            () -> new StairBlock(() -> ModBlocks.MONOTONOUS_PLANKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(2.0f, 20f).m_60918_(SoundType.f_222473_).m_60999_()));
    public static final RegistryObject<Block> MONOTONOUS_FENCE = registerBlock("monotonous_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60913_(2.0f, 20f).m_60918_(SoundType.f_222473_)
                    .m_60955_()));
    /**
     * Unlike its siblings, this entry sets no SoundType in the chain and instead passes two
     * SoundEvents to the FenceGateBlock constructor.
     */
    public static final RegistryObject<Block> MONOTONOUS_FENCE_GATE = registerBlock("monotonous_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60955_()
                    .m_60913_(2.5F, 20f), SoundEvents.f_12195_, SoundEvents.f_12193_));
    public static final RegistryObject<Block> MONOTONOUS_SLAB = registerBlock("monotonous_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60913_(2.0f, 20f)
                    .m_60918_(SoundType.f_222473_).m_60999_()));
    public static final RegistryObject<Block> MONOTONOUS_DOOR = registerBlock("monotonous_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60999_().m_60955_(),
                    BlockSetType.f_271400_));
    /**
     * SOUL_ROOTS, SOULLESS_FLOWER and SOULLESS_INFLORESCENCE all use SoulGrassBlock and differ
     * only in the constant their m_60953_ lambda returns: 2, 4 and 7.
     */
    public static final RegistryObject<Block> SOUL_ROOTS = registerBlock("soul_roots",
            () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 2)));
    public static final RegistryObject<Block> DECOMPOSEDBODY1 = registerBlock("decomposedbody1",
            () -> new DecomposingBodies(BlockBehaviour.Properties.m_284310_().m_60955_().m_222994_().m_60978_(6f)));
    public static final RegistryObject<Block> SOULLESS_SPORE = registerBlock("soulless_spore",
            () -> new SoulInvocator(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 8)));
    public static final RegistryObject<Block> SOULLESS_FLOWER = registerBlock("soulless_flower",
            () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 4)));
    public static final RegistryObject<Block> SOULLESS_INFLORESCENCE = registerBlock("soulless_inflorescence",
            () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 7)));
    public static final RegistryObject<Block> SOULLESS_SUNFLOWER = registerBlock("soulless_sunflower",
            () -> new SoullessSunflower(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> BROKEN_SOUL = registerBlock("broken_soul",
            () -> new InfectiousBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 10).m_60955_()
                    .m_60918_(SoundType.f_222475_).m_60913_(14f, 320f).m_222994_()));
    public static final RegistryObject<Block> BRAIN_NODE = registerBlock("brain_node",
            () -> new NodeBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 6).m_60955_()
                    .m_60918_(SoundType.f_154675_).m_60913_(1f, 320f).m_222994_()));
    /**
     * The m_60971_ predicate here returns false, the opposite of the constant true given to the
     * altar, gate and leaves entries.
     */
    public static final RegistryObject<Block> THE_CURE_BLOCK = registerBlock("the_cure_block",
            () -> new TheCureBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state ->
                            15).m_60971_((state, world, pos) -> false).m_60955_()
                    .m_60918_(SoundType.f_222465_).m_60913_(20f, 320f).m_60999_()));
    public static final RegistryObject<Block> SOUL_STONE = registerBlock("soul_stone",
            () -> new SoulStone(BlockBehaviour.Properties.m_284310_().m_60953_(state ->
                            15).m_60955_()
                    .m_60918_(SoundType.f_56727_).m_60913_(6f, 320f).m_60999_()));
    public static final RegistryObject<Block> SOULLESS_ORE = registerBlock("soulless_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50331_).m_60953_(state -> 10)
                    .m_60978_(1.5F).m_60955_().m_60999_().m_222994_()));

    /**
     * Queues the block supplier under name and then an item under the same name, so a name must be
     * unique both among blocks and in ModItems.ITEMS, because DeferredRegister throws on a
     * repeated name during static init. The name becomes the path of an invasion resource
     * location, so it may use only characters valid in such a path.
     */
    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * block.get() sits inside the item supplier, so it is evaluated only when the item registry
     * fires, which Forge does after blocks. Calling it directly here would throw because the block
     * would not exist yet. Every block item gets a fresh default Item.Properties.
     */
    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(),
                new Item.Properties()));
    }

    /**
     * Must be called once with the mod event bus during mod construction, before registry events
     * fire; until then every RegistryObject above stays empty. It attaches only BLOCKS, so the
     * block items queued on ModItems.ITEMS appear only if that register is attached as well.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}

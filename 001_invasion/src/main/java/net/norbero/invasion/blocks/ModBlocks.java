/*
 * Declares the mod's blocks in one Forge DeferredRegister under the "invasion" namespace and pairs
 * each with a BlockItem of the same name in ModItems.ITEMS. Each static field calls registerBlock
 * while the class initializes, which only queues a supplier. The block and item objects are built
 * later, when the registry events fire, once register has attached BLOCKS to the mod event bus.
 * Most entries differ only in the block class they construct and the property chain passed to it.
 */
package net.norbero.invasion.blocks;

import java.util.function.Supplier;

import net.norbero.invasion.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Nothing here reaches the game registry until register(eventBus) is called; the field
     * initializers only add entries to this queue.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "invasion");

    /**
     * The supplier lambda delays construction, so the TheAltar instance is built by the registry
     * event, not at class load. The same holds for every field below, and that single instance
     * serves every placed block of its kind.
     */
    public static final RegistryObject<Block> ALTAR_BLOCK = registerBlock("altar_block",
            () -> new TheAltar(BlockBehaviour.Properties.m_284310_().m_60955_()
                    .m_60953_(state -> 7).m_60971_((state, getter, pos) -> true)
                    .m_60913_(4.5f, 320.0f).m_60918_(SoundType.f_56724_)));
    public static final RegistryObject<Block> DIMENSIONAL_GATE = registerBlock("dimensional_gate",
            () -> new Gate(BlockBehaviour.Properties.m_284310_().m_60955_()
                    .m_60953_(state -> 15).m_60971_((state, getter, pos) -> true)
                    .m_60913_(10f, 320.0f).m_60918_(SoundType.f_154675_)));
    /**
     * Copies its base properties from Blocks.f_50136_ and then overrides them, as the three
     * Voidless entries below also do.
     */
    public static final RegistryObject<Block> INFECTED_SOUL_SOIL = registerBlock("infected_soul_soil_block",
            () -> new GrowableInfectionType(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(0.06f, 320.0f).m_60918_(SoundType.f_56717_).m_60999_()));

    /**
     * VOIDLESS, VOIDLESS_STONE and VOIDLESS_WOOD share one class and the same sound, and differ
     * only in the first value given to m_60913_: 0.12, 0.5 and 0.25.
     */
    public static final RegistryObject<Block> VOIDLESS = registerBlock("voidless_block",
            () -> new Voidless(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(0.12f, 20f).m_60918_(SoundType.f_222475_)));
    public static final RegistryObject<Block> VOIDLESS_STONE = registerBlock("voidless_stone",
            () -> new Voidless(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(0.5f, 20f).m_60918_(SoundType.f_222475_)));

    public static final RegistryObject<Block> VOIDLESS_WOOD = registerBlock("voidless_wood",
            () -> new Voidless(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)
                    .m_60913_(0.25f, 20f).m_60918_(SoundType.f_222475_)));
    /**
     * SOUL_ROOTS, SOULLESS_FLOWER and SOULLESS_INFLORESCENCE are all SoulGrassBlock and differ
     * only in the value their m_60953_ lambda returns: 2, 4 and 7.
     */
    public static final RegistryObject<Block> SOUL_ROOTS = registerBlock("soul_roots",
            () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60953_(state -> 2)));
    public static final RegistryObject<Block> SOULLESS_SPORE = registerBlock("soulless_spore",
            () -> new SoulInvocator(BlockBehaviour.Properties.m_284310_()
                    .m_60953_(state -> 8)));
    public static final RegistryObject<Block> SOULLESS_FLOWER = registerBlock("soulless_flower",
            () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60953_(state -> 4)));
    public static final RegistryObject<Block> SOULLESS_INFLORESCENCE = registerBlock("soulless_inflorescence",
            () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60953_(state -> 7)));
    public static final RegistryObject<Block> SOULLESS_SUNFLOWER = registerBlock("soulless_sunflower",
            () -> new SoullessSunflower(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> BROKEN_SOUL = registerBlock("broken_soul",
            () -> new InfectiousBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60953_(state -> 10).m_60955_().m_60918_(SoundType.f_222475_).m_60913_(14f, 320f)));
    public static final RegistryObject<Block> BRAIN_NODE = registerBlock("brain_node",
            () -> new NodeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60953_(state -> 6).m_60955_().m_60918_(SoundType.f_154675_).m_60913_(1f, 320f)));
    /**
     * Unlike ALTAR_BLOCK and DIMENSIONAL_GATE, whose m_60971_ lambdas return true, this one
     * returns false for every state and position.
     */
    public static final RegistryObject<Block> THE_CURE_BLOCK = registerBlock("the_cure_block",
        () -> new TheCureBlock(BlockBehaviour.Properties.m_284310_()
                .m_60953_(state -> 15)
                .m_60971_((blockState, blockGetter, blockPos) -> false)
                .m_60955_()
                .m_60918_(SoundType.f_222465_)
                .m_60913_(20f,320f)));
    public static final RegistryObject<Block> SOUL_STONE = registerBlock("soul_stone",
            () -> new SoulStone(BlockBehaviour.Properties.m_284310_()
                    .m_60953_(state -> 15)
                    .m_60955_()
                    .m_60918_(SoundType.f_56727_)
                    .m_60913_(6f, 320f)));
    /**
     * The only entry built from a vanilla class, DropExperienceBlock, with properties copied from
     * Blocks.f_50331_.
     */
    public static final RegistryObject<Block> SOULLESS_ORE = registerBlock("soulless_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50331_)
                    .m_60953_(state -> 10).m_60978_(1.5f)
                    .m_60955_()
                    .m_60999_()));


    /**
     * Registers the block supplier under name, then an item under the same name, and returns the
     * block's RegistryObject. Callers can call get() on it only after the block registry has run;
     * before that it has no value to return.
     */
    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);

        return toReturn;
    }

    /**
     * block.get() sits inside the item supplier, so the block is looked up only when the item
     * registry runs, which Forge does after blocks. The item is created only if ModItems.ITEMS is
     * also attached to the event bus.
     */
    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }


    /**
     * Must be called during mod setup with the mod event bus; without it none of the fields above
     * ever resolve.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }


}

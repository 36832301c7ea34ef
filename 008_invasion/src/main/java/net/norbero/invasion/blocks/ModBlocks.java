/*
 * Declares the mod's blocks in a DeferredRegister for the "invasion" namespace. Through
 * registerBlock, each block is paired with a BlockItem of the same id in ModItems.ITEMS. The
 * suppliers build block instances only when the registry fires, not at class load.
 * register(eventBus) attaches only BLOCKS; the items are registered through ModItems.ITEMS.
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
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Every registerBlock call adds to this register. Each id string must therefore be unique
     * here, and also in ModItems.ITEMS, where the same id is reused for the item.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "invasion");

    public static final RegistryObject<Block> ALTAR_BLOCK = registerBlock("altar_block", () -> new TheAltar(BlockBehaviour.Properties.m_284310_().m_60955_().m_60953_(state -> 7).m_60971_((state, world, pos) -> true).m_60913_(4.5f, 320.0f).m_60918_(SoundType.f_56724_)));
    public static final RegistryObject<Block> DIMENSIONAL_GATE = registerBlock("dimensional_gate", () -> new Gate(BlockBehaviour.Properties.m_284310_().m_60955_().m_60953_(state -> 15).m_284180_(MapColor.f_283915_).m_60982_((bs, br, bp) -> true).m_60991_((bs, br, bp) -> true).m_60971_((state, world, pos) -> true).m_60913_(10.0f, 320.0f).m_60918_(SoundType.f_154675_)));
    /**
     * The field name differs from its registry id "infected_soul_soil_block". Anything looking up
     * by id sees that string, while NodeBlock reaches the block through this field.
     */
    public static final RegistryObject<Block> INFECTED_SOUL_SOIL = registerBlock("infected_soul_soil_block", () -> new GrowableInfectionType(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60913_(0.06f, 320.0f).m_60918_(SoundType.f_56717_).m_60999_()));
    /**
     * The three Voidless entries share one class and copy properties from Blocks.f_50136_. They
     * differ only in the first m_60913_ argument: 0.12, 0.5 and 0.25.
     */
    public static final RegistryObject<Block> VOIDLESS = registerBlock("voidless_block", () -> new Voidless(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60913_(0.12f, 20.0f).m_60918_(SoundType.f_222475_)));
    public static final RegistryObject<Block> VOIDLESS_STONE = registerBlock("voidless_stone", () -> new Voidless(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60913_(0.5f, 20.0f).m_60918_(SoundType.f_222475_)));
    public static final RegistryObject<Block> VOIDLESS_WOOD = registerBlock("voidless_wood", () -> new Voidless(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_).m_60913_(0.25f, 20.0f).m_60918_(SoundType.f_222475_)));
    /**
     * SOUL_ROOTS, SOULLESS_FLOWER and SOULLESS_INFLORESCENCE are all SoulGrassBlock instances.
     * They differ only in the value returned to m_60953_: 2, 4 and 7.
     */
    public static final RegistryObject<Block> SOUL_ROOTS = registerBlock("soul_roots", () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 2)));
    public static final RegistryObject<Block> SOULLESS_SPORE = registerBlock("soulless_spore", () -> new SoulInvocator(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 8)));
    public static final RegistryObject<Block> SOULLESS_FLOWER = registerBlock("soulless_flower", () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 4)));
    public static final RegistryObject<Block> SOULLESS_INFLORESCENCE = registerBlock("soulless_inflorescence", () -> new SoulGrassBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 7)));
    public static final RegistryObject<Block> SOULLESS_SUNFLOWER = registerBlock("soulless_sunflower", () -> new SoullessSunflower(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> BROKEN_SOUL = registerBlock("broken_soul", () -> new InfectiousBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 10).m_60955_().m_60918_(SoundType.f_222475_).m_60913_(14f, 320f)));
    public static final RegistryObject<Block> BRAIN_NODE = registerBlock("brain_node", () -> new NodeBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 6).m_60955_().m_60918_(SoundType.f_154675_).m_60913_(1.0f, 320f)));
    /**
     * Unlike ALTAR_BLOCK and DIMENSIONAL_GATE, whose m_60971_ predicate returns true, this block
     * passes a predicate that returns false.
     */
    public static final RegistryObject<Block> THE_CURE_BLOCK = registerBlock("the_cure_block", () -> new TheCureBlock(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 15).m_60971_((state, world, pos) -> false).m_60955_().m_60918_(SoundType.f_222465_).m_60913_(20f, 320f)));
    public static final RegistryObject<Block> SOUL_STONE = registerBlock("soul_stone", () -> new SoulStone(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 15).m_60955_().m_60918_(SoundType.f_56727_).m_60913_(6f, 320f)));
    /**
     * A plain DropExperienceBlock with no mod class, built from Blocks.f_50331_'s properties;
     * NodeBlock turns matching blocks into it.
     */
    public static final RegistryObject<Block> SOULLESS_ORE = registerBlock("soulless_ore", () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50331_).m_60953_(state -> 10).m_60978_(1.5f).m_60955_().m_60999_()));

    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // The item is registered right after the block under the same name. It receives the
        // RegistryObject rather than the block, because the block does not exist yet at this
        // point.
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() is called only inside the supplier, when items are registered. Forge
        // registers items after blocks, so the block has been created by then.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        // This must be called on the mod event bus for any of these blocks to be registered.
        BLOCKS.register(eventBus);
    }
}

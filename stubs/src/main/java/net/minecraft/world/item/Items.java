// Plain stand-in for the host's class net.minecraft.world.item.Items (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod and the stand-ins name, registered at class initialisation. */
public class Items {
    /** air */
    public static final Item f_41852_ = register("air", new AirItem(Blocks.f_50016_, new Item.Properties()));
    /** tnt (a plain item here: the stand-in has no tnt block) */
    public static final Item f_41996_ = register("tnt", new Item(new Item.Properties()));
    /** soul_sand */
    public static final Item f_42049_ = registerBlock("soul_sand", Blocks.f_50135_);
    /** bone_block */
    public static final Item f_42262_ = registerBlock("bone_block", Blocks.f_50453_);
    /** gunpowder */
    public static final Item f_42403_ = register("gunpowder", new Item(new Item.Properties()));
    /** coal */
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
    /** diamond */
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    /** iron_ingot */
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    /** gold_ingot */
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    /** netherite_ingot */
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));
    /** cooked_porkchop */
    public static final Item f_42486_ = register("cooked_porkchop", new Item(new Item.Properties()));
    /** bone */
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    /** cooked_beef */
    public static final Item f_42580_ = register("cooked_beef", new Item(new Item.Properties()));
    /** rotten_flesh */
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties()));
    /** ender_pearl */
    public static final Item f_42584_ = register("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
    /** ender_eye */
    public static final Item f_42545_ = register("ender_eye", new Item(new Item.Properties()));
    /** skeleton_skull (a plain item here: the stand-in has no skull block) */
    public static final Item f_42678_ = register("skeleton_skull", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /** creeper_head (a plain item here: the stand-in has no skull block) */
    public static final Item f_42682_ = register("creeper_head", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    private static Item registerBlock(String id, Block block) {
        return register(id, new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}

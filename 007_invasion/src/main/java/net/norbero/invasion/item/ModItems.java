/*
 * Declares every item of the invasion mod on one DeferredRegister bound to Forge's item registry
 * under the "invasion" namespace: two tools, plain materials, items with their own behaviour
 * classes, a four-piece armour set and one ForgeSpawnEggItem per SoullessOnes entity. Each field
 * holds a RegistryObject whose supplier lambda or constructor reference runs only when the
 * register is driven, so no Item is built while this class loads. register(IEventBus) hands the
 * register to the event bus. The fields resolve to real items only after registration has
 * happened, and other code reaches the items through them.
 */
package net.norbero.invasion.item;

import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.item.TheseItems.AdderPoints;
import net.norbero.invasion.item.TheseItems.CheckerPoints;
import net.norbero.invasion.item.TheseItems.HealerArtifact;
import net.norbero.invasion.item.TheseItems.SoulPickaxe;
import net.norbero.invasion.item.TheseItems.SoulSword;
import net.norbero.invasion.item.TheseItems.Soul_Armour.SoulBoots;
import net.norbero.invasion.item.TheseItems.Soul_Armour.SoulChestplate;
import net.norbero.invasion.item.TheseItems.Soul_Armour.SoulHelmet;
import net.norbero.invasion.item.TheseItems.Soul_Armour.SoulLeggings;
import net.norbero.invasion.item.TheseItems.SoullessPearl;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The namespace string prefixes every registry name below, so "soul_sword" becomes
     * invasion:soul_sword. Changing it renames every item, and the tooltip keys in the item
     * classes also use "invasion".
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "invasion");

    /**
     * Registry names are the keys within ITEMS and must be unique, because DeferredRegister
     * rejects a duplicate name. The SoulSword and SoulPickaxe constructors receive Tiers.IRON,
     * their own numeric arguments and a Properties chain with m_41499_ set to 300 and 500.
     */
    public static final RegistryObject<Item> SOUL_SWORD = ITEMS.register("soul_sword",
            () -> new SoulSword(Tiers.IRON, 3, 0.2f, new Item.Properties().m_41499_(300).m_41486_()));
    public static final RegistryObject<Item> SOUL_PICK = ITEMS.register("soul_pickaxe",
            () -> new SoulPickaxe(Tiers.IRON, 1, -2.8f, new Item.Properties().m_41499_(500).m_41486_()));

    /**
     * These are bare Item instances with no subclass, so their Properties chain is their whole
     * definition. SOULLESS_ESSENCE and REFINED_SOUL are built identically and differ only in
     * registry name.
     */
    public static final RegistryObject<Item> SOULLESS_ESSENCE = ITEMS.register("soulless_essence",
            () -> new Item(new Item.Properties().m_41487_(16).m_41486_()));
    public static final RegistryObject<Item> REFINED_SOUL = ITEMS.register("refined_soul",
            () -> new Item(new Item.Properties().m_41487_(16).m_41486_()));
    /**
     * Each of these five passes a different number to m_41499_ (64, 456, 184, 32 and 6) and calls
     * setNoRepair. SOUL_CATALYST is a plain Item with no use behaviour of its own.
     */
    public static final RegistryObject<Item> SOUL_ARTIFACT = ITEMS.register("soul_artifact",
            () -> new HealerArtifact(new Item.Properties().m_41486_().m_41499_(64).setNoRepair()));
    public static final RegistryObject<Item> SOUL_CHECKER = ITEMS.register("soul_checker",
            () -> new CheckerPoints(new Item.Properties().m_41486_().m_41499_(456).setNoRepair()));
    public static final RegistryObject<Item> SOULLESS_PEARL = ITEMS.register("soulless_pearl",
            () -> new SoullessPearl(new Item.Properties().m_41486_().m_41499_(184).setNoRepair()));
    public static final RegistryObject<Item> SOUL_CATALYST = ITEMS.register("soul_catalyst",
            () -> new Item(new Item.Properties().m_41486_().m_41499_(32).setNoRepair()));
    public static final RegistryObject<Item> SOUL_FEEDER = ITEMS.register("soul_feeder",
            () -> new AdderPoints(new Item.Properties().m_41486_().m_41499_(6).setNoRepair()));

    /**
     * Unlike the five items above, THE_PURIFIER is built without setNoRepair.
     */
    public static final RegistryObject<Item> THE_PURIFIER = ITEMS.register("the_purifier",
            () -> new Item(new Item.Properties().m_41486_().m_41499_(10)));

    //full set

    public static final RegistryObject<Item> SOUL_ARMOUR_HELMET = ITEMS.register("soul_armour_helmet",
            SoulHelmet::new);
    /**
     * The armour pieces are registered through constructor references, so each class needs a
     * no-argument constructor that supplies its own Properties.
     */
    public static final RegistryObject<Item> SOUL_ARMOUR_CHESTPLATE = ITEMS.register("soul_armour_chestplate",
            SoulChestplate::new);
    public static final RegistryObject<Item> SOUL_ARMOUR_LEGGINGS = ITEMS.register("soul_armour_leggings",
            SoulLeggings::new);
    public static final RegistryObject<Item> SOUL_ARMOUR_BOOTS = ITEMS.register("soul_armour_boots",
            SoulBoots::new);

    //spawn eggs
    public static final RegistryObject<Item> MONSTROSITY_SPAWN_EGG = ITEMS.register("monstrosity_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.MONSTROSITY, 0xFF663300, 0xFF336600, new Item.Properties()));
    /**
     * ForgeSpawnEggItem takes a supplier of the entity type, so each egg reads its SoullessOnes
     * field lazily rather than when the egg is built. The two ints are the egg's background and
     * highlight colours.
     */
    public static final RegistryObject<Item> SOULLESS_PIG_SPAWN_EGG = ITEMS.register("soulless_pig_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SOULLESS_PIG, 0xFF663300, 0xFFC0CB, new Item.Properties()));
    public static final RegistryObject<Item> SOULERMITE_SPAWN_EGG = ITEMS.register("soulermite_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SOULERMITE, 0x332D22, 0x363636, new Item.Properties()));
    public static final RegistryObject<Item> SOULPOD_SPAWN_EGG = ITEMS.register("soulpod_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SOULPOD, 0x5F5763, 0x5F5763, new Item.Properties()));
    public static final RegistryObject<Item> SOULSKULL_SPAWN_EGG = ITEMS.register("soulskull_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SOULSKULL, 0x363636, 0x332D22, new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_COW_SPAWN_EGG = ITEMS.register("soulless_cow_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SOULLESS_COW, 0x1C0F36, 0x322F38, new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_ENDERMAN_SPAWN_EGG = ITEMS.register("soulless_enderman_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SOULLESS_ENDERMAN, 0x322F38, 0x1C0F36, new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_EVOKER_SPAWN_EGG = ITEMS.register("soulless_evoker_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SOULLESS_EVOKER, 0x322F38, 0x856100, new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_TRAP_SPAWN_EGG = ITEMS.register("soulless_trap_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SOULLESS_TRAP, 0x1F140E, 0x170F1C, new Item.Properties()));
    public static final RegistryObject<Item> QUADRUPED_NIGHTMARE_SPAWN_EGG = ITEMS.register("quadruped_nightmare_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.QUADRUPED_NIGHTMARE, 0x5F5763, 0x8B6FA3, new Item.Properties()));
    public static final RegistryObject<Item> SOUL_NEST_SPAWN_EGG = ITEMS.register("soul_nest_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SOUL_NEST, 0x24160D, 0x2E2927, new Item.Properties()));
    /**
     * The ABOMINATION, COMMINATION and THREAT eggs share the same colour pair.
     */
    public static final RegistryObject<Item> ABOMINATION_SPAWN_EGG = ITEMS.register("abomination_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.ABOMINATION, 0x291708, 0, new Item.Properties()));
    public static final RegistryObject<Item> SOUL_CATCHER_SPAWN_EGG = ITEMS.register("soul_catcher_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SOUL_CATCHER, 0x4F30FF, 0x73B7FF, new Item.Properties()));
    public static final RegistryObject<Item> EVOLVED_THREAT_SPAWN_EGG = ITEMS.register("evolved_threat_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.EVOLVED_THREAT, 0x5F5763, 0x5F5763, new Item.Properties()));
    public static final RegistryObject<Item> SINNER_SPAWN_EGG = ITEMS.register("sinner_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SINNER, 0x387A01, 0x50017A, new Item.Properties()));
    /**
     * ROOTED_SPAWN_EGG spawns SoullessOnes.ROOTED_PILLAR and is separate from PILLAR_SPAWN_EGG
     * just below.
     */
    public static final RegistryObject<Item> ROOTED_SPAWN_EGG = ITEMS.register("rooted_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.ROOTED_PILLAR, 0x5F5763, 0x5F5763, new Item.Properties()));
    public static final RegistryObject<Item> PILLAR_SPAWN_EGG = ITEMS.register("pillar_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.PILLAR, 0x5F5763, 0x5F5763, new Item.Properties()));
    /**
     * The registry name here is soulless_player_spawn_egg while the field is PLAYER_SPAWN_EGG, so
     * lookups by name must use the string.
     */
    public static final RegistryObject<Item> PLAYER_SPAWN_EGG = ITEMS.register("soulless_player_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.PLAYER, 0x5F5763, 0x5F5763, new Item.Properties()));
    public static final RegistryObject<Item> CREATION_SPAWN_EGG = ITEMS.register("creation_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.CREATION, 0x5F5763, 0x5F5763, new Item.Properties()));
    public static final RegistryObject<Item> SEEKER_SPAWN_EGG = ITEMS.register("seeker_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.SEEKER, 0x5F5763, 0x5F5763, new Item.Properties()));
    public static final RegistryObject<Item> ABNORMITY_SPAWN_EGG = ITEMS.register("abnormity_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.ABNORMITY, 0x3A2346, 0x6C455E, new Item.Properties()));
    /**
     * The field and registry name say cataclysm, but the entity supplied is
     * SoullessOnes.BROKEN_CATACLYSM.
     */
    public static final RegistryObject<Item> CATACLYSM_SPAWN_EGG = ITEMS.register("cataclysm_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.BROKEN_CATACLYSM, 0x5F5763, 0x5F5763, new Item.Properties()));
    public static final RegistryObject<Item> COMMINATION_SPAWN_EGG = ITEMS.register("commination_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.COMMINATION, 0x291708, 0, new Item.Properties()));
    public static final RegistryObject<Item> THREAT_SPAWN_EGG = ITEMS.register("threat_spawn_egg", () ->
            new ForgeSpawnEggItem(SoullessOnes.THREAT, 0x291708, 0, new Item.Properties()));

    /**
     * Call this once with the mod event bus during mod construction, because DeferredRegister
     * refuses to attach to a second bus.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

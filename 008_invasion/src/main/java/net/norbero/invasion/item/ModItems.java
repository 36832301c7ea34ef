/*
 * Declares every item the mod registers, through one DeferredRegister under the invasion
 * namespace. Each field pairs a registry id with a supplier, so no item object is built until
 * register attaches ITEMS to a bus and Forge runs registration. Other code, such as the creative
 * tab, reads the items through get(). Tools, materials and artifacts use mod or vanilla item
 * classes with configured Item.Properties, and the remaining fields are ForgeSpawnEggItems tied to
 * the mod's entity RegistryObjects.
 */
package net.norbero.invasion.item;

import net.norbero.invasion.Entities.init.Abomination;
import net.norbero.invasion.Entities.init.Creation;
import net.norbero.invasion.Entities.init.EvolvedThreat;
import net.norbero.invasion.Entities.init.Monstrosity;
import net.norbero.invasion.Entities.init.Pillar;
import net.norbero.invasion.Entities.init.QuadrupedNightmare;
import net.norbero.invasion.Entities.init.RootedPillar;
import net.norbero.invasion.Entities.init.Seeker;
import net.norbero.invasion.Entities.init.Sinner;
import net.norbero.invasion.Entities.init.SoulCatcher;
import net.norbero.invasion.Entities.init.SoulNest;
import net.norbero.invasion.Entities.init.SoulPod;
import net.norbero.invasion.Entities.init.SoulSkull;
import net.norbero.invasion.Entities.init.SoulerMite;
import net.norbero.invasion.Entities.init.SoullessCow;
import net.norbero.invasion.Entities.init.SoullessEnderman;
import net.norbero.invasion.Entities.init.SoullessEvoker;
import net.norbero.invasion.Entities.init.SoullessPig;
import net.norbero.invasion.Entities.init.SoullessPlayer;
import net.norbero.invasion.Entities.init.SoullessTrap;
import net.norbero.invasion.item.TheseItems.AdderPoints;
import net.norbero.invasion.item.TheseItems.HealerArtifact;
import net.norbero.invasion.item.TheseItems.SoulArmourItem;
import net.norbero.invasion.item.TheseItems.SoulPickaxe;
import net.norbero.invasion.item.TheseItems.SoulSword;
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
     * The strings passed to register become the item ids saved in worlds and matched by resource
     * files, so renaming one breaks those references. Field names can change freely.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "invasion");

    /**
     * Both tools use the vanilla IRON tier. The int and float after it go to the tool constructors
     * unchanged: 4 and 0.4F here, 3 and -2.8F for the pickaxe. Their properties set m_41499_ to
     * 300 here and 500 on the pickaxe, and both call m_41486_.
     */
    public static final RegistryObject<Item> SOUL_SWORD = ITEMS.register("soul_sword", () -> new SoulSword.SoulSwordItem(Tiers.IRON, 4, 0.4F, new Item.Properties().m_41499_(300).m_41486_()));
    public static final RegistryObject<Item> SOUL_PICK = ITEMS.register("soul_pickaxe", () -> new SoulPickaxe.SoulPickaxeItem(Tiers.IRON, 3, -2.8F, new Item.Properties().m_41499_(500).m_41486_()));

    /**
     * Plain Item instances with no behaviour of their own. Both materials use m_41487_(16) and
     * m_41486_.
     */
    public static final RegistryObject<Item> SOULLESS_ESSENCE = ITEMS.register("soulless_essence", () -> new Item((new Item.Properties()).m_41487_(16).m_41486_()));
    public static final RegistryObject<Item> REFINED_SOUL = ITEMS.register("refined_soul", () -> new Item((new Item.Properties()).m_41487_(16).m_41486_()));

    /**
     * The mod classes HealerArtifact, SoullessPearl and AdderPoints, plus a plain SOUL_CATALYST.
     * Each sets m_41499_ (50, 200, 40 and 10) and uses Forge's setNoRepair, which stops the item
     * from being repaired.
     */
    public static final RegistryObject<Item> SOUL_ARTIFACT = ITEMS.register("soul_artifact", () -> new HealerArtifact((new Item.Properties()).m_41486_().m_41499_(50).setNoRepair()));
    public static final RegistryObject<Item> SOULLESS_PEARL = ITEMS.register("soulless_pearl", () -> new SoullessPearl((new Item.Properties()).m_41486_().m_41499_(200).setNoRepair()));
    public static final RegistryObject<Item> SOUL_CATALYST = ITEMS.register("soul_catalyst", () -> new Item((new Item.Properties()).m_41486_().m_41499_(40).setNoRepair()));
    public static final RegistryObject<Item> SOUL_FEEDER = ITEMS.register("soul_feeder", () -> new AdderPoints((new Item.Properties()).m_41486_().m_41499_(10).setNoRepair()));
    /**
     * A plain Item with m_41499_(10) but, unlike the four entries above, without setNoRepair.
     */
    public static final RegistryObject<Item> THE_PURIFIER = ITEMS.register("the_purifier", () -> new Item((new Item.Properties()).m_41486_().m_41499_(10) ));


    /**
     * Method references to the no-argument constructors of SoulArmourItem's nested classes, so
     * each piece's settings come from those classes.
     */
    public static final RegistryObject<Item> SOUL_ARMOUR_HELMET = ITEMS.register("soul_armour_helmet",SoulArmourItem.Helmet::new);
    public static final RegistryObject<Item> SOUL_ARMOUR_CHESTPLATE = ITEMS.register("soul_armour_chestplate", SoulArmourItem.Chestplate::new);
    public static final RegistryObject<Item> SOUL_ARMOUR_LEGGINGS = ITEMS.register("soul_armour_leggings", SoulArmourItem.Leggings::new);
    public static final RegistryObject<Item> SOUL_ARMOUR_BOOTS = ITEMS.register("soul_armour_boots", SoulArmourItem.Boots::new);

    /**
     * Each ForgeSpawnEggItem gets the entity RegistryObject itself rather than its value, so the
     * entity type is resolved when the egg needs it and not when the item is built. The two ints
     * are the egg's base and spot colours.
     */
    public static final RegistryObject<Item> MONSTROSITY_SPAWN_EGG = ITEMS.register("monstrosity_spawn_egg", () -> new ForgeSpawnEggItem(Monstrosity.MONSTROSITY, 0xff663300, 0xff336600, (new Item.Properties())));

    public static final RegistryObject<Item> SOULLESS_PIG_SPAWN_EGG = ITEMS.register("soulless_pig_spawn_egg", () -> new ForgeSpawnEggItem(SoullessPig.SOULLESS_PIG, 0xff663300, 0xFFC0CB, (new Item.Properties())));
    public static final RegistryObject<Item> SOULERMITE_SPAWN_EGG = ITEMS.register("soulermite_spawn_egg", () -> new ForgeSpawnEggItem(SoulerMite.SOULERMITE, 0x332D22, 0x363636, (new Item.Properties())));
    public static final RegistryObject<Item> SOULPOD_SPAWN_EGG = ITEMS.register("soulpod_spawn_egg", () -> new ForgeSpawnEggItem(SoulPod.SOULPOD, 0x5F5763, 0x5F5763, (new Item.Properties())));
    public static final RegistryObject<Item> SOULSKULL_SPAWN_EGG = ITEMS.register("soulskull_spawn_egg", () -> new ForgeSpawnEggItem(SoulSkull.SOULSKULL, 0x363636, 0x332D22, (new Item.Properties())));

    public static final RegistryObject<Item> SOULLESS_COW_SPAWN_EGG = ITEMS.register("soulless_cow_spawn_egg",() -> new ForgeSpawnEggItem(SoullessCow.SOULLESS_COW, 0x1C0F36, 0x322F38, (new Item.Properties())));
    public static final RegistryObject<Item> SOULLESS_ENDERMAN_SPAWN_EGG = ITEMS.register("soulless_enderman_spawn_egg",() -> new ForgeSpawnEggItem(SoullessEnderman.SOULLESS_ENDERMAN, 0x322F38, 0x1C0F36, (new Item.Properties())));
    public static final RegistryObject<Item> SOULLESS_EVOKER_SPAWN_EGG = ITEMS.register("soulless_evoker_spawn_egg",() -> new ForgeSpawnEggItem(SoullessEvoker.SOULLESS_EVOKER, 0x322F38, 0x856100, (new Item.Properties())));
    public static final RegistryObject<Item> SOULLESS_TRAP_SPAWN_EGG = ITEMS.register("soulless_trap_spawn_egg", () -> new ForgeSpawnEggItem(SoullessTrap.SOULLESS_TRAP, 0x1F140E, 0x170F1C, (new Item.Properties())));

    public static final RegistryObject<Item> QUADRUPED_NIGHTMARE_SPAWN_EGG = ITEMS.register("quadruped_nightmare_spawn_egg", () -> new ForgeSpawnEggItem(QuadrupedNightmare.QUADRUPED_NIGHTMARE, 0x5F5763, 0x8B6FA3, (new Item.Properties())));
    public static final RegistryObject<Item> SOUL_NEST_SPAWN_EGG = ITEMS.register("soul_nest_spawn_egg", () -> new ForgeSpawnEggItem(SoulNest.SOUL_NEST, 0x24160D, 0x2E2927, (new Item.Properties())));

    public static final RegistryObject<Item> ABOMINATION_SPAWN_EGG = ITEMS.register("abomination_spawn_egg",() -> new ForgeSpawnEggItem(Abomination.ABOMINATION, 0x291708, 0x000000, (new Item.Properties())));

    public static final RegistryObject<Item> SOUL_CATCHER_SPAWN_EGG = ITEMS.register("soul_catcher_spawn_egg",() -> new ForgeSpawnEggItem(SoulCatcher.SOUL_CATCHER, 0x4F30FF, 0x73B7FF, (new Item.Properties())));

    public static final RegistryObject<Item> EVOLVED_THREAT_SPAWN_EGG = ITEMS.register("evolved_threat_spawn_egg",() -> new ForgeSpawnEggItem(EvolvedThreat.EVOLVED_THREAT, 0x5F5763, 0x5F5763, (new Item.Properties())));

    public static final RegistryObject<Item> SINNER_SPAWN_EGG = ITEMS.register("sinner_spawn_egg", () -> new ForgeSpawnEggItem(Sinner.SINNER, 0x387A01, 0x50017A, (new Item.Properties())));
    /**
     * ROOTED_SPAWN_EGG spawns RootedPillar, while PILLAR_SPAWN_EGG spawns the separate Pillar
     * type.
     */
    public static final RegistryObject<Item> ROOTED_SPAWN_EGG = ITEMS.register("rooted_spawn_egg", () -> new ForgeSpawnEggItem(RootedPillar.ROOTED_PILLAR, 0x5F5763, 0x5F5763, (new Item.Properties())));
    public static final RegistryObject<Item> PILLAR_SPAWN_EGG = ITEMS.register("pillar_spawn_egg", () -> new ForgeSpawnEggItem(Pillar.PILLAR, 0x5F5763, 0x5F5763, (new Item.Properties())));

    /**
     * Registered under the id soulless_player_spawn_egg, while the creative tab refers to it by
     * the field name PLAYER_SPAWN_EGG.
     */
    public static final RegistryObject<Item> PLAYER_SPAWN_EGG = ITEMS.register("soulless_player_spawn_egg", () -> new ForgeSpawnEggItem(SoullessPlayer.PLAYER, 0x5F5763, 0x5F5763, (new Item.Properties())));

    public static final RegistryObject<Item> CREATION_SPAWN_EGG = ITEMS.register("creation_spawn_egg", () -> new ForgeSpawnEggItem(Creation.CREATION, 0x5F5763, 0x5F5763, (new Item.Properties())));

    public static final RegistryObject<Item> SEEKER_SPAWN_EGG = ITEMS.register("seeker_spawn_egg", () -> new ForgeSpawnEggItem(Seeker.SEEKER, 0x5F5763, 0x5F5763, (new Item.Properties())));


    /**
     * Attaches ITEMS to the given bus. Until this runs, calling get() on any field here fails to
     * yield an item, and the creative tab's lookups depend on it as well.
     */
    public static void register (IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}

/*
 * Declares the mod's items as lazily built entries in the "invasion" namespace. Each static field
 * hands a supplier to the single DeferredRegister ITEMS, which keeps the suppliers until Forge
 * fires the item registry event and only then constructs the items. Tools, materials, usable
 * artifacts, armour pieces and a block of spawn eggs tied to entity types from SoullessOnes all go
 * through that one register. The register method must be called once with the mod event bus during
 * mod setup. Until the registry event has run, the RegistryObject fields hold no item and
 * resolving them throws.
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
import net.norbero.invasion.item.TheseItems.SoullessChargeItem;
import net.norbero.invasion.item.TheseItems.SoullessPearl;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state; the fields are initialised in declaration order when the class first
 * loads, and each initialiser queues its supplier on ITEMS right then.
 */
public class ModItems {

    /**
     * Each id passed to ITEMS.register below is joined to the "invasion" namespace, so ids must be
     * unique in this class; a repeated id makes DeferredRegister throw while the class is loading.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "invasion");

    //SOUL ITEMS:------------------------------------------------------------------------------
    public static final RegistryObject<Item> SOUL_SWORD= ITEMS.register("soul_sword",
        () -> new SoulSword(Tiers.IRON, 3, 0.2F,
                new Item.Properties().m_41499_(300).m_41486_()));
    /**
     * Like the sword above, SoulPickaxe gets the vanilla iron tier plus two numbers whose meaning
     * is fixed by its own constructor; the supplier runs only at registry time, so a fresh
     * Properties is built for it then.
     */
    public static final RegistryObject<Item> SOUL_PICK = ITEMS.register("soul_pickaxe",
            () -> new SoulPickaxe(Tiers.IRON, 1, -2.8F,
                    new Item.Properties().m_41499_(500).m_41486_()));
    /**
     * A plain Item with no subclass, so its only configuration is the property chain, here
     * m_41487_ with 16 followed by m_41486_.
     */
    public static final RegistryObject<Item> SOULLESS_ESSENCE = ITEMS.register("soulless_essence",
        ()-> new Item(new Item.Properties().m_41487_(16).m_41486_()));
    /**
     * Uses the same chain as SOULLESS_ESSENCE, but each supplier builds its own Properties, so
     * changing one entry does not affect the other.
     */
    public static final RegistryObject<Item> REFINED_SOUL = ITEMS.register("refined_soul",
            ()-> new Item(new Item.Properties().m_41487_(16).m_41486_()));
    /**
     * HealerArtifact ends its chain with Forge's setNoRepair, which marks the item as not
     * repairable; the checker, pearl, catalyst and feeder below follow the same pattern.
     */
    public static final RegistryObject<Item> SOUL_ARTIFACT = ITEMS.register("soul_artifact",
            ()-> new HealerArtifact(new Item.Properties().m_41486_().m_41499_(64).setNoRepair()));
    //=================----------------------------------------------------------------------
    //CHECKER:
    //       -----------------------------------------------------------------------
    public static final RegistryObject<Item> SOUL_CHECKER = ITEMS.register("soul_checker",
            ()-> new CheckerPoints(new Item.Properties().m_41486_().m_41499_(456).setNoRepair()));
    /**
     * Only the constructor that takes Properties is used for SoullessPearl, so everything else the
     * pearl does comes from that class, not from this registration.
     */
    public static final RegistryObject<Item> SOULLESS_PEARL = ITEMS.register("soulless_pearl",
            ()-> new SoullessPearl(new Item.Properties().m_41486_().m_41499_(184).setNoRepair()));
    /**
     * A plain Item, yet built with m_41499_ and setNoRepair like the custom items around it, so
     * those settings apply without any subclass.
     */
    public static final RegistryObject<Item> SOUL_CATALYST = ITEMS.register("soul_catalyst",
            ()-> new Item(new Item.Properties().m_41486_().m_41499_(32).setNoRepair()));
    /**
     * AdderPoints gets 6, the smallest value passed to m_41499_ among these entries; changing it
     * here alters only this item.
     */
    public static final RegistryObject<Item> SOUL_FEEDER = ITEMS.register("soul_feeder",
            ()-> new AdderPoints(new Item.Properties().m_41486_().m_41499_(6).setNoRepair()));
    //=================----------------------------------------------------------------------
    public static final RegistryObject<Item> THE_PURIFIER = ITEMS.register("the_purifier",
            ()-> new Item(new Item.Properties().m_41486_().m_41499_(10)));
    //=================----------------------------------------------------------------------
    public static final RegistryObject<Item> SOULLESS_CHARGE = ITEMS.register("soulless_charge_item",
            () -> new SoullessChargeItem(new Item.Properties().m_41486_().m_41487_(12)));
    //=================----------------------------------------------------------------------
    public static final RegistryObject<Item> SOUL_ARMOUR_HELMET =
            ITEMS.register("soul_armour_helmet", SoulHelmet::new);
    /**
     * Armour pieces are registered through constructor references, so each Soul armour class needs
     * a no-argument constructor; no Properties are passed from here.
     */
    public static final RegistryObject<Item> SOUL_ARMOUR_CHESTPLATE =
            ITEMS.register("soul_armour_chestplate", SoulChestplate::new);
    public static final RegistryObject<Item> SOUL_ARMOUR_LEGGINGS =
            ITEMS.register("soul_armour_leggings", SoulLeggings::new);
    /**
     * Last of the four armour entries; each piece has its own id and class, so adding a slot means
     * a new class and a new unique id.
     */
    public static final RegistryObject<Item> SOUL_ARMOUR_BOOTS =
            ITEMS.register("soul_armour_boots", SoulBoots::new);
    //------------------------------------------------------------------------------------------

    //EGGS
    //------------------------------------------------------------------------------------------
    public static final RegistryObject<Item> MONSTROSITY_SPAWN_EGG =
            ITEMS.register("monstrosity_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.MONSTROSITY,
                    15986175, 15986175,
                    new Item.Properties()));
    /**
     * ForgeSpawnEggItem takes the entity type as a supplier, so SoullessOnes.SOULLESS_PIG is
     * resolved only when the egg needs it, which lets items register without the entity registry
     * having run first.
     */
    public static final RegistryObject<Item> SOULLESS_PIG_SPAWN_EGG =
            ITEMS.register("soulless_pig_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.SOULLESS_PIG,
                            15986175, 15986175,
                            new Item.Properties()));
    /**
     * The two ints are the egg's base and spot colours as packed RGB; each egg passes a bare new
     * Item.Properties(), unlike the soul items above.
     */
    public static final RegistryObject<Item> SOULERMITE_SPAWN_EGG =
            ITEMS.register("soulermite_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.SOULERMITE,
                            15986175, 15986175,
                            new Item.Properties()));
    /**
     * Most eggs pass 15986175 for both colour arguments, which draws them in a single colour with
     * no contrasting spots.
     */
    public static final RegistryObject<Item> SOULPOD_SPAWN_EGG =
            ITEMS.register("soulpod_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.SOULPOD,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> SOULSKULL_SPAWN_EGG =
            ITEMS.register("soulskull_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.SOULSKULL,
                            15986175, 15986175,
                            new Item.Properties()));
    /**
     * DeferredRegister calls each egg's supplier once during registration, so one
     * ForgeSpawnEggItem instance exists per id.
     */
    public static final RegistryObject<Item> SOULLESS_COW_SPAWN_EGG =
            ITEMS.register("soulless_cow_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.SOULLESS_COW,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_ENDERMAN_SPAWN_EGG =
            ITEMS.register("soulless_enderman_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.SOULLESS_ENDERMAN,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_EVOKER_SPAWN_EGG =
            ITEMS.register("soulless_evoker_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.SOULLESS_EVOKER,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_TRAP_SPAWN_EGG =
            ITEMS.register("soulless_trap_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.SOULLESS_TRAP,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> QUADRUPED_NIGHTMARE_SPAWN_EGG =
            ITEMS.register("quadruped_nightmare_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.QUADRUPED_NIGHTMARE,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> SOUL_NEST_SPAWN_EGG =
            ITEMS.register("soul_nest_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.SOUL_NEST,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> ABOMINATION_SPAWN_EGG =
            ITEMS.register("abomination_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.ABOMINATION,
                            15986175, 15986175,
                            new Item.Properties()));
    /**
     * The id here is "bhoul_spawn_egg", not one built from the field name; models, textures,
     * translation keys and saved item stacks all refer to the id, so renaming the string changes
     * which assets load and orphans existing stacks, while renaming the field does not. It is also
     * the only egg whose two colours differ, 5189887 and 7583743.
     */
    public static final RegistryObject<Item> SOUL_CATCHER_SPAWN_EGG =
            ITEMS.register("bhoul_spawn_egg",
                    ()->new ForgeSpawnEggItem(SoullessOnes.SOUL_CATCHER,
                            5189887, 7583743,
                            new Item.Properties()));
    public static final RegistryObject<Item> EVOLVED_THREAT_SPAWN_EGG =
            ITEMS.register("evolved_threat_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.EVOLVED_THREAT,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> SINNER_SPAWN_EGG =
            ITEMS.register("sinner_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.SINNER,
                            15986175, 15986175,
                            new Item.Properties()));
    /**
     * ROOTED_PILLAR, PILLAR and BROKEN_CATACLYSM use 6248291 for both colours, which sets these
     * three eggs apart from the 15986175 group.
     */
    public static final RegistryObject<Item> ROOTED_SPAWN_EGG =
            ITEMS.register("rooted_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.ROOTED_PILLAR,
                            6248291, 6248291,
                            new Item.Properties()));
    public static final RegistryObject<Item> PILLAR_SPAWN_EGG =
            ITEMS.register("pillar_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.PILLAR,
                            6248291, 6248291,
                            new Item.Properties()));
    /**
     * The field is PLAYER but the id is "soulless_player_spawn_egg"; the id, not the field,
     * decides the asset and translation keys.
     */
    public static final RegistryObject<Item> PLAYER_SPAWN_EGG =
            ITEMS.register("soulless_player_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.PLAYER,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> CREATION_SPAWN_EGG =
            ITEMS.register("creation_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.CREATION,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> SEEKER_SPAWN_EGG =
            ITEMS.register("seeker_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.SEEKER,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> ABNORMITY_SPAWN_EGG =
            ITEMS.register("abnormity_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.ABNORMITY,
                            15986175, 15986175,
                            new Item.Properties()));
    /**
     * The id "cataclysm_spawn_egg" is paired with the entity field BROKEN_CATACLYSM; adding an egg
     * means adding a field here with a new unique id plus model and lang entries under that id.
     */
    public static final RegistryObject<Item> CATACLYSM_SPAWN_EGG =
            ITEMS.register("cataclysm_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.BROKEN_CATACLYSM,
                            6248291, 6248291,
                            new Item.Properties()));
    public static final RegistryObject<Item> COMMINATION_SPAWN_EGG =
            ITEMS.register("commination_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.COMMINATION,
                            15986175, 15986175,
                            new Item.Properties()));
    public static final RegistryObject<Item> THREAT_SPAWN_EGG =
            ITEMS.register("threat_spawn_egg",
                    ()-> new ForgeSpawnEggItem(SoullessOnes.THREAT,
                            15986175, 15986175,
                            new Item.Properties()));
    //=================----------------------------------------------------------------------

    public static void register(IEventBus eventBus) {
        // Attaches ITEMS to the given bus, which must be the mod event bus for Forge to call back
        // into it during item registration. Calling this method loads the class, so every field
        // initialiser has queued its supplier before the attach. DeferredRegister rejects being
        // attached a second time, so this must run once.
        ITEMS.register(eventBus);
    }
}

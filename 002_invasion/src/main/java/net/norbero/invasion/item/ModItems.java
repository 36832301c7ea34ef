/*
 * Declares the items of the "invasion" namespace through one Forge deferred register, so each
 * field holds a lazy handle whose item is built only when the item registry event fires. Plain
 * items, tools, the custom item classes, four armour pieces and a set of spawn eggs are all queued
 * the same way: a name plus a supplier. The register method must be handed the mod event bus
 * during setup. Calling get on any handle before the registry event has run fails.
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
     * Creates the queue bound to the item registry under the "invasion" namespace, so each name
     * below becomes a full id such as invasion:soul_sword. Names must be unique within this
     * register.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "invasion");

    /**
     * The lambda does not run here: the register keeps it and calls it at registration time, so
     * the sword and its Properties chain are created then. Tiers.IRON, 3 and 0.2f pass straight to
     * the SoulSword constructor.
     */
    public static final RegistryObject<Item> SOUL_SWORD = ITEMS.register("soul_sword",
            ()-> new SoulSword(Tiers.IRON,3,0.2f,new Item.Properties().m_41499_(300).m_41486_()));

    public static final RegistryObject<Item> SOUL_PICK = ITEMS.register("soul_pickaxe",
            ()-> new SoulPickaxe(Tiers.IRON,1,-2.8f,new Item.Properties().m_41499_(500).m_41486_()));

    /**
     * The two crafting items use identical Properties chains and differ only in name. They are
     * plain Item instances with no behaviour of their own.
     */
    public static final RegistryObject<Item> SOULLESS_ESSENCE = ITEMS.register("soulless_essence",
            ()-> new Item(new Item.Properties().m_41487_(16).m_41486_()));

    public static final RegistryObject<Item> REFINED_SOUL = ITEMS.register("refined_soul",
            ()-> new Item(new Item.Properties().m_41487_(16).m_41486_()));

    /**
     * The next four entries all chain m_41486_, m_41499_ with a per-item number, and setNoRepair.
     * Only that number changes between them: 64 here, 456 for the checker, 184 for the pearl and
     * 32 for the catalyst.
     */
    public static final RegistryObject<Item> SOUL_ARTIFACT = ITEMS.register("soul_artifact",
            ()-> new HealerArtifact(new Item.Properties().m_41486_().m_41499_(64).setNoRepair()));

    public static final RegistryObject<Item> SOUL_CHECKER = ITEMS.register("soul_checker",
            ()-> new CheckerPoints(new Item.Properties().m_41486_().m_41499_(456).setNoRepair()));

    public static final RegistryObject<Item> SOULLESS_PEARL = ITEMS.register("soulless_pearl",
            ()-> new SoullessPearl(new Item.Properties().m_41486_().m_41499_(184).setNoRepair()));

    /**
     * Uses the same chain as its neighbours but builds a plain Item, so it has no behaviour beyond
     * its Properties.
     */
    public static final RegistryObject<Item> SOUL_CATALYST = ITEMS.register("soul_catalyst",
            ()-> new Item(new Item.Properties().m_41486_().m_41499_(32).setNoRepair()));

    public static final RegistryObject<Item> SOUL_FEEDER = ITEMS.register("soul_feeder",
            ()-> new AdderPoints(new Item.Properties().m_41486_().m_41499_(6).setNoRepair()));

    /**
     * Unlike the items just above, this chain has no setNoRepair call.
     */
    public static final RegistryObject<Item> THE_PURIFIER = ITEMS.register("the_purifier",
            () -> new Item(new Item.Properties().m_41486_().m_41499_(10)));

    /**
     * A constructor reference can serve as the supplier only because SoulHelmet has a no-argument
     * constructor. The armour classes therefore build their own Properties inside that
     * constructor, and changing an armour piece's settings means editing that class, not this
     * line.
     */
    public static final RegistryObject<Item> SOUL_ARMOUR_HELMET = ITEMS.register("soul_armour_helmet",
            SoulHelmet::new);

    public static final RegistryObject<Item> SOUL_ARMOUR_CHESTPLATE = ITEMS.register("soul_armour_chestplate",
            SoulChestplate::new);

    public static final RegistryObject<Item> SOUL_ARMOUR_LEGGINGS = ITEMS.register("soul_armour_leggings",
            SoulLeggings::new);

    public static final RegistryObject<Item> SOUL_ARMOUR_BOOTS = ITEMS.register("soul_armour_boots",
            SoulBoots::new);
    
    /**
     * The spawn egg takes the entity handle as a supplier rather than a resolved entity type. This
     * lets the entity type be registered after the items. The two ints are the egg's base and spot
     * colours.
     */
    public static final RegistryObject<Item> MONSTROSITY_SPAWN_EGG = ITEMS.register("monstrosity_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.MONSTROSITY,0xFF663300,0xFF336600,
                    new Item.Properties()));

    public static final RegistryObject<Item> SOULLESS_PIG_SPAWN_EGG = ITEMS.register("soulless_pig_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SOULLESS_PIG,0xFF663300,0xFFC0CB,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULERMITE_SPAWN_EGG = ITEMS.register("soulermite_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SOULERMITE,0x332D22,0x363636,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULPOD_SPAWN_EGG = ITEMS.register("soulpod_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SOULPOD,0x5F5763,0x5F5763,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULSKULL_SPAWN_EGG = ITEMS.register("soulskull_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SOULSKULL,0x363636,0x332D22,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_COW_SPAWN_EGG = ITEMS.register("soulless_cow_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SOULLESS_COW,0x1C0F36,0x322F38,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_ENDERMAN_SPAWN_EGG = ITEMS.register("soulless_enderman_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SOULLESS_ENDERMAN,0x322F38,0x1C0F36,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_EVOKER_SPAWN_EGG = ITEMS.register("soulless_evoker_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SOULLESS_EVOKER,0x322F38,0x856100,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_TRAP_SPAWN_EGG = ITEMS.register("soulless_trap_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SOULLESS_TRAP,0x1F140E,0x170F1C,
                    new Item.Properties()));
    public static final RegistryObject<Item> QUADRUPED_NIGHTMARE_SPAWN_EGG = ITEMS.register("quadruped_nightmare_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.QUADRUPED_NIGHTMARE,0x5F5763,0x8B6FA3,
                    new Item.Properties()));

    public static final RegistryObject<Item> SOUL_NEST_SPAWN_EGG = ITEMS.register("soul_nest_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SOUL_NEST,0x24160D,0x2E2927,
                    new Item.Properties()));
    public static final RegistryObject<Item> ABOMINATION_SPAWN_EGG = ITEMS.register("abomination_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.ABOMINATION,0x291708,0x000000,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOUL_CATCHER_SPAWN_EGG = ITEMS.register("soul_catcher_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SOUL_CATCHER,0x4F30FF,0x73B7FF,
                    new Item.Properties()));
    public static final RegistryObject<Item> EVOLVED_THREAT_SPAWN_EGG = ITEMS.register("evolved_threat_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.EVOLVED_THREAT,0x5F5763,0x5F5763,
                    new Item.Properties()));
    public static final RegistryObject<Item> SINNER_SPAWN_EGG = ITEMS.register("sinner_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SINNER,0x387A01,0x50017A,
                    new Item.Properties()));
    public static final RegistryObject<Item> ROOTED_SPAWN_EGG = ITEMS.register("rooted_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.ROOTED_PILLAR,0x5F5763,0x5F5763,
                    new Item.Properties()));

    /**
     * This egg uses 0x5F5763 for both colours, as do several others here, so those eggs show the
     * same tint and can be told apart only by name.
     */
    public static final RegistryObject<Item> PILLAR_SPAWN_EGG = ITEMS.register("pillar_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.PILLAR,0x5F5763,0x5F5763,
                    new Item.Properties()));

    /**
     * The registry name is soulless_player_spawn_egg, not player_spawn_egg. Resource files keyed
     * by item name, such as the model and language entries, must therefore use that string even
     * though the field and entity handle say PLAYER.
     */
    public static final RegistryObject<Item> PLAYER_SPAWN_EGG = ITEMS.register("soulless_player_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.PLAYER,0x5F5763,0x5F5763,
                    new Item.Properties()));
    public static final RegistryObject<Item> CREATION_SPAWN_EGG = ITEMS.register("creation_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.CREATION,0x5F5763,0x5F5763,
                    new Item.Properties()));
    public static final RegistryObject<Item> SEEKER_SPAWN_EGG = ITEMS.register("seeker_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.SEEKER,0x5F5763,0x5F5763,
                    new Item.Properties()));
    public static final RegistryObject<Item> ABNORMITY_SPAWN_EGG = ITEMS.register("abnormity_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessOnes.ABNORMITY,0x3A2346,0x6C455E,
                    new Item.Properties()));


    /**
     * Attaches the queue to the given bus so that the registry event reaches it and runs every
     * supplier above. It has to be called from mod setup, before that event fires. Otherwise no
     * item is registered and every handle stays empty.
     */
    public static void register(IEventBus eventBus) {

        ITEMS.register(eventBus);
    }
}

/*
 * Declares every item of the invasion mod on one DeferredRegister: two tools, seven other items,
 * four armour pieces and nineteen spawn eggs. Each entry is a supplier, so the item objects are
 * built only after register attaches ITEMS to an event bus and the item registry fires. Other
 * code, such as the creative tab, reaches the items through these RegistryObject fields. The
 * string passed to ITEMS.register, not the field name, is the id used in saves and resource files.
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
     * Items land in Forge's item registry under the namespace invasion, the same mod id the
     * creative tab register uses.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "invasion");

    /**
     * The sword and pickaxe share Tiers.IRON and the same m_41486_ call, and differ in their two
     * numbers and in the m_41499_ value (300 here, 500 below).
     */
    public static final RegistryObject<Item> SOUL_SWORD = ITEMS.register("soul_sword",
            () -> new SoulSword.SoulSwordItem(Tiers.IRON, 4, 0.4f,
                    new Item.Properties().m_41499_(300).m_41486_()));

    /**
     * The field is SOUL_PICK but the registry id is soul_pickaxe; lookups by id and model or
     * language files must use the id.
     */
    public static final RegistryObject<Item> SOUL_PICK = ITEMS.register("soul_pickaxe",
            () -> new SoulPickaxe.SoulPickaxeItem(Tiers.IRON, 3, -2.8f,
                    new Item.Properties().m_41499_(500).m_41486_()));

    /**
     * Essence and refined soul are plain Item instances with no behaviour of their own; unlike the
     * entries below they call m_41487_ with 16 instead of m_41499_.
     */
    public static final RegistryObject<Item> SOULLESS_ESSENCE = ITEMS.register("soulless_essence",
            ()-> new Item(new Item.Properties().m_41487_(16).m_41486_()));
    public static final RegistryObject<Item> REFINED_SOUL = ITEMS.register("refined_soul",
            ()-> new Item(new Item.Properties().m_41487_(16).m_41486_()));

    /**
     * The artifact, pearl, catalyst and feeder each add setNoRepair after m_41499_, so they cannot
     * be repaired; the number passed to m_41499_ differs per item.
     */
    public static final RegistryObject<Item> SOUL_ARTIFACT = ITEMS.register("soul_artifact",
            ()-> new HealerArtifact(new Item.Properties().m_41486_().m_41499_(50).setNoRepair()));

    public static final RegistryObject<Item> SOULLESS_PEARL = ITEMS.register("soulless_pearl",
            ()-> new SoullessPearl(new Item.Properties().m_41486_().m_41499_(200).setNoRepair()));

    public static final RegistryObject<Item> SOUL_CATALYST = ITEMS.register("soul_catalyst",
            ()-> new Item(new Item.Properties().m_41486_().m_41499_(40).setNoRepair()));

    public static final RegistryObject<Item> SOUL_FEEDER = ITEMS.register("soul_feeder",
            ()-> new AdderPoints(new Item.Properties().m_41486_().m_41499_(10).setNoRepair()));

    /**
     * Unlike the four entries above, the purifier has no setNoRepair, so it keeps the default
     * repair behaviour.
     */
    public static final RegistryObject<Item> THE_PURIFIER = ITEMS.register("the_purifier",
            ()-> new Item(new Item.Properties().m_41486_().m_41499_(10)));

    //Soul Armour Set:

    public static final RegistryObject<Item> SOUL_ARMOUR_HELMET = ITEMS.register("soul_armour_helmet",
            SoulArmourItem.Helmet::new);
    /**
     * Like the helmet above, each armour piece is created through a constructor reference, so the
     * nested SoulArmourItem classes need a no-argument constructor, and their properties come from
     * those classes, not from here.
     */
    public static final RegistryObject<Item> SOUL_ARMOUR_CHESTPLATE = ITEMS.register("soul_armour_chestplate",
            SoulArmourItem.Chestplate::new);
    public static final RegistryObject<Item> SOUL_ARMOUR_LEGGINGS = ITEMS.register("soul_armour_leggings",
            SoulArmourItem.Leggings::new);
    public static final RegistryObject<Item> SOUL_ARMOUR_BOOTS = ITEMS.register("soul_armour_boots",
            SoulArmourItem.Boots::new);

    //Spawn Eggs:
    public static final RegistryObject<Item> MONSTROSITY_SPAWN_EGG = ITEMS.register("monstrosity_spawn_egg",
            ()-> new ForgeSpawnEggItem(Monstrosity.MONSTROSITY, 0xFF663300, 0xFF336600,
                    new Item.Properties()));
    /**
     * ForgeSpawnEggItem takes the entity type as a supplier, so the egg can be built before the
     * entity type is resolved; the two ints are the egg's two colours.
     */
    public static final RegistryObject<Item> SOULLESS_PIG_SPAWN_EGG = ITEMS.register("soulless_pig_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessPig.SOULLESS_PIG, 0xFF663300, 0xFFC0CB,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULERMITE_SPAWN_EGG = ITEMS.register("soulermite_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoulerMite.SOULERMITE, 0x332D22, 0x363636,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULSKULL_SPAWN_EGG = ITEMS.register("soulskull_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoulSkull.SOULSKULL, 0x363636, 0x332D22,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_COW_SPAWN_EGG = ITEMS.register("soulless_cow_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessCow.SOULLESS_COW, 0x1C0F36, 0x322F38,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_ENDERMAN_SPAWN_EGG = ITEMS.register("soulless_enderman_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessEnderman.SOULLESS_ENDERMAN, 0x322F38, 0x1C0F36,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_EVOKER_SPAWN_EGG = ITEMS.register("soulless_evoker_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessEvoker.SOULLESS_EVOKER, 0x322F38, 0x856100,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOULLESS_TRAP_SPAWN_EGG = ITEMS.register("soulless_trap_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessTrap.SOULLESS_TRAP, 0x1F140E, 0x170F1C,
                    new Item.Properties()));
    public static final RegistryObject<Item> QUADRUPED_NIGHTMARE_SPAWN_EGG = ITEMS.register("quadruped_nightmare_spawn_egg",
            ()-> new ForgeSpawnEggItem(QuadrupedNightmare.QUADRUPED_NIGHTMARE, 0x5F5763, 0x8B6FA3,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOUL_NEST_SPAWN_EGG = ITEMS.register("soul_nest_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoulNest.SOUL_NEST, 0x24160D, 0x2E2927,
                    new Item.Properties()));
    public static final RegistryObject<Item> ABOMINATION_SPAWN_EGG = ITEMS.register("abomination_spawn_egg",
            ()-> new ForgeSpawnEggItem(Abomination.ABOMINATION, 0x291708, 0,
                    new Item.Properties()));
    public static final RegistryObject<Item> SOUL_CATCHER_SPAWN_EGG = ITEMS.register("soul_catcher_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoulCatcher.SOUL_CATCHER, 0x4F30FF, 0x73B7FF,
                    new Item.Properties()));
    /**
     * Several eggs from here on use 0x5F5763 for both colours, so they share one colour pair and
     * differ only in their ids and entity types.
     */
    public static final RegistryObject<Item> EVOLVED_THREAT_SPAWN_EGG = ITEMS.register("evolved_threat_spawn_egg",
            ()-> new ForgeSpawnEggItem(EvolvedThreat.EVOLVED_THREAT, 0x5F5763, 0x5F5763,
                    new Item.Properties()));
    public static final RegistryObject<Item> SINNER_SPAWN_EGG = ITEMS.register("sinner_spawn_egg",
            ()-> new ForgeSpawnEggItem(Sinner.SINNER, 0x387A01, 0x50017A,
                    new Item.Properties()));
    /**
     * The id rooted_spawn_egg pairs with RootedPillar.ROOTED_PILLAR, so the id does not repeat the
     * entity's name.
     */
    public static final RegistryObject<Item> ROOTED_SPAWN_EGG = ITEMS.register("rooted_spawn_egg",
            ()-> new ForgeSpawnEggItem(RootedPillar.ROOTED_PILLAR, 0x5F5763, 0x5F5763,
                    new Item.Properties()));
    public static final RegistryObject<Item> PILLAR_SPAWN_EGG = ITEMS.register("pillar_spawn_egg",
            ()-> new ForgeSpawnEggItem(Pillar.PILLAR, 0x5F5763, 0x5F5763,
                    new Item.Properties()));
    /**
     * The field is PLAYER_SPAWN_EGG but the id is soulless_player_spawn_egg, and the entity comes
     * from SoullessPlayer.PLAYER.
     */
    public static final RegistryObject<Item> PLAYER_SPAWN_EGG = ITEMS.register("soulless_player_spawn_egg",
            ()-> new ForgeSpawnEggItem(SoullessPlayer.PLAYER, 0x5F5763, 0x5F5763,
                    new Item.Properties()));
    public static final RegistryObject<Item> CREATION_SPAWN_EGG = ITEMS.register("creation_spawn_egg",
            ()-> new ForgeSpawnEggItem(Creation.CREATION, 0x5F5763, 0x5F5763,
                    new Item.Properties()));

    /**
     * Any egg added here also needs a matching line in the creative tab callback to be listed
     * there.
     */
    public static final RegistryObject<Item> SEEKER_SPAWN_EGG = ITEMS.register("seeker_spawn_egg",
            ()-> new ForgeSpawnEggItem(Seeker.SEEKER, 0x5F5763, 0x5F5763,
                    new Item.Properties()));

    /**
     * Must be called once with the mod event bus during construction; every RegistryObject above
     * stays empty until the register has been attached and the registry event has run.
     */
    public static void register(IEventBus eventBus){ ITEMS.register(eventBus); }
}

/*
 * Mod entry point, whose constructor the loader runs once for the mod id "invasion". The
 * constructor calls register with the mod event bus on ModCreativeModeTabs, ModItems, ModBlocks,
 * ModEffects and the register fields of the twenty-one entity types, and initialises GeckoLib. It
 * also registers the instance on the Forge bus and adds the commonSetup and addCreative listeners
 * on the mod bus, both of which have empty bodies.
 */
package net.norbero.invasion;

import com.mojang.logging.LogUtils;

import net.norbero.invasion.Entities.init.Abomination;
import net.norbero.invasion.Entities.init.BrokenCataclysm;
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
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.DataHandler;
import net.norbero.invasion.item.ModCreativeModeTabs;
import net.norbero.invasion.item.ModItems;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

/**
 * The annotation repeats the literal held in MOD_ID; the two must stay equal.
 */
@Mod("invasion")
public class Invasion {
    public static DataHandler activeData;
    public static final String MOD_ID = "invasion";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    public Invasion() {
        System.out.println("Working! Btw why are you here??");
        MinecraftForge.EVENT_BUS.register(this);

        // All registrations below go to this mod-specific bus taken from the loading context,
        // which is only available while the mod is being constructed.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModCreativeModeTabs.register(modEventBus);

        ModItems.register(modEventBus);

        ModBlocks.register(modEventBus);

        ModEffects.register(modEventBus);

        GeckoLib.initialize();

        // The entity registers must be attached here in the constructor, before the registry
        // events are posted, or their holders stay empty and the get() calls in
        // InvasionEntityRenderers throw. The holding field names differ between classes.
        Monstrosity.REGISTRY.register(modEventBus);
        SoullessPig.REGISTRY2.register(modEventBus);
        SoulerMite.REGISTRY3.register(modEventBus);
        SoullessCow.REGISTRY4.register(modEventBus);
        SoullessEnderman.REGISTRY5.register(modEventBus);
        SoullessTrap.REGISTRY5.register(modEventBus);
        QuadrupedNightmare.REGISTRY7.register(modEventBus);
        SoulNest.REGISTRY8.register(modEventBus);
        SoulSkull.REGISTRY9.register(modEventBus);
        Abomination.REGISTRY10.register(modEventBus);

        SoulCatcher.REGISTRY.register(modEventBus);
        EvolvedThreat.REGISTRY.register(modEventBus);
        Sinner.REGISTRY.register(modEventBus);
        RootedPillar.REGISTRY.register(modEventBus);
        SoullessPlayer.REGISTRY.register(modEventBus);
        Pillar.REGISTRY.register(modEventBus);
        Creation.REG.register(modEventBus);
        Seeker.REG.register(modEventBus);
        SoullessEvoker.REGISTRY.register(modEventBus);
        BrokenCataclysm.REGISTRY.register(modEventBus);
        SoulPod.REGISTRY.register(modEventBus);

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);

        // Register the creative tab contents listener
        modEventBus.addListener(this::addCreative);
    }

    /**
     * Added as a mod-bus listener below; with the empty body, common setup does nothing for this
     * mod.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {

    }

    /**
     * Also a mod-bus listener; with the empty body, no items are added to any tab through this
     * event.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {

    }



}

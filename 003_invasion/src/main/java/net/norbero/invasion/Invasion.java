/*
 * Entry point that Forge constructs for the mod id "invasion". The constructor registers this
 * object on the Forge game bus and gets the mod event bus. It hands that bus to the creative-tab,
 * item, block and effect holders and to each entity class's registry field, with GeckoLib
 * initialised between the two groups. It ends by adding listeners for common setup and
 * creative-tab building, both of which have empty bodies. activeData is a static slot that all
 * code shares through the class.
 */
package net.norbero.invasion;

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

import software.bernie.geckolib.GeckoLib;

@Mod(Invasion.MOD_ID)
public class Invasion
{


    /**
     * Public and static, so one DataHandler reference is shared through the class rather than kept
     * per instance. It holds null until something assigns it.
     */
    public static DataHandler activeData;
    public static final String MOD_ID = "invasion";
    public Invasion() {
        System.out.println("Isnt is ilegal to check the code?");
        MinecraftForge.EVENT_BUS.register(this);
        // This mod-specific bus is distinct from MinecraftForge.EVENT_BUS. It receives every
        // registry holder and both lifecycle listeners below.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModCreativeModeTabs.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEffects.register(modEventBus);

        GeckoLib.initialize();

        // Each entity class supplies its own registry field, and the field names differ.
        // SoullessEnderman and SoullessTrap both use a field called REGISTRY5, but these are
        // separate fields on separate classes.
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

        // Added by method reference. Forge infers the event type from the parameter, so
        // commonSetup receives only FMLCommonSetupEvent and addCreative only
        // BuildCreativeModeTabContentsEvent.
        modEventBus.addListener(this::commonSetup);

        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);
    }

    /**
     * Has no body, so common setup passes through without any work from this mod.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {

    }



    /**
     * Has no body, so this listener adds nothing to any creative tab when the event fires.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {

    }


}

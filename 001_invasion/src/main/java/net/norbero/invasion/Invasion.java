/*
 * Sets up the mod "invasion" when Forge loads it. The constructor attaches the creative tabs,
 * items, blocks, effects and twenty entity DeferredRegisters to the mod event bus. It also calls
 * GeckoLib.initialize just before those entities, and subscribes this instance to the game bus.
 * When the server starts, the game-bus handler stores the MinecraftServer in a static field. Other
 * code reads it through getCachedServer, and gets null before that event.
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
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod(Invasion.MOD_ID)
public class Invasion {
    public static DataHandler activeData;
    public static final String MOD_ID = "invasion";
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Set only by onServerStarting, so it stays null until the server is starting. It is static,
     * so every caller shares one reference.
     */
    private static MinecraftServer cachedServer;

    public Invasion() {
        // Registering the instance lets its non-static @SubscribeEvent methods, such as
        // onServerStarting, receive game-bus events.
        MinecraftForge.EVENT_BUS.register(this);

        // The mod-specific bus. Registry contents and the setup listeners below must be attached
        // to it during construction, before Forge fires those events.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModCreativeModeTabs.register(modEventBus);

        ModItems.register(modEventBus);

        ModBlocks.register(modEventBus);

        ModEffects.register(modEventBus);

        // GeckoLib.initialize is called before any entity registry is attached.
        GeckoLib.initialize();
        // Attaching each DeferredRegister here is what later makes its holders' get() succeed, as
        // used in InvasionEntityRenderers. Leaving one out would make that lookup fail.
        Monstrosity.REGISTRY.register(modEventBus);
        SoullessPig.REGISTRY2.register(modEventBus);
        SoulerMite.REGISTRY3.register(modEventBus);
        SoullessCow.REGISTRY4.register(modEventBus);
        SoullessEnderman.REGISTRY5.register(modEventBus);
        // SoullessTrap's register field is also named REGISTRY5, like SoullessEnderman's on the
        // line above. They belong to different classes, so both are attached.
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
        // Creation and Seeker expose their register as REG, not REGISTRY; only the field name
        // differs.
        Creation.REG.register(modEventBus);
        Seeker.REG.register(modEventBus);
        SoullessEvoker.REGISTRY.register(modEventBus);
        BrokenCataclysm.REGISTRY.register(modEventBus);

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);
    }

    /**
     * Receives FMLCommonSetupEvent on the mod bus; the body is empty, so setup does no work here.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
    }

    /**
     * Returns the server stored by onServerStarting, or null when no server has started yet;
     * callers must check for null.
     */
    public static MinecraftServer getCachedServer() {
        if (cachedServer != null) {
            return cachedServer;
        }
        return null;
    }

    /**
     * Subscribed to creative-tab content building on the mod bus; the body adds nothing to any
     * tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Overwritten on every server start, so a later start replaces the reference with the new
        // server.
        cachedServer = event.getServer();
    }

    /**
     * A client-only mod-bus subscriber; its setup handler is empty, so it adds no client
     * behaviour.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
        }
    }
}

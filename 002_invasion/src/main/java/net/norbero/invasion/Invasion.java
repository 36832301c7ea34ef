/*
 * Boots the mod. The constructor hooks the creative tab, item, entity, sound, block and effect
 * registries onto the mod event bus, registers the common config and loads it at once, then adds
 * listeners for later lifecycle events. When common setup fires, commonSetup gives each listed mod
 * entity type a ground spawn placement whose spawn predicate comes from PhasesHandler, grouped by
 * invasion phase. On the client only, the nested ClientModEvents class binds the same entity types
 * to their renderers during client setup. Both setup steps call get() on the SoullessOnes entries,
 * so they depend on the constructor's SoullessOnes.register call having run first.
 */
package net.norbero.invasion;

import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Entities.client.Renderers.AbnormityRenderer;
import net.norbero.invasion.Entities.client.Renderers.AbominationRenderer;
import net.norbero.invasion.Entities.client.Renderers.BrokenCataclysmRenderer;
import net.norbero.invasion.Entities.client.Renderers.CreationRenderer;
import net.norbero.invasion.Entities.client.Renderers.EvolvedThreatRenderer;
import net.norbero.invasion.Entities.client.Renderers.MonstrosityRenderer;
import net.norbero.invasion.Entities.client.Renderers.PillarRenderer;
import net.norbero.invasion.Entities.client.Renderers.QuadrupedNightmareRenderer;
import net.norbero.invasion.Entities.client.Renderers.RPillarRenderer;
import net.norbero.invasion.Entities.client.Renderers.SCowRenderer;
import net.norbero.invasion.Entities.client.Renderers.SEndermanRenderer;
import net.norbero.invasion.Entities.client.Renderers.SEvokerRenderer;
import net.norbero.invasion.Entities.client.Renderers.SNestRenderer;
import net.norbero.invasion.Entities.client.Renderers.SPigRenderer;
import net.norbero.invasion.Entities.client.Renderers.SPlayerRenderer;
import net.norbero.invasion.Entities.client.Renderers.STrapRenderer;
import net.norbero.invasion.Entities.client.Renderers.SeekerRenderer;
import net.norbero.invasion.Entities.client.Renderers.SinnerRenderer;
import net.norbero.invasion.Entities.client.Renderers.SoulCatcherRenderer;
import net.norbero.invasion.Entities.client.Renderers.SoulSkullRenderer;
import net.norbero.invasion.Entities.client.Renderers.SoulermiteRenderer;
import net.norbero.invasion.Entities.client.Renderers.SoulpodRenderer;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.config_test.InvasionConfig;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.DataHandler;
import net.norbero.invasion.item.ModCreativeModeTabs;
import net.norbero.invasion.item.ModItems;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * FML builds one instance of this class at mod load, and that constructor is where all
 * registration below starts.
 */
@Mod(Invasion.MOD_ID)
public class Invasion
{
    /**
     * A public static slot that any code can reach as Invasion.activeData. Nothing in this class
     * assigns it, so it keeps whatever value other code stores there.
     */
    public static DataHandler activeData;

    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "invasion";

    /**
     * Runs on the mod bus once the registries are populated. At that point each SoullessOnes
     * entry's get() returns a real EntityType that a placement rule can be attached to.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the lambda to the main thread instead of running it on the parallel
        // setup worker. This keeps the calls to the shared spawn placement registry serial.
        event.enqueueWork(() -> {
            // Each call passes the same three settings: ON_GROUND placement, the
            // MOTION_BLOCKING_NO_LEAVES heightmap for choosing spawn height, and a PhasesHandler
            // predicate that decides whether a spawn attempt passes. Only the predicate differs
            // between lines. The raw EntityType cast lets the generic supplier value fit the
            // call's signature.
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.BROKEN_CATACLYSM.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.ABOMINATION.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.CREATION.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.EVOLVED_THREAT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.MONSTROSITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.PILLAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.QUADRUPED_NIGHTMARE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.ROOTED_PILLAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SEEKER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SINNER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SOUL_CATCHER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SOULLESS_COW.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SOULLESS_ENDERMAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SOULLESS_EVOKER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SOULLESS_PIG.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.PLAYER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SOULLESS_TRAP.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SOUL_NEST.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            // Only the three soul types on these lines use the phase 1 predicate. The other
            // nineteen are split between phase 2 (six types), phase 3 (six) and phase 4 (seven),
            // so moving a type to another phase is a one-word change here.
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SOULERMITE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase1MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SOULPOD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase1MonsterRules);
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.SOULSKULL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase1MonsterRules);
            // A new spawnable entity needs a line here with its phase predicate and a matching
            // renderer line in onClientSetup, because the two lists are kept by hand.
            SpawnPlacements.m_21754_((EntityType) SoullessOnes.ABNORMITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
        });
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
    }

    /**
     * The order matters. The registries and the config must be attached before the constructor
     * returns, because FML fires registration events on the mod bus only after mod construction.
     */
    public Invasion()
    {
        System.out.println("hello, how its going your day?");

        // Subscribes this instance to the global Forge game bus, which is separate from the
        // mod-lifecycle bus fetched next.
        MinecraftForge.EVENT_BUS.register(this);

        // This mod-specific bus carries registry and setup events. Each register call below hands
        // it a registry holder so the entries are created when FML fires the matching events.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModCreativeModeTabs.register(modEventBus);

        ModItems.register(modEventBus);

        // The SoullessOnes entity types registered here are the ones commonSetup and onClientSetup
        // later read through get().
        SoullessOnes.register(modEventBus);

        SoulSoundHandler.register(modEventBus);

        ModBlocks.register(modEventBus);

        ModEffects.register(modEventBus);

        // Declares the COMMON config spec with Forge under the given file name. The same name is
        // repeated in the next line's path, so renaming the file means changing both lines.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, InvasionConfig.ConfigSpec, "invasion_common_config.toml");
        // Loads the config straight from the resolved file in the game's config directory during
        // construction, so the values can be read before the later setup events.
        InvasionConfig.loadConfig(InvasionConfig.ConfigSpec, FMLPaths.CONFIGDIR.get().resolve("invasion_common_config.toml").toString());

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        MinecraftForge.EVENT_BUS.register(this);

        // Adds the creative-tab contents listener on the mod bus. addCreative currently adds
        // nothing to any tab.
        modEventBus.addListener(this::addCreative);
    }

    /**
     * The annotation subscribes the nested class's static methods to the mod bus only when running
     * on the client. The renderer classes therefore are never referenced on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = Invasion.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        /**
         * Fires once during client setup, after the entity registry is filled, so the get() calls
         * below resolve.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // Each line pairs one registered entity type with a renderer constructor reference.
            // The game calls that constructor with a renderer context when it builds its renderer
            // set, so nothing is constructed here.
            EntityRenderers.m_174036_((EntityType) SoullessOnes.MONSTROSITY.get(), MonstrosityRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SOULLESS_PIG.get(), SPigRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SOULERMITE.get(), SoulermiteRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SOULLESS_COW.get(), SCowRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SOULLESS_ENDERMAN.get(), SEndermanRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SOULLESS_TRAP.get(), STrapRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.QUADRUPED_NIGHTMARE.get(), QuadrupedNightmareRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SOUL_NEST.get(), SNestRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SOULSKULL.get(), SoulSkullRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.ABOMINATION.get(), AbominationRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SOUL_CATCHER.get(), SoulCatcherRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.EVOLVED_THREAT.get(), EvolvedThreatRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SINNER.get(), SinnerRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.ROOTED_PILLAR.get(), RPillarRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.PILLAR.get(), PillarRenderer::new);
            // The PLAYER entry is the mod's own entity type from SoullessOnes, drawn by
            // SPlayerRenderer. It does not change how real players are rendered.
            EntityRenderers.m_174036_((EntityType) SoullessOnes.PLAYER.get(), SPlayerRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.CREATION.get(), CreationRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SEEKER.get(), SeekerRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SOULPOD.get(), SoulpodRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.SOULLESS_EVOKER.get(), SEvokerRenderer::new);
            EntityRenderers.m_174036_((EntityType) SoullessOnes.BROKEN_CATACLYSM.get(), BrokenCataclysmRenderer::new);
            // This list covers the same twenty-two types as commonSetup.
            EntityRenderers.m_174036_((EntityType) SoullessOnes.ABNORMITY.get(), AbnormityRenderer::new);
        }
    }
}

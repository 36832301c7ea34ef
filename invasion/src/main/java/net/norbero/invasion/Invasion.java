/*
 * Starts the mod: the constructor loads the client and common configs, attaches each content
 * register to the mod event bus and adds the setup listeners. Common setup then gives twenty
 * entity types a ground spawn placement, each guarded by one of four PhasesHandler phase
 * predicates. ClientModEvents binds a renderer to every entity type on the client only. The
 * constructor has to attach the registers first, because both setup handlers read the entries back
 * through .get().
 */
package net.norbero.invasion;

import net.norbero.invasion.Entities.Iclient.Renderers.AbnormityRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.AbominationRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.BoneTuskRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.BrokenCataclysmRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.ComminationRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.CreationRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.EvolvedThreatRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.MonstrosityRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.PillarRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.QuadrupedNightmareRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.RPillarRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SCowRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SEndermanRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SEvokerRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SNestRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SPigRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SPlayerRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.STrapRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SeekerRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SinnerRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SoulCatcherRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SoulSkullRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SoulermiteRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SoulpodRenderer;
import net.norbero.invasion.Entities.Iclient.Renderers.SpreaderNonRender;
import net.norbero.invasion.Entities.Iclient.Renderers.ThreatRenderer;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.SoullessConfig.InvasionConfigClient;
import net.norbero.invasion.SoullessConfig.InvasionConfigServer;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.blocks.ModdedBlockEntities.SoullessBlockEntities;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.DataHandler;
import net.norbero.invasion.item.ModCreativeModeTabs;
import net.norbero.invasion.item.ModItems;
import net.norbero.invasion.particles.InvasionParticles;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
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

@Mod(Invasion.MOD_ID)
public class Invasion {
    public static DataHandler activeData;
    public static final String MOD_ID = "invasion";
    /**
     * Runs on the mod bus after the constructor's registers have been filled, which is why the
     * .get() calls resolve here. Each call pairs an entity type with ON_GROUND placement, the
     * MOTION_BLOCKING_NO_LEAVES heightmap and one PhasesHandler predicate, so the phase check
     * decides whether a natural spawn of that type goes ahead.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // enqueueWork runs the body on the main thread rather than on a parallel setup worker, so
        // the shared spawn placement table is not written from several threads at once.
        event.enqueueWork(() ->
        {
            // Phase tiers as listed: phase 1 holds SOULERMITE, SOULPOD and SOULSKULL; phase 2
            // holds MONSTROSITY, QUADRUPED_NIGHTMARE, SOUL_CATCHER, SOULLESS_COW, SOULLESS_PIG and
            // ABNORMITY; phase 3 holds PILLAR, ROOTED_PILLAR, SINNER, SOULLESS_ENDERMAN, PLAYER
            // and SOULLESS_TRAP; phase 4 holds the other five. To move a mob to another phase,
            // change only its predicate.
            SpawnPlacements.m_21754_(SoullessOnes.ABOMINATION.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.CREATION.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.MONSTROSITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.PILLAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.QUADRUPED_NIGHTMARE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.ROOTED_PILLAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SEEKER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SINNER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SOUL_CATCHER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SOULLESS_COW.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SOULLESS_ENDERMAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SOULLESS_EVOKER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SOULLESS_PIG.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.PLAYER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SOULLESS_TRAP.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase3MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SOUL_NEST.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase4MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SOULERMITE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase1MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SOULPOD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase1MonsterRules);
            SpawnPlacements.m_21754_(SoullessOnes.SOULSKULL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase1MonsterRules);
            // Seven types that get renderers below get no placement rule here: EVOLVED_THREAT,
            // BROKEN_CATACLYSM, COMMINATION, THREAT, BONE_TUSK, SOULLESS_CHARGE and
            // SPREADER_ENTITY.
            SpawnPlacements.m_21754_(SoullessOnes.ABNORMITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhasesHandler::checkPhase2MonsterRules);
        });
    }

    /**
     * Subscribed to the mod bus in the constructor; the body is empty, so it adds nothing to any
     * creative tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
    }

    /**
     * Called once when the loader builds the mod. Everything that registry events and later setup
     * depend on is set up here: the configs, the registers attached to modEventBus, and the setup
     * listeners.
     */
    public Invasion()
    {
        System.out.println("hello, how its going your day?");
        // Subscribes this instance to the game-wide Forge bus, which is separate from the mod bus
        // fetched just below.
        MinecraftForge.EVENT_BUS.register(this);

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each config is registered under a file name and then read at once from CONFIGDIR under
        // that same name. The two strings must stay identical, or loadConfig reads a different
        // file from the one registered. CLIENT pairs with InvasionConfigClient and COMMON with
        // InvasionConfigServer.
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.CLIENT, InvasionConfigClient.ConfigSpec,"invasion_client_config.toml");
        InvasionConfigClient.loadConfig(InvasionConfigClient.ConfigSpec, FMLPaths.CONFIGDIR.get().resolve("invasion_client_config.toml").toString());
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, InvasionConfigServer.ConfigSpec, "invasion_commo_config.toml");
        InvasionConfigServer.loadConfig(InvasionConfigServer.ConfigSpec, FMLPaths.CONFIGDIR.get().resolve("invasion_commo_config.toml").toString());
        // Each register call attaches its content to modEventBus. These calls belong in the
        // constructor, ahead of the registry events, since commonSetup and onClientSetup later
        // read entries back with .get().
        ModCreativeModeTabs.register(modEventBus);

        ModItems.register(modEventBus);

        SoullessOnes.register(modEventBus);

        SoulSoundHandler.register(modEventBus);

        ModBlocks.register(modEventBus);

        ModEffects.register(modEventBus);

        SoullessBlockEntities.register(modEventBus);

        InvasionParticles.register(modEventBus);

        // commonSetup is only a listener at this point; it fires later, during the common setup
        // event, after the registers above have been populated.
        modEventBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::addCreative);
    }
    /**
     * Found by the loader through this annotation, not through the constructor. Dist.CLIENT stops
     * it loading on a dedicated server, so the renderer classes it imports are only touched on the
     * client.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Binds each entity type to a renderer; the ::new references are factories, not
            // renderer instances, so nothing is built on this line. Twenty-seven types are bound,
            // one per line, and no type appears twice.
            EntityRenderers.m_174036_(SoullessOnes.MONSTROSITY.get(), MonstrosityRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SOULLESS_PIG.get(), SPigRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SOULERMITE.get(), SoulermiteRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SOULLESS_COW.get(), SCowRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SOULLESS_ENDERMAN.get(), SEndermanRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SOULLESS_TRAP.get(), STrapRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.QUADRUPED_NIGHTMARE.get(), QuadrupedNightmareRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SOUL_NEST.get(), SNestRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SOULSKULL.get(), SoulSkullRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.ABOMINATION.get(), AbominationRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SOUL_CATCHER.get(), SoulCatcherRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.EVOLVED_THREAT.get(), EvolvedThreatRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SINNER.get(), SinnerRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.ROOTED_PILLAR.get(), RPillarRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.PILLAR.get(), PillarRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.PLAYER.get(), SPlayerRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.CREATION.get(), CreationRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SEEKER.get(), SeekerRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SOULPOD.get(), SoulpodRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SOULLESS_EVOKER.get(), SEvokerRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.BROKEN_CATACLYSM.get(), BrokenCataclysmRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.ABNORMITY.get(), AbnormityRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.COMMINATION.get(), ComminationRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.THREAT.get(), ThreatRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.BONE_TUSK.get(), BoneTuskRenderer::new);
            // SOULLESS_CHARGE reuses the library's ThrownItemRenderer, which draws the entity as
            // its item. SPREADER_ENTITY gets SpreaderNonRender.
            EntityRenderers.m_174036_(SoullessOnes.SOULLESS_CHARGE.get(), ThrownItemRenderer::new);
            EntityRenderers.m_174036_(SoullessOnes.SPREADER_ENTITY.get(), SpreaderNonRender::new);

        }
    }
}

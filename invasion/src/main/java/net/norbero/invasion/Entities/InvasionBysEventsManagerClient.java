/*
 * Registers client-side rendering data for the invasion mod when Forge fires its mod-bus setup
 * events. Each handler runs once, at the point Forge fires its event, and only pairs keys with
 * factories; nothing is built or drawn here. Model layer keys are bound to the body-layer
 * factories that entity and block-entity renderers later bake from. The one block entity type is
 * given its renderer. The two infected-blood particle types are paired with their provider
 * constructors.
 */
package net.norbero.invasion.Entities;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.AbnormityModel;
import net.norbero.invasion.Entities.Iclient.Models.AbominationModel;
import net.norbero.invasion.Entities.Iclient.Models.BoneTuskModel;
import net.norbero.invasion.Entities.Iclient.Models.BrokenCataclysmModel;
import net.norbero.invasion.Entities.Iclient.Models.ComminationModel;
import net.norbero.invasion.Entities.Iclient.Models.CreationModel;
import net.norbero.invasion.Entities.Iclient.Models.EvolvedThreatModel;
import net.norbero.invasion.Entities.Iclient.Models.MonstrosityModel;
import net.norbero.invasion.Entities.Iclient.Models.PlantedPillarModel;
import net.norbero.invasion.Entities.Iclient.Models.PsychoticSeeker;
import net.norbero.invasion.Entities.Iclient.Models.QuadrupedNightmareModel;
import net.norbero.invasion.Entities.Iclient.Models.RootedPillarModel;
import net.norbero.invasion.Entities.Iclient.Models.SinnerModel;
import net.norbero.invasion.Entities.Iclient.Models.SoulCatcherModel;
import net.norbero.invasion.Entities.Iclient.Models.SoulNestModel;
import net.norbero.invasion.Entities.Iclient.Models.SoulSkullModel;
import net.norbero.invasion.Entities.Iclient.Models.SoulermiteModel;
import net.norbero.invasion.Entities.Iclient.Models.SoullessCowModel;
import net.norbero.invasion.Entities.Iclient.Models.SoullessEndermanModel;
import net.norbero.invasion.Entities.Iclient.Models.SoullessEvokerModel;
import net.norbero.invasion.Entities.client.Models.SoullessPigModel;
import net.norbero.invasion.Entities.Iclient.Models.SoullessPlayerModel;
import net.norbero.invasion.Entities.Iclient.Models.SoullessTrapModel;
import net.norbero.invasion.Entities.Iclient.Models.SoulpodModel;
import net.norbero.invasion.Entities.client.Models.ThreatModel;
import net.norbero.invasion.blocks.ModdedBlockEntities.SoullessBlockEntities;
import net.norbero.invasion.blocks.ModdedBlockEntities.client.Decomposing1;
import net.norbero.invasion.blocks.ModdedBlockEntities.client.rend.Decomposing1Renderer;
import net.norbero.invasion.particles.InfectedBloods;
import net.norbero.invasion.particles.InvasionParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps Forge from subscribing this class on a dedicated server, so the client-only
 * model and renderer classes it imports are not loaded there. Bus MOD routes it to setup events
 * rather than to in-game events.
 */
@Mod.EventBusSubscriber(modid = "invasion", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class InvasionBysEventsManagerClient {

    /**
     * Each call stores a key paired with a factory reference; createBodyLayer is not run here. A
     * model that bakes a key missing from this list cannot be built, so every new model needs a
     * line here.
     */
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModModelLayers.MONSTROSITY_LAYER, MonstrosityModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.S_PIG_LAYER, SoullessPigModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.SOULERMITE, SoulermiteModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.S_COW_LAYER, SoullessCowModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.S_END_LAYER, SoullessEndermanModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.S_TRAP_LAYER, SoullessTrapModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.QUADRUPED_LAYER, QuadrupedNightmareModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.S_NEST_LAYER, SoulNestModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.S_SKULL_LAYER, SoulSkullModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.ABOMINATION_LAYER, AbominationModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.S_CATCHER_LAYER, SoulCatcherModel::createBodyLayer);
        // THREAT_LAYER is bound to EvolvedThreatModel, while the plain ThreatModel uses
        // NTHREAT_LAYER further down; keep the two keys distinct when renaming either model.
        event.registerLayerDefinition(ModModelLayers.THREAT_LAYER, EvolvedThreatModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.SINNER_LAYER, SinnerModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.R_PILLAR_LAYER, RootedPillarModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.PILLAR_LAYER, PlantedPillarModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.S_PLAYER_LAYER, SoullessPlayerModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.SEEKER_LAYER, PsychoticSeeker::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.CREATION_LAYER, CreationModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.S_POD_LAYER, SoulpodModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.CATACLYSM_LAYER, BrokenCataclysmModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.S_EVOKER_LAYER, SoullessEvokerModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.ABNORMITY_LAYER, AbnormityModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.COMMINATION, ComminationModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.NTHREAT_LAYER, ThreatModel::createBodyLayer);

        // These two layers use keys declared on their own model classes instead of ModModelLayers,
        // so a search of ModModelLayers will not show them.
        event.registerLayerDefinition(BoneTuskModel.BONETUSK, BoneTuskModel::createBodyLayer);
        // Decomposing1 is the block-entity body model; its layer has to be registered here for the
        // renderer registered below to bake it.
        event.registerLayerDefinition(Decomposing1.LAYER_LOCATION, Decomposing1::createBodyLayer);
    }

    /**
     * Runs in the same renderer-setup phase as registerLayer but through a different event, which
     * hands out renderers rather than layer factories.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() resolves the deferred block entity type, which is already registered by the time
        // this event fires. A single Decomposing1Renderer instance is handed over as the provider
        // for every DECOMPOSEDBODY1 block entity.
        event.registerBlockEntityRenderer(SoullessBlockEntities.DECOMPOSEDBODY1.get(), new Decomposing1Renderer());
    }

    /**
     * Both particle types come from InvasionParticles and are resolved with get(), so they must
     * already be registered.
     */
    @SubscribeEvent
    public static void registerParticle(final RegisterParticleProvidersEvent event) {
        // Each provider constructor reference is paired with one particle type: LandProvider with
        // the ground variant here, FallProvider with the falling variant on the next line.
        // Swapping them would draw the wrong behaviour for each type.
        Minecraft.m_91087_().f_91061_.m_107378_(InvasionParticles.INFECTED_BLOOD_GROUND.get(), InfectedBloods.LandProvider::new);
        Minecraft.m_91087_().f_91061_.m_107378_(InvasionParticles.INFECTED_BLOOD_FALL.get(), InfectedBloods.FallProvider::new);
    }
}

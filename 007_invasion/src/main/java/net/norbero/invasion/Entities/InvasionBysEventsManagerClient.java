/*
 * Registers the client-only visuals for the invasion mod's creatures and decomposing body block
 * with Forge: model layer definitions, one block entity renderer and two particle providers. Forge
 * calls the three static handlers on the mod event bus during client start-up, each with its own
 * event, and they share no state. Layer locations come from ModModelLayers, and one comes from
 * Decomposing1 itself. The entity types these models serve are built in SoullessOnes, and their
 * attributes are supplied by InvasionBysEventsManagerServer.
 */
package net.norbero.invasion.Entities;

import net.norbero.invasion.Entities.client.ModModelLayers;
import net.norbero.invasion.Entities.client.Models.AbnormityModel;
import net.norbero.invasion.Entities.client.Models.AbominationModel;
import net.norbero.invasion.Entities.client.Models.BrokenCataclysmModel;
import net.norbero.invasion.Entities.client.Models.ComminationModel;
import net.norbero.invasion.Entities.client.Models.CreationModel;
import net.norbero.invasion.Entities.client.Models.EvolvedThreatModel;
import net.norbero.invasion.Entities.client.Models.MonstrosityModel;
import net.norbero.invasion.Entities.client.Models.PlantedPillarModel;
import net.norbero.invasion.Entities.client.Models.PsychoticSeeker;
import net.norbero.invasion.Entities.client.Models.QuadrupedNightmareModel;
import net.norbero.invasion.Entities.client.Models.RootedPillarModel;
import net.norbero.invasion.Entities.client.Models.SinnerModel;
import net.norbero.invasion.Entities.client.Models.SoulCatcherModel;
import net.norbero.invasion.Entities.client.Models.SoulNestModel;
import net.norbero.invasion.Entities.client.Models.SoulSkullModel;
import net.norbero.invasion.Entities.client.Models.SoulermiteModel;
import net.norbero.invasion.Entities.client.Models.SoullessCowModel;
import net.norbero.invasion.Entities.client.Models.SoullessEndermanModel;
import net.norbero.invasion.Entities.client.Models.SoullessEvokerModel;
import net.norbero.invasion.Entities.client.Models.SoullessPigModel;
import net.norbero.invasion.Entities.client.Models.SoullessPlayerModel;
import net.norbero.invasion.Entities.client.Models.SoullessTrapModel;
import net.norbero.invasion.Entities.client.Models.SoulpodModel;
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
 * Dist.CLIENT means Forge attaches this class only on the physical client, so these model,
 * renderer and particle classes are not loaded on a dedicated server. The modid must equal the
 * mod's id ("invasion"), or the handlers are never attached.
 */
@Mod.EventBusSubscriber(modid = "invasion", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class InvasionBysEventsManagerClient {
    /**
     * Pairs each model layer location with the static createBodyLayer method that builds its
     * geometry. The method reference is passed in rather than its result, so each definition is
     * built when Forge asks for it. A layer location is usable by a model only once it has a
     * definition registered here, so a new creature model needs a line in this list.
     */
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event){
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
        // THREAT_LAYER goes with EvolvedThreatModel here, while NTHREAT_LAYER further down goes
        // with ThreatModel, so the layer names alone do not show which model they belong to.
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
        // This is the one layer for a block entity model rather than a creature, and its location
        // comes from Decomposing1.LAYER_LOCATION instead of ModModelLayers.
        event.registerLayerDefinition(Decomposing1.LAYER_LOCATION, Decomposing1::createBodyLayer);
    }
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event){
        // get() resolves the DECOMPOSEDBODY1 block entity type from its deferred registry entry
        // and is cast to the raw BlockEntityType. A single Decomposing1Renderer instance is built
        // here and passed as the registration argument.
        event.registerBlockEntityRenderer((BlockEntityType) SoullessBlockEntities.DECOMPOSEDBODY1.get(), new Decomposing1Renderer());
    }
    @SubscribeEvent
    public static void registerParticle(RegisterParticleProvidersEvent event){
        // Each call takes a particle type from InvasionParticles, resolved with get() and cast to
        // the raw ParticleType, together with a constructor reference to a provider nested in
        // InfectedBloods. LandProvider goes with INFECTED_BLOOD_GROUND, and FallProvider goes with
        // INFECTED_BLOOD_FALL on the next line. Both calls go through Minecraft.m_91087_() and
        // f_91061_, and the event argument is not used.
        Minecraft.m_91087_().f_91061_.m_107378_((ParticleType) InvasionParticles.INFECTED_BLOOD_GROUND.get(), InfectedBloods.LandProvider::new);
        Minecraft.m_91087_().f_91061_.m_107378_((ParticleType) InvasionParticles.INFECTED_BLOOD_FALL.get(), InfectedBloods.FallProvider::new);
    }
}

/*
 * Tells the client which renderer to build for each of the mod's twenty entity types. Registration
 * happens once, when the mod bus posts the renderer-registration event. Each entity type is looked
 * up from its deferred holder in the init package, and each renderer is given as a constructor
 * reference that the client calls later with its own context. These are the same twenty types
 * whose animation names EntityAnimationFactory hands over each tick.
 */
package net.norbero.invasion.Entities.Rendering;

import net.norbero.invasion.Entities.Rendering.client.renderer.AbominationRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.BrokenCataclysmRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.CreationRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.EvolvedThreatRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.MonstrosityRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.PillarRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.QuadrupedNightmareRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.RootedPillarRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SeekerRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SinnerRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SoulCatcherRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SoulNestRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SoulSkullRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SoulerMiteRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SoullessCowRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SoullessEndermanRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SoullessEvokerRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SoullessPigRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SoullessPlayerRenderer;
import net.norbero.invasion.Entities.Rendering.client.renderer.SoullessTrapRenderer;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the MOD bus, where EntityRenderersEvent.RegisterRenderers is posted. Dist.CLIENT
 * keeps this class, and the renderer classes it names, from being registered on a dedicated
 * server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class InvasionEntityRenderers {
    /**
     * A static handler, because the annotation registers the class itself rather than an instance.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() only succeeds once the holder's DeferredRegister has been attached to the mod bus
        // and its entries created. The Invasion constructor attaches every one of them, and that
        // step has to come first for these lookups to work.
        event.registerEntityRenderer(Monstrosity.MONSTROSITY.get(), MonstrosityRenderer::new);
        event.registerEntityRenderer(SoullessPig.SOULLESS_PIG.get(), SoullessPigRenderer::new);
        event.registerEntityRenderer(SoulerMite.SOULERMITE.get(), SoulerMiteRenderer::new);
        event.registerEntityRenderer(SoullessCow.SOULLESS_COW.get(), SoullessCowRenderer::new);
        event.registerEntityRenderer(SoullessEnderman.SOULLESS_ENDERMAN.get(), SoullessEndermanRenderer::new);
        // The order of these calls doesn't matter, as each pairs one entity type with one factory.
        // Registering a second factory for the same type would replace the first.
        event.registerEntityRenderer(SoullessEvoker.SOULLESS_EVOKER.get(), SoullessEvokerRenderer::new);
        event.registerEntityRenderer(SoullessTrap.SOULLESS_TRAP.get(), SoullessTrapRenderer::new);
        event.registerEntityRenderer(QuadrupedNightmare.QUADRUPED_NIGHTMARE.get(), QuadrupedNightmareRenderer::new);
        event.registerEntityRenderer(SoulNest.SOUL_NEST.get(), SoulNestRenderer::new);
        event.registerEntityRenderer(SoulSkull.SOULSKULL.get(), SoulSkullRenderer::new);
        event.registerEntityRenderer(Abomination.ABOMINATION.get(), AbominationRenderer::new);
        event.registerEntityRenderer(SoulCatcher.SOUL_CATCHER.get(), SoulCatcherRenderer::new);
        event.registerEntityRenderer(EvolvedThreat.EVOLVED_THREAT.get(), EvolvedThreatRenderer::new);
        event.registerEntityRenderer(Sinner.SINNER.get(), SinnerRenderer::new);
        event.registerEntityRenderer(RootedPillar.ROOTED_PILLAR.get(), RootedPillarRenderer::new);
        // The holder field here is named PLAYER, not SOULLESS_PLAYER, so a rename in
        // SoullessPlayer must be matched on this line.
        event.registerEntityRenderer(SoullessPlayer.PLAYER.get(), SoullessPlayerRenderer::new);
        event.registerEntityRenderer(Creation.CREATION.get(), CreationRenderer::new);
        event.registerEntityRenderer(Pillar.PILLAR.get(), PillarRenderer::new);
        event.registerEntityRenderer(Seeker.SEEKER.get(), SeekerRenderer::new);
        // An entity type that is registered but missing from this list has no renderer on the
        // client.
        event.registerEntityRenderer(BrokenCataclysm.BROKEN_CATACLYSM.get(), BrokenCataclysmRenderer::new);
    }
}

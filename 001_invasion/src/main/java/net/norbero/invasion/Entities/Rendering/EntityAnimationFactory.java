/*
 * Moves a pending animation name from a synced value into each entity's animationprocedure field,
 * for twenty of the mod's entity types, on every living-entity tick. The handler tests the ticking
 * entity against each type in turn. For a match, it reads getSyncedAnimation and checks it against
 * the literal "undefined", which marks "no request". Any other name is stored in
 * animationprocedure, and setAnimation is called with "undefined". The same twenty types have
 * renderers registered in InvasionEntityRenderers.
 */
package net.norbero.invasion.Entities.Rendering;

import net.norbero.invasion.Entities.entity.AbominationEntity;
import net.norbero.invasion.Entities.entity.BrokenCataclysmEntity;
import net.norbero.invasion.Entities.entity.CreationEntity;
import net.norbero.invasion.Entities.entity.EvolvedThreatEntity;
import net.norbero.invasion.Entities.entity.MonstrosityEntity;
import net.norbero.invasion.Entities.entity.PillarEntity;
import net.norbero.invasion.Entities.entity.QuadrupedNightmareEntity;
import net.norbero.invasion.Entities.entity.RootedPillarEntity;
import net.norbero.invasion.Entities.entity.SeekerEntity;
import net.norbero.invasion.Entities.entity.SinnerEntity;
import net.norbero.invasion.Entities.entity.SoulCatcherEntity;
import net.norbero.invasion.Entities.entity.SoulNestEntity;
import net.norbero.invasion.Entities.entity.SoulSkullEntity;
import net.norbero.invasion.Entities.entity.SoulerMiteEntity;
import net.norbero.invasion.Entities.entity.SoullessCowEntity;
import net.norbero.invasion.Entities.entity.SoullessEndermanEntity;
import net.norbero.invasion.Entities.entity.SoullessEvokerEntity;
import net.norbero.invasion.Entities.entity.SoullessPigEntity;
import net.norbero.invasion.Entities.entity.SoullessPlayerEntity;
import net.norbero.invasion.Entities.entity.SoullessTrapEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No bus is named, so the static handler goes on Forge's game event bus, where LivingTickEvent is
 * posted. No dist is named, so it is registered on both client and server.
 */
@Mod.EventBusSubscriber
public class EntityAnimationFactory {
    /**
     * Runs for every living entity that ticks, not only these twenty types, so the instanceof
     * tests below do all the filtering and cost a chain of type checks per entity per tick.
     */
    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        // A null event or null entity skips the whole body, so no cast below can see a null.
        if (event != null && event.getEntity() != null) {
            // Each type gets its own plain if rather than else-if. An entity that passes more than
            // one of these instanceof tests runs every matching block, in the order written.
            if (event.getEntity() instanceof MonstrosityEntity ) {
                MonstrosityEntity entityToAnimate = (MonstrosityEntity) event.getEntity();
                // getSyncedAnimation must return a non-null string, because equals is called on
                // its result. Only the exact, case-sensitive "undefined" counts as no request; an
                // empty string would be handed over as a name.
                String animation = entityToAnimate.getSyncedAnimation();
                // Example: a synced value of "attack" passes this test. animationprocedure becomes
                // "attack", and setAnimation receives "undefined". A synced value of "undefined"
                // skips both steps and leaves animationprocedure as it was.
                if (!animation.equals("undefined")) {
                    // The name is already held in the local, so resetting before the copy does not
                    // lose it.
                    entityToAnimate.setAnimation("undefined");
                    // animationprocedure is written straight to the field, with no setter. It
                    // keeps the last handed-over name until other code changes it, because a tick
                    // with no request never touches it.
                    entityToAnimate.animationprocedure = animation;
                }
            }
            // Same read, check, reset and copy as the block above, for another type. Each type
            // below repeats it, so a new entity type gets this hand-off only if a block like this
            // is added.
            if (event.getEntity() instanceof SoullessPigEntity) {
                SoullessPigEntity entityToAnimate = (SoullessPigEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof SoulerMiteEntity) {
                SoulerMiteEntity entityToAnimate = (SoulerMiteEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof SoullessCowEntity) {
                SoullessCowEntity entityToAnimate = (SoullessCowEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof SoullessEndermanEntity) {
                SoullessEndermanEntity entityToAnimate = (SoullessEndermanEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof SoullessTrapEntity) {
                SoullessTrapEntity entityToAnimate = (SoullessTrapEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            // The cast only runs after the instanceof test passes, so it cannot throw
            // ClassCastException.
            if (event.getEntity() instanceof QuadrupedNightmareEntity) {
                QuadrupedNightmareEntity entityToAnimate = (QuadrupedNightmareEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof SoulNestEntity) {
                SoulNestEntity entityToAnimate = (SoulNestEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof SoulSkullEntity) {
                SoulSkullEntity entityToAnimate = (SoulSkullEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            // Each block declares its own entityToAnimate and animation locals, scoped to that
            // block, so the repeated names never clash.
            if (event.getEntity() instanceof AbominationEntity) {
                AbominationEntity entityToAnimate = (AbominationEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof SoulCatcherEntity) {
                SoulCatcherEntity entityToAnimate = (SoulCatcherEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof EvolvedThreatEntity) {
                EvolvedThreatEntity entityToAnimate = (EvolvedThreatEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof SinnerEntity) {
                SinnerEntity entityToAnimate = (SinnerEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            // RootedPillarEntity and PillarEntity, further down, are tested separately, so each is
            // handed its animation only through its own block.
            if (event.getEntity() instanceof RootedPillarEntity) {
                RootedPillarEntity entityToAnimate = (RootedPillarEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof SoullessPlayerEntity) {
                SoullessPlayerEntity entityToAnimate = (SoullessPlayerEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof CreationEntity) {
                CreationEntity entityToAnimate = (CreationEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            // Tested after RootedPillarEntity. If one of these types extends the other, an
            // instance passes both tests and is handled twice in the same tick.
            if (event.getEntity() instanceof PillarEntity) {
                PillarEntity entityToAnimate = (PillarEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof SoullessEvokerEntity) {
                SoullessEvokerEntity entityToAnimate = (SoullessEvokerEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            if (event.getEntity() instanceof SeekerEntity) {
                SeekerEntity entityToAnimate = (SeekerEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
            // Last type checked. An entity matching none of the twenty tests leaves the handler
            // with nothing changed.
            if (event.getEntity() instanceof BrokenCataclysmEntity) {
                BrokenCataclysmEntity entityToAnimate = (BrokenCataclysmEntity) event.getEntity();
                String animation = entityToAnimate.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    entityToAnimate.setAnimation("undefined");
                    entityToAnimate.animationprocedure = animation;
                }
            }
        }
    }
}

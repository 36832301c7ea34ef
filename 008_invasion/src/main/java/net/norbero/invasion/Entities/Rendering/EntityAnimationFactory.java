/*
 * Copies a pending animation name into the animationprocedure field of the custom entities on
 * every living-entity tick. The handler tests the ticking entity against twenty-one entity classes
 * and, on a match, reads getSyncedAnimation. When that value is anything other than the sentinel
 * "undefined", the handler resets the synced value to "undefined" and stores the name it read in
 * animationprocedure. The synced value therefore works as a one-shot request, consumed on the
 * first tick that sees it, while animationprocedure keeps the last name until another request
 * arrives.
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
import net.norbero.invasion.Entities.entity.SoulPodEntity;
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
 * With no bus given, this subscribes onEntityTick as a static listener on the default Forge event
 * bus, where LivingTickEvent is posted.
 */
@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Both null checks guard every block below; if either is null, the tick is ignored.
		if (event != null && event.getEntity() != null) {
			// getSyncedAnimation must not return null for this type or the others, because equals
			// is called directly on its result.
			if (event.getEntity() instanceof MonstrosityEntity) {
				MonstrosityEntity monstrosity = (MonstrosityEntity) event.getEntity();
				String animation = monstrosity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					// The reset happens in the same tick as the copy. A request such as "attack"
					// read now leaves the synced value at "undefined", so on the next tick the
					// test fails and animationprocedure stays "attack" instead of being
					// reassigned.
					monstrosity.setAnimation("undefined");
					// The name was read into a local before setAnimation ran, so the reset cannot
					// change what is stored here.
					monstrosity.animationprocedure = animation;
				}
			}
			// The checks are separate if statements rather than an else-if chain, so an entity
			// that is an instance of more than one listed class would pass through each matching
			// block in source order.
			if (event.getEntity() instanceof SoullessPigEntity) {
				SoullessPigEntity soullessPig = (SoullessPigEntity) event.getEntity();
				String animation = soullessPig.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					soullessPig.setAnimation("undefined");
					soullessPig.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof SoulerMiteEntity) {
				SoulerMiteEntity soulerMite = (SoulerMiteEntity) event.getEntity();
				String animation = soulerMite.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					soulerMite.setAnimation("undefined");
					soulerMite.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof SoullessCowEntity) {
				SoullessCowEntity soullessCow = (SoullessCowEntity) event.getEntity();
				String animation = soullessCow.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					soullessCow.setAnimation("undefined");
					soullessCow.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof SoullessEndermanEntity) {
				SoullessEndermanEntity soullessEnderman = (SoullessEndermanEntity) event.getEntity();
				String animation = soullessEnderman.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					soullessEnderman.setAnimation("undefined");
					soullessEnderman.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof SoullessTrapEntity) {
				SoullessTrapEntity soullessTrap = (SoullessTrapEntity) event.getEntity();
				String animation = soullessTrap.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					soullessTrap.setAnimation("undefined");
					soullessTrap.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof QuadrupedNightmareEntity) {
				QuadrupedNightmareEntity quadrupedNightmare = (QuadrupedNightmareEntity) event.getEntity();
				String animation = quadrupedNightmare.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					quadrupedNightmare.setAnimation("undefined");
					quadrupedNightmare.animationprocedure = animation;
				}
			}
			// Every block repeats the same read, compare, reset and copy steps, and only the cast
			// type differs; a new entity type needs its own block of the same shape.
			if (event.getEntity() instanceof SoulNestEntity) {
				SoulNestEntity soulNest = (SoulNestEntity) event.getEntity();
				String animation = soulNest.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					soulNest.setAnimation("undefined");
					soulNest.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof SoulSkullEntity) {
				SoulSkullEntity soulSkull = (SoulSkullEntity) event.getEntity();
				String animation = soulSkull.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					soulSkull.setAnimation("undefined");
					soulSkull.animationprocedure = animation;
				}
			}
			// The handler runs once per living tick of the entity, so a request set between ticks
			// is picked up at most one tick later.
			if (event.getEntity() instanceof AbominationEntity) {
				AbominationEntity abomination = (AbominationEntity) event.getEntity();
				String animation = abomination.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					abomination.setAnimation("undefined");
					abomination.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof SoulCatcherEntity) {
				SoulCatcherEntity soulCatcher = (SoulCatcherEntity) event.getEntity();
				String animation = soulCatcher.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					soulCatcher.setAnimation("undefined");
					soulCatcher.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof EvolvedThreatEntity) {
				EvolvedThreatEntity evolvedThreat = (EvolvedThreatEntity) event.getEntity();
				String animation = evolvedThreat.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					evolvedThreat.setAnimation("undefined");
					evolvedThreat.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof SinnerEntity) {
				SinnerEntity sinner = (SinnerEntity) event.getEntity();
				String animation = sinner.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					sinner.setAnimation("undefined");
					sinner.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof RootedPillarEntity) {
				RootedPillarEntity rootedPillar = (RootedPillarEntity) event.getEntity();
				String animation = rootedPillar.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					rootedPillar.setAnimation("undefined");
					rootedPillar.animationprocedure = animation;
				}
			}
			// The comparison is case-sensitive, so only the exact string "undefined" counts as no
			// request.
			if (event.getEntity() instanceof SoullessPlayerEntity) {
				SoullessPlayerEntity soullessPlayer = (SoullessPlayerEntity) event.getEntity();
				String animation = soullessPlayer.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					soullessPlayer.setAnimation("undefined");
					soullessPlayer.animationprocedure = animation;
				}
			}
			// The cast after instanceof cannot fail, because each cast uses the class its test
			// just checked.
			if (event.getEntity() instanceof CreationEntity) {
				CreationEntity creation = (CreationEntity) event.getEntity();
				String animation = creation.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					creation.setAnimation("undefined");
					creation.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof PillarEntity) {
				PillarEntity pillar = (PillarEntity) event.getEntity();
				String animation = pillar.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					pillar.setAnimation("undefined");
					pillar.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof SoullessEvokerEntity) {
				SoullessEvokerEntity soullessEvoker = (SoullessEvokerEntity) event.getEntity();
				String animation = soullessEvoker.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					soullessEvoker.setAnimation("undefined");
					soullessEvoker.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof SeekerEntity) {
				SeekerEntity seeker = (SeekerEntity) event.getEntity();
				String animation = seeker.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					seeker.setAnimation("undefined");
					seeker.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof BrokenCataclysmEntity) {
				BrokenCataclysmEntity brokenCataclysm = (BrokenCataclysmEntity) event.getEntity();
				String animation = brokenCataclysm.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					brokenCataclysm.setAnimation("undefined");
					brokenCataclysm.animationprocedure = animation;
				}
			}
			// SoulPod is the last type tested; a type missing from this list never has its synced
			// animation consumed here, and its animationprocedure is not set by this handler.
			if (event.getEntity() instanceof SoulPodEntity) {
				SoulPodEntity soulPod = (SoulPodEntity) event.getEntity();
				String animation = soulPod.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					soulPod.setAnimation("undefined");
					soulPod.animationprocedure = animation;
				}
			}
		}
	}
}

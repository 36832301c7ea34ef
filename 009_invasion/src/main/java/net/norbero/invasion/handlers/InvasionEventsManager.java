/*
 * Forge event handlers that drive the infection. At server start, the level from m_129783_ goes to
 * PhasesHandler and DataHandler, and the stored points and state are printed. On death, infected
 * mobs other than four listed types may leave a SOULERMITE in phase 3 or 4, and can remove points
 * when m_271686_ is a Player. Entities holding HARM_OF_THE_SOUL without DELUSIONAL_ILLUSION are
 * converted through Harm_of_the_soulEffect.seeType. On join, entities may get effects in the later
 * phases and goals to avoid SoullessOneClass mobs, and two commands read and set the shared
 * PhasesHandler.infectionPoints.
 */
package net.norbero.invasion.handlers;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.norbero.invasion.Entities.CAI.RootedPillarEntity;
import net.norbero.invasion.Entities.CAI.SoulCatcherEntity;
import net.norbero.invasion.Entities.CAI.SoulSkullEntity;
import net.norbero.invasion.Entities.CAI.SoulerMiteEntity;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.effects.Harm_of_the_soulEffect;
import net.norbero.invasion.effects.ModEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "invasion")
public class InvasionEventsManager {

  @SubscribeEvent
  public static void ServerStartDataSetup(ServerStartedEvent event) {
    ServerLevel server = event.getServer().m_129783_();
    // The level is handed to PhasesHandler before DataHandler loads data from it and before
    // getActualPoints runs.
    PhasesHandler.setServer(server);

    DataHandler.SetData(server);
    PhasesHandler.getActualPoints();
    System.out.println("Infection Points: " + DataHandler.getInfectionPoints());
    System.out.println("Infection State: " + DataHandler.getStart());
  }

  @SubscribeEvent
  public static void onLivingDeath(LivingDeathEvent event) {

    if (TagsHandler.Entities.isInfectedMob(event.getEntity())) {

      LivingEntity victim = event.getEntity();
      double MaxHealth = victim.m_21233_();
      // These four types never leave a SOULERMITE or remove points on death, so a mite's own death
      // does not spawn another mite.
      if (!(event.getEntity() instanceof SoulerMiteEntity) && !(event.getEntity() instanceof SoulSkullEntity) && !(event.getEntity() instanceof RootedPillarEntity) && !(event.getEntity() instanceof SoulCatcherEntity)) {
        if (PhasesHandler.getphase3() || PhasesHandler.getphase4())
          infectmobs(victim.m_20183_(), SoullessOnes.SOULERMITE.get(), victim);
        // Example: with 100 points and a value of 40.5, 100 > 40, so addInfectionPoints(-40) is
        // called; with 30 points, nothing is removed.
        if (PhasesHandler.infectionPoints > (int) MaxHealth && victim.m_271686_() instanceof Player)
          PhasesHandler.addInfectionPoints((int) -MaxHealth);
      }
    }

    // Runs for every dying entity, infected or not, after the block above, so an infected mob can
    // both leave a mite and be converted.
    if (event.getEntity().m_21023_(ModEffects.HARM_OF_THE_SOUL.get()) && !event.getEntity().m_21023_(ModEffects.DELUSIONAL_ILLUSION.get())) {
      BlockPos blockPos = event.getEntity().m_20183_();
      if (blockPos != null)
        Harm_of_the_soulEffect.seeType(event.getEntity(), blockPos);
    }
  }

  @SubscribeEvent
  public static void onEntitySpawn(EntityJoinLevelEvent event) {
    float nextRan = RandomSource.m_216327_().m_188501_();
    float healthlmt = 60;
    // One random float per joining entity: it passes at 0.05 or less in phase 3, or at 0.1 or less
    // in phase 4, so a roll of 0.07 qualifies only in phase 4.
    if ((nextRan <= 0.05f && PhasesHandler.getphase3()) || (nextRan <= 0.1f && PhasesHandler.getphase4())) {
      // SoullessOneClass entities with m_21233_ at most 60 get f_19613_ at amplifier 1 with
      // duration -1.
      if ((event.getEntity() instanceof SoullessOneClass oneClass) && (oneClass).m_21233_() <= 60)
        oneClass.m_7292_(new MobEffectInstance(MobEffects.f_19613_, -1, 1));
      // healthlmt - 20 is 40, so Monsters outside SoullessOneClass with a value up to 40 get
      // DELUSIONAL_ILLUSION, which later blocks their conversion in onLivingDeath.
      if (event.getEntity() instanceof Monster entity && (entity).m_21233_() <= healthlmt - 20 && !(entity instanceof SoullessOneClass))
        entity.m_7292_(new MobEffectInstance(ModEffects.DELUSIONAL_ILLUSION.get(), -1, 1));
    }
    double speed = 0.9;
    // Each avoid goal is added at priority 1. One entity can match several checks and gain more
    // than one goal, for example a villager that is also a qualifying PathfinderMob.
    if (event.getEntity() instanceof AbstractVillager villager)
      villager.f_21345_.m_25352_(1, new AvoidEntityGoal<>(villager, SoullessOneClass.class, 2f, speed, speed));
    if (event.getEntity() instanceof Animal animal)
      animal.f_21345_.m_25352_(1, new AvoidEntityGoal<>(animal, SoullessOneClass.class, 2f, 2, 1));
    if (event.getEntity() instanceof Pillager pillager)
      pillager.f_21345_.m_25352_(1, new AvoidEntityGoal<>(pillager, SoullessOneClass.class, 2, 1, 1));
    // healthlmt - 55 is 5, so only uninfected PathfinderMobs with m_21233_ up to 5 get this goal
    // with range 3.
    if (event.getEntity() instanceof PathfinderMob entity && (entity).m_21233_() <= healthlmt - 55 && !TagsHandler.Entities.isInfectedMob(entity))
      entity.f_21345_.m_25352_(1, new AvoidEntityGoal<>(entity, SoullessOneClass.class, 3f, 1, 1));

  }

  @SubscribeEvent
  public static void Command(RegisterCommandsEvent event) {
    event.getDispatcher().register(Commands.m_82127_("invasion:get_infection_points").executes((arguments) -> {
          Entity sourceEntity = arguments.getSource().m_81373_();

          // Replies only when the source entity is a Player; other sources still get a return of
          // 1, with nothing shown.
          if (sourceEntity instanceof Player player) {
            player.m_5661_(Component.m_237113_("Actual Infection Points: " + PhasesHandler.infectionPoints).m_130940_(ChatFormatting.LIGHT_PURPLE), false);
          }

          return 1;
        })
        .requires((s) -> {
          return s.m_6761_(2);
        })
    );
    // The integer argument has no bounds, so negative values are passed straight to
    // setInfectionPoints, and every player in the m_11314_ list is told the new value.
    event.getDispatcher().register(Commands.m_82127_("invasion:set_infection_points").then(Commands.m_82129_("Infection Points", IntegerArgumentType.integer()).executes((arguments) -> {

      MinecraftServer world = arguments.getSource().m_81372_().m_7654_();
      PhasesHandler.setInfectionPoints(arguments.getArgument("Infection Points", Integer.class));
      for (Player player : world.m_6846_().m_11314_()) {
        player.m_5661_(Component.m_237113_("Infection Points were set to:   " + arguments.getArgument("Infection Points", Integer.class)).m_130940_(ChatFormatting.DARK_PURPLE), false);
      }


      return 1;
    }).requires((s) -> {
      return s.m_6761_(2);
    })));
  }

  /**
   * Unlike the effect class's infectmobs, this spawns at the exact block coordinates, multiplies
   * m_21233_ by PhasesHandler.evolutionStats (a value of 8 with 1.5 sets 12) and calls m_7911_(4).
   * It adds no points, particles or effects, and does nothing when m_20615_ returns null.
   */
  private static void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType, LivingEntity hoster) {

    Mob entity = newEntityType.m_20615_(hoster.m_9236_());

    if (entity != null) {
      entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
      entity.m_21153_(entity.m_21233_() * (float) PhasesHandler.evolutionStats);
      entity.m_7911_(4);
      hoster.m_9236_().m_7967_(entity);
    }
  }
}

/*
 * Reacts to server and entity events for the invasion. On server start it hands the level to
 * PhasesHandler and loads the saved DataHandler. When a type-tagged infected mob dies, it may
 * spawn a SOULERMITE, revive the mob, or take points off PhasesHandler.infectionPoints. When a
 * villager, animal or pillager joins a level, it gains a goal to flee SoullessOneClass mobs.
 */
package net.norbero.invasion.handlers;

import net.norbero.invasion.Entities.CAI.RootedPillarEntity;
import net.norbero.invasion.Entities.CAI.SoulSkullEntity;
import net.norbero.invasion.Entities.CAI.SoulerMiteEntity;
import net.norbero.invasion.Entities.CustomClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.sounds.SoulSoundHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "invasion")
public class InvasionEventsManager {

    @SubscribeEvent
    public static void ServerStartDataSetup(ServerStartedEvent event){
        ServerLevel server = event.getServer().m_129783_();
        PhasesHandler.setServer(server);
        // SetData must run before the prints below, because DataHandler's static getters read the
        // instance it stores in Invasion.activeData.
        DataHandler.SetData(server);
        PhasesHandler.getActualPoints();

        System.out.println("Infection Points: " + DataHandler.getInfectionPoints());
        System.out.println("Infection State: " + DataHandler.getStart());
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (TagsHandler.Entities.isInfectedMob(event.getEntity())){
            LivingEntity victim = event.getEntity();
            double MaxHealth = victim.m_21233_();
            double chance = RandomSource.m_216327_().m_188500_();
            // Victims of the three excluded types match neither branch, and victims with MaxHealth
            // above 60 also match none, so their deaths pass through unchanged.
            if (MaxHealth <= 30 && !(event.getEntity() instanceof SoulerMiteEntity) && !(event.getEntity() instanceof SoulSkullEntity) && !(event.getEntity() instanceof RootedPillarEntity)) {
                if (PhasesHandler.getphase3() || PhasesHandler.getphase4()){
                    infectmobs(victim.m_20183_(), SoullessOnes.SOULERMITE.get(), victim);
                }
                // Points drop by half of MaxHealth, truncated toward zero: a 25-health victim
                // gives (int)(-12.5) = -12. This happens only when the current total exceeds 25
                // and m_271686_ returns a Player.
                if (PhasesHandler.infectionPoints > (int)MaxHealth && victim.m_271686_() instanceof Player ){
                    PhasesHandler.addInfectionPoints((int)(-MaxHealth/2));
                }
            } else if (MaxHealth <= 60 && !(event.getEntity() instanceof SoulerMiteEntity) && !(event.getEntity() instanceof SoulSkullEntity) && !(event.getEntity() instanceof RootedPillarEntity)) {
                // Only deaths with MaxHealth above 30 and up to 60 reach this roll, and only
                // during phase 3 or 4.
                if (chance <= 0.2 && (PhasesHandler.getphase3() || PhasesHandler.getphase4())){
                    victim.revive();
                    // Cancelling the event after revive() keeps the death from going ahead.
                    // m_21153_ then receives half of MaxHealth, so 40 gives 20.
                    event.setCanceled(true);
                    victim.m_21153_((float) (MaxHealth / 2));
                    victim.m_6858_(true);
                    victim.m_146917_(20);
                    victim.m_216990_(SoulSoundHandler.SOULLESS_LIVING.get());
                    if (PhasesHandler.infectionPoints > (int)MaxHealth && victim.m_271686_() instanceof Player ){
                        PhasesHandler.addInfectionPoints((int)(-MaxHealth/2));
                    }
                }
                chance = RandomSource.m_216327_().m_188500_();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof AbstractVillager villager) {
            // Each goal is added at priority 1 with distance 5.0. Villagers and pillagers use
            // speeds 1.0 and 1.0, while animals use 2.0 and 1.0.
            villager.f_21345_.m_25352_(1, new AvoidEntityGoal<>(villager, SoullessOneClass.class, 5.0F, 1.0, 1.0));
        }
        if (event.getEntity() instanceof Animal animal) {
            animal.f_21345_.m_25352_(1, new AvoidEntityGoal<>(animal, SoullessOneClass.class, 5.0F, 2.0, 1.0));
        }
        if (event.getEntity() instanceof Pillager pillager) {
            pillager.f_21345_.m_25352_(1, new AvoidEntityGoal<>(pillager, SoullessOneClass.class, 5.0F, 1.0, 1.0));
        }
    }

    private static void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType, LivingEntity hoster) {
        // If m_20615_ returns null, nothing spawns. Otherwise the mob is placed at the victim's
        // integer block coordinates.
        Mob entity = newEntityType.m_20615_(hoster.m_9236_());
        if (entity != null) {
            entity.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            // The new mob's m_21233_ value is scaled by PhasesHandler.evolutionStats before it
            // goes to m_21153_, so 8 × 1.5 gives 12.
            entity.m_21153_((entity.m_21233_()*(float) PhasesHandler.evolutionStats));
            entity.m_7911_(4.0F);
            hoster.m_9236_().m_7967_(entity);
        }
    }


}

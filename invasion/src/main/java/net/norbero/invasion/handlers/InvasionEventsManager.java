/*
 * Server-side event hooks that drive the infection state held in PhasesHandler and DataHandler.
 * When the server starts, its level is stored and the points are loaded. When an infected mob
 * dies, it can spawn a mite, place a body block, lower infection points or summon spreaders,
 * depending on the phase flags. Joining entities may get effects or avoid goals, and two commands
 * read and set the points. Most branches read PhasesHandler's static phase flags and
 * infectionPoints, so every level shares one state.
 */
package net.norbero.invasion.handlers;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.norbero.invasion.Entities.NormalEntities.SpreaderEntity;
import net.norbero.invasion.Entities.SClasses.SoullessOneClass;
import net.norbero.invasion.Entities.SMobs.MonstrosityEntity;
import net.norbero.invasion.Entities.SMobs.RootedPillarEntity;
import net.norbero.invasion.Entities.SMobs.SoulCatcherEntity;
import net.norbero.invasion.Entities.SMobs.SoulSkullEntity;
import net.norbero.invasion.Entities.SMobs.SoulerMiteEntity;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.Phases.PhasesHandler;
import net.norbero.invasion.SoullessConfig.InvasionConfigServer;
import net.norbero.invasion.blocks.ModBlocks;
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
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "invasion")
public class InvasionEventsManager{

    @SubscribeEvent
    public static void ServerStartDataSetup(ServerStartedEvent event){
        // The level goes to PhasesHandler first, then DataHandler, then getActualPoints runs. The
        // prints report what DataHandler holds after those calls.
        ServerLevel server= event.getServer().m_129783_();
        PhasesHandler.setServer(server);
        DataHandler.SetData(server);
        PhasesHandler.getActualPoints();

        System.out.println("Infection Points: "+ DataHandler.getInfectionPoints());
        System.out.println("Infection State: "+DataHandler.getStart());
    }

    //Handles infected mob deaths (mites, bodies, infection points, spreaders) and deaths under soul effects
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // The infected-mob branch and the soul-effect branch below are independent, so one death
        // can pass through both.
        boolean isInfected = TagsHandler.Entities.isInfectedMob(event.getEntity());

        if (isInfected) {
            LivingEntity victim = event.getEntity();
            double MaxHealth = victim.m_21233_();

            // Mites, skulls, pillars and catchers are excluded. This way a mite dying in phase 3
            // or 4 does not spawn another mite.
            if(!(event.getEntity() instanceof SoulerMiteEntity) && !(event.getEntity() instanceof SoulSkullEntity) && !(event.getEntity() instanceof RootedPillarEntity)  && !(event.getEntity() instanceof SoulCatcherEntity)) {
                if (PhasesHandler.getphase3() || PhasesHandler.getphase4()) {
                    infectmobs(victim.m_20183_(), SoullessOnes.SOULERMITE.get(), victim);
                }

                if (PhasesHandler.phase2 && event.getEntity() instanceof MonstrosityEntity monstrosity) {
                    if(RandomSource.m_216327_().m_188501_()<=0.1){
                        monstrosity.m_9236_().m_46597_(monstrosity.m_20097_(), ModBlocks.DECOMPOSEDBODY1.get().m_49966_());
                    }
                }

                // The cast binds before the division. Example: max health 25 with 100 points,
                // killed by a Monster (the value m_7639_ gives), removes 25/2 = 12 points. With 25
                // points or fewer nothing is removed, so this never takes the count to zero or
                // below.
                if (PhasesHandler.infectionPoints > (int) MaxHealth && InvasionConfigServer.ForgeServer.ShouldInfectionPointsBeModified.get()) {

                    if (event.getSource().m_7639_() instanceof Monster) {
                        PhasesHandler.addInfectionPoints(-((int) MaxHealth / 2));
                    }
                }

                if (RandomSource.m_216327_().m_188500_() <= 0.1 && PhasesHandler.phase2) {
                    // Spawns m_188503_(2)+1 spreaders with range 1, variant bound 2, delay 40 and
                    // living time 220.
                    SummonSpreaders(event.getEntity().m_9236_(), victim.m_20183_(), RandomSource.m_216327_().m_188503_(2) + 1, 1, 2, 40, 220);
                }

            }
        }

        // This applies to any dying living entity with either soul effect, infected or not.
        // DELUSIONAL_ILLUSION blocks both the seeType call and the spreader chance.
        if (event.getEntity().m_21023_(ModEffects.HARM_OF_THE_SOUL.get()) || event.getEntity().m_21023_(ModEffects.SINNER_ROOT.get())) {
            if(!event.getEntity().m_21023_(ModEffects.DELUSIONAL_ILLUSION.get())){
                BlockPos blockPos = event.getEntity().m_20183_();
                if (blockPos != null) {
                    Harm_of_the_soulEffect.seeType(event.getEntity(), blockPos);
                }
                if (RandomSource.m_216327_().m_188500_() <= 0.2 && PhasesHandler.phase2) {
                    // Two spreaders with variant bound 4, delay 35 and living time 280.
                    SummonSpreaders(event.getEntity().m_9236_(), blockPos, 2, 1, 4, 35, 280);
                }
            }
        }


        }


    //Spawns a number of spreaders at the given position, each with a random variant
    public static void SummonSpreaders(Level casterLevel, BlockPos pos, int quantity, int Range,int variant,int delay,int LivingTime) {
        // Nothing spawns when m_5776_ is true, or when quantity is zero or less. Each spreader
        // draws its own variant from m_188503_(variant), and all are placed at the same point from
        // m_252807_.
        if (!casterLevel.m_5776_()) {
            for (int i = 0; i < quantity; i++) {
                SpreaderEntity spreaders = new SpreaderEntity(casterLevel,Range, RandomSource.m_216327_().m_188503_(variant),delay,LivingTime);
                spreaders.m_146884_(pos.m_252807_());
                casterLevel.m_7967_(spreaders);
            }
        }
    }

    //Same as previous, but takes a ServerLevel
    public static void SummonSpreaders(ServerLevel casterLevel, BlockPos pos, int quantity, int Range,int variant,int delay,int LivingTime) {
        if (!casterLevel.m_5776_()) {
            for (int i = 0; i < quantity; i++) {
                SpreaderEntity spreaders = new SpreaderEntity(casterLevel,Range, RandomSource.m_216327_().m_188503_(variant),delay,LivingTime);
                spreaders.m_146884_(pos.m_252807_());
                casterLevel.m_7967_(spreaders);
            }
        }
    }


    //Manages the Effects/potion, entity AI goals, etc when a mob is spawned
    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event){
        // One random value serves both phase checks. Phase 3 accepts values up to 0.05 and phase 4
        // up to 0.1, so when both flags are set the wider threshold wins.
        float nextRan= RandomSource.m_216327_().m_188501_();
        if((nextRan<=0.05f && PhasesHandler.getphase3()) || (nextRan<=0.1f && PhasesHandler.getphase4())){
            // Soulless mobs with max health 60 or less get MobEffects.f_19613_. Other Monsters
            // with 40 or less get DELUSIONAL_ILLUSION, which later makes the death handler skip
            // the soul-effect branch for them.
            if(event.getEntity() instanceof SoullessOneClass oneClass && oneClass.m_21233_()<=60) {
                oneClass.m_7292_(new MobEffectInstance(MobEffects.f_19613_,-1,1));
            }
            if(event.getEntity() instanceof Monster entity && (entity.m_21233_()<=40 && !(entity instanceof SoullessOneClass))) {
                entity.m_7292_(new MobEffectInstance(ModEffects.DELUSIONAL_ILLUSION.get(),-1,1));
            }
        }

        // Villagers, animals and pillagers get a priority 1 goal to avoid SoullessOneClass within
        // 2 blocks. Walk and sprint speeds are 0.9/0.9, 2/1 and 1/1 respectively.
        if(event.getEntity() instanceof AbstractVillager villager){
            villager.f_21345_.m_25352_(1,new AvoidEntityGoal<>(villager, SoullessOneClass.class,2F,0.9,0.9));
        }
        if(event.getEntity() instanceof Animal animal){
            animal.f_21345_.m_25352_(1,new AvoidEntityGoal<>(animal, SoullessOneClass.class,2F,2,1));
        }
        if(event.getEntity() instanceof Pillager pillager){
            pillager.f_21345_.m_25352_(1,new AvoidEntityGoal<>(pillager, SoullessOneClass.class,2F,1,1));
        }

        // Non-infected pathfinding mobs with max health 5 or less get a further goal at distance
        // 3. A small animal or villager matching this keeps its goal from above too, so it holds
        // two.
        if(event.getEntity() instanceof PathfinderMob entity && (entity.m_21233_()<=5 && !TagsHandler.Entities.isInfectedMob(entity))) {
           entity.f_21345_.m_25352_(1, new AvoidEntityGoal<>(entity, SoullessOneClass.class, 3F, 1, 1));
        }

    }

    //Registers the infection points getter and setter commands
    @SubscribeEvent
    public static void Command(RegisterCommandsEvent event) {
        // Both commands need permission level 2. If m_81373_ gives no Player, the get command
        // sends nothing but still returns 1.
        event.getDispatcher().register(
                Commands.m_82127_("invasion:get_infection_points")
                        .executes(
                                arguments ->{
                                    Entity sourceEntity = arguments.getSource().m_81373_();
                                    if(sourceEntity instanceof Player player)//Checks for who triggers the command
                                            player.m_5661_(Component.m_237113_("Actual Infection Points: "+ PhasesHandler.infectionPoints).m_130940_(ChatFormatting.LIGHT_PURPLE),false);//Sends the message

                                    return 1;
                                }
                        ).requires(s ->  //Condition to trigger
                                s.m_6761_(2) //Required permission level
                        )
        );

        event.getDispatcher().register(Commands.m_82127_("invasion:set_infection_points").then(Commands.m_82129_(
                "Infection Points", IntegerArgumentType.integer()
        ).executes(
                arguments -> {
                    // The broadcast rereads the argument for each player, so it shows the typed
                    // value, not what PhasesHandler holds afterwards.
                    MinecraftServer world = arguments.getSource().m_81372_().m_7654_();

                    PhasesHandler.setInfectionPoints(arguments.getArgument("Infection Points", Integer.class));

                    for (Player player : world.m_6846_().m_11314_()) //Sends message to every player connected
                        //gets the int value from the arguments
                        player.m_5661_(Component.m_237113_("Infection Points were set to:   " + arguments.getArgument("Infection Points", Integer.class)).m_130940_(ChatFormatting.DARK_PURPLE),false);
                    return 1;
                }).requires(s -> //Condition to trigger
                        s.m_6761_(2) //Required permission level
                )
        ));

    }

    /**
     * Creates the mob in the host's level and passes the block's integer coordinates as doubles to
     * m_6034_. It scales health by PhasesHandler.evolutionStats (max 10 with stats 1.5 gives 15)
     * and adds the mob. If m_20615_ returns null, nothing spawns.
     */
    private static void infectmobs(BlockPos blockPos, EntityType<? extends Mob> newEntityType, LivingEntity hoster) {
        Mob entity = (Mob) newEntityType.m_20615_(hoster.m_9236_());
        if (entity != null) {
            entity.m_6034_((double)blockPos.m_123341_(), (double)blockPos.m_123342_(), (double)blockPos.m_123343_());
            entity.m_21153_(entity.m_21233_()*((float)PhasesHandler.evolutionStats));
            entity.m_7911_(4.0F);
            hoster.m_9236_().m_7967_(entity);

        }
    }

}

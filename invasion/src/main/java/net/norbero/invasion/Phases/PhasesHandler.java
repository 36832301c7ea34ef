/*
 * Tracks a global infection point total and maps it to one of four phases. Each phase has an
 * evolutionStats factor and an announcement to online players. Points come in through
 * getActualPoints (from DataHandler), addInfectionPoints or setInfectionPoints. Each of these
 * re-runs the same threshold ladder at 600, 1600 and 3200, which either sets the static phase
 * flags directly or calls a startPhase method. The checkPhase spawn predicates read those flags.
 * All state is static and shared: setServer must run before announcements reach anyone, and
 * getActualPoints must run before point changes are written to Invasion.activeData.
 */
package net.norbero.invasion.Phases;

import net.norbero.invasion.Invasion;
import net.norbero.invasion.SoullessConfig.InvasionConfigClient;
import net.norbero.invasion.SoullessConfig.InvasionConfigServer;
import net.norbero.invasion.handlers.DataHandler;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ServerLevelAccessor;

public class PhasesHandler {

    /**
     * The phase flags stack: phase 3 also sets phase2, and phase 4 sets phase2 and phase3, while
     * phase1 stays set only in the lowest phase.
     */
    public static boolean phase1;

    public static boolean phase2;

    public static boolean phase3;

    public static boolean phase4;

    /**
     * Becomes true only in getActualPoints; until then, add and set change only the in-memory
     * total and not Invasion.activeData.
     */
    public static boolean data;

    /**
     * Stays null until setServer runs, and while it is null sendMessageToAllPlayers sends nothing.
     */
    private static MinecraftServer server;

    /**
     * Allows a spawn when difficulty is not peaceful, both the Monster and Mob checks pass and
     * DataHandler.getStart() is true; no phase flag is consulted.
     */
    public static boolean checkPhase1MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return  pLevel.m_46791_() != Difficulty.PEACEFUL
                && Monster.m_219009_(pLevel, pPos, pRandom)
                && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom) && DataHandler.getStart();
    }

    /**
     * Adds phase2 to the base rule, and phase2 is also true in phases 3 and 4, so this rule keeps
     * passing there.
     */
    public static boolean checkPhase2MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL
                && Monster.m_219009_(pLevel, pPos, pRandom)
                && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom)
                && PhasesHandler.getphase2() && DataHandler.getStart();
    }

    public static boolean checkPhase3MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL
                && Monster.m_219009_(pLevel, pPos, pRandom)
                && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom)
                && PhasesHandler.getphase3() && DataHandler.getStart();
    }

    public static boolean checkPhase4MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL
                && Monster.m_219009_(pLevel, pPos, pRandom)
                && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom)
                && PhasesHandler.getphase4() && DataHandler.getStart();
    }

    /**
     * Loads the stored total from DataHandler, turns on persistence through data, and applies the
     * ladder without writing anything back; its phase 1 branch sets a flat 1.00.
     */
    public static void getActualPoints(){

        infectionPoints = DataHandler.getInfectionPoints();
        data = true;

        // Phase 1 is chosen below 600 when not yet in phase 1 or when coming down from phase 2 or
        // higher; for example, falling to 500 with phase2 set lands here, with no announcement.
        if((infectionPoints < 600 && !phase1) || (infectionPoints < 600 && getphase2())){
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats = 1.00;
        }
        else if((infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3()) || (infectionPoints >= 600 && infectionPoints < 1600 && getphase3())){
            startPhase2();
        }
        else if((infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4()) || (infectionPoints >= 1600 && infectionPoints < 3200 && getphase4())){
            startPhase3();
        }
        else if(infectionPoints >= 3200 && !getphase4()){
            startPhase4();
        }
         //If you didn't pass from phase2 before, start phase 2
        //If you didn't pass from phase3 before, start phase 3
        //If you have more than 3200 points and didn't pass phase4 before start 4
    }

    /**
     * Stores the MinecraftServer obtained from the given level for later announcements.
     */
    public static void setServer(ServerLevel server1) {
        server = server1.m_7654_();
    }

    /**
     * Starts at 1 and holds only the running copy of the total; getActualPoints overwrites it from
     * DataHandler.
     */
    public static int infectionPoints = 1;
    public static boolean getphase2() {
        return phase2;
    }
    public static boolean getphase3() {
        return phase3;
    }
    public static boolean getphase4() {return phase4;}

    /**
     * Holds the factor for the current phase: 1.25, 1.50 and 2.00 times MULTIPLIER in phases 2 to
     * 4, so with MULTIPLIER 2 phase 4 gives 4.00.
     */
    public static double evolutionStats = 1.00;

    /**
     * Synchronized on the class, like setInfectionPoints and the startPhase methods, so a change
     * and the phase switch it triggers do not interleave with another such call.
     */
    public static synchronized void addInfectionPoints(int points) {

        // Scales the raw amount by the configured multiplier (0 to 4): adding 10 with multiplier 3
        // adds 30, multiplier 0 changes nothing, and a negative amount lowers the total.
        infectionPoints += points * InvasionConfigServer.ForgeServer.infectionPointsMultiplier.get();

        // The same scaled amount goes to the saved data, keeping both totals in step.
        if(data) {
            Invasion.activeData.modifyPoints(points * InvasionConfigServer.ForgeServer.infectionPointsMultiplier.get());
        }

        if((infectionPoints < 600 && !phase1) || (infectionPoints < 600 && getphase2())){
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats = 1.00;
        }
        else if((infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3()) || (infectionPoints >= 600 && infectionPoints < 1600 && getphase3())){
            startPhase2();
        }
        else if((infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4()) || (infectionPoints >= 1600 && infectionPoints < 3200 && getphase4())){
            startPhase3();
        }
        else if(infectionPoints >= 3200 && !getphase4()){
            startPhase4();
        }
    }

    /**
     * Read once when the class initializes, so later edits to evolutionMultiplier_Modifier do not
     * reach this field.
     */
    static double MULTIPLIER = InvasionConfigServer.ForgeServer.evolutionMultiplier_Modifier.get();

    /**
     * Replaces the total outright, saves it once data is set, then runs the ladder, whose phase 1
     * branch here applies MULTIPLIER.
     */
    public static synchronized void setInfectionPoints(int points) {
        infectionPoints = points;

        if(data) {
            Invasion.activeData.setInfectionPoints(points);
        }

        if((infectionPoints < 600 && !phase1) || (infectionPoints < 600 && getphase2())){
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats = 1.00 * MULTIPLIER;
        }
        else if((infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3()) || (infectionPoints >= 600 && infectionPoints < 1600 && getphase3())){
            startPhase2();
        }
        else if((infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4()) || (infectionPoints >= 1600 && infectionPoints < 3200 && getphase4())){
            startPhase3();
        }
        else if(infectionPoints >= 3200 && !getphase4()){
            startPhase4();
        }
    }
    /**
     * Announces first, then clears phase1, phase3 and phase4, so a fall from phase 3 or 4 leaves
     * only phase2 set.
     */
    private static synchronized void startPhase2() {
        sendMessageToAllPlayers("Phase: 2 Of Quantity...");
        phase1 = false;
        phase2 = true;
        phase3 = false;
        phase4 = false;
        evolutionStats = 1.25 * MULTIPLIER;
    }

    /**
     * Keeps phase2 set so the phase 2 spawn rule still passes in phase 3.
     */
    private static synchronized void startPhase3() {
        sendMessageToAllPlayers("Phase: 3 Of Quality...");
        phase1 = false;
        phase2 = true;
        phase3 = true;
        phase4 = false;
        evolutionStats = 1.50 * MULTIPLIER;
    }

    /**
     * Sets every flag from phase2 up, so the phase 2, 3 and 4 spawn rules all pass.
     */
    private static synchronized void startPhase4() {
        sendMessageToAllPlayers("Phase: 4 Of Adapted...");
        phase1 = false;
        phase2 = true;
        phase3 = true;
        phase4 = true;
        evolutionStats = 2.00 * MULTIPLIER;
    }


    /**
     * Both announcement switches are read once, at class initialization, from
     * InvasionConfigClient.
     */
    static boolean ChatVia = InvasionConfigClient.ForgeServer.ShouldPhasesBeAnnouncedViaChat.get();
    static boolean AudioVia = InvasionConfigClient.ForgeServer.ShouldPhasesBeAnnouncedViaAudio.get();

    /**
     * For each player obtained from the server, sends the message styled dark purple when ChatVia
     * is set and plays SoundEvents.f_12554_ in the AMBIENT source with arguments 1 and 1 when
     * AudioVia is set.
     */
    public static void sendMessageToAllPlayers(String message) {
        if (server != null) {
            for (Player player : server.m_6846_().m_11314_()) {

                if(ChatVia)
                    player.m_5661_(Component.m_237113_(message).m_130940_(ChatFormatting.DARK_PURPLE), false);

                if(AudioVia)
                    player.m_6330_(SoundEvents.f_12554_, SoundSource.AMBIENT, 1, 1);

            }
        }
    }
}

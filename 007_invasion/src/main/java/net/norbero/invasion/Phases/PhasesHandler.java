/*
 * Turns a running infection total into one of four escalating phases, stored as static flags plus
 * a stat multiplier. addInfectionPoints, setInfectionPoints and getActualPoints each update the
 * total and run the same threshold ladder (600, 1600, 3200). Moving into phase 2, 3 or 4 calls a
 * start method that announces the phase to every player and rewrites the flags. The four
 * spawn-rule predicates read those flags together with DataHandler.getStart() to decide which
 * monsters may spawn. Announcements reach players only after setServer has been called, and point
 * changes reach Invasion.activeData only after getActualPoints has run.
 */
package net.norbero.invasion.Phases;

import java.util.List;

import net.norbero.invasion.Invasion;
import net.norbero.invasion.config_test.InvasionConfig;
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
     * The flags are cumulative rather than exclusive: phase 3 leaves phase2 true, and phase 4
     * leaves phase2 and phase3 true. A lower phase's spawn rule therefore keeps passing in every
     * higher phase.
     */
    public static boolean phase1 = false;
    public static boolean phase2 = false;
    public static boolean phase3 = false;
    public static boolean phase4 = false;
    /**
     * Becomes true once getActualPoints has loaded the stored total. Until then, add and set
     * change only the local counter and nothing is forwarded to Invasion.activeData.
     */
    public static boolean data = false;
    private static MinecraftServer server;
    //phase one monsters
    public static boolean checkPhase1MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
       // No phase flag is tested here, so phase-one monsters can spawn in every phase once
       // DataHandler.getStart() is true. The && chain short-circuits left to right, so the start
       // flag is read last.
       return pLevel.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(pLevel, pPos, pRandom) && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom) && DataHandler.getStart();
    }
    //phase two monsters
    public static boolean checkPhase2MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(pLevel, pPos, pRandom) && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom) && getphase2() && DataHandler.getStart();
    }
    //phase Three monsters
    public static boolean checkPhase3MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(pLevel, pPos, pRandom) && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom) && getphase3() && DataHandler.getStart();
    }
    //phase four monsters
    public static boolean checkPhase4MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Passes only in phase 4, the one phase where phase4 is set.
        return pLevel.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(pLevel, pPos, pRandom) && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom) && getphase4() && DataHandler.getStart();
    }

    /**
     * Pulls the stored total from DataHandler and marks data ready. With all flags still false, a
     * loaded total of 700 lands in the second branch, so the phase 2 announcement goes out again
     * on load.
     */
    public static void getActualPoints() {
        infectionPoints = DataHandler.getInfectionPoints();
        data = true;
        if (infectionPoints < 600 && !phase1 || infectionPoints < 600 && getphase2()) {
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats = 1.00;
        } else if (infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3() || infectionPoints >= 600 && infectionPoints < 1600 && getphase3()) {
            startPhase2();
        } else if (infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4() || infectionPoints >= 1600 && infectionPoints < 3200 && getphase4()) {
            startPhase3();
        } else if (infectionPoints >= 3200 && !getphase4()) {
            startPhase4();
        }
    }

    public static void setServer(ServerLevel level) {
        server = level.m_7654_();
    }



    /**
     * Starts at 1, which is below 600, so the first ladder run enters phase 1.
     */
    public static int infectionPoints = 1;
    /**
     * Multiplier matching the phase: 1.00, 1.25, 1.50 or 2.00 for phases 1 to 4, written here
     * together with the flags.
     */
    public static double evolutionStats = 1.00;
    public static boolean getphase2() {
        return phase2;
    }
    public static boolean getphase3() {
        return phase3;
    }
    public static boolean getphase4() {
        return phase4;
    }

    public static synchronized void addInfectionPoints(int points) {
        infectionPoints+=points;

        if (data)
        Invasion.activeData.modifyPoints(points);

        // Each branch fires only when the current flags belong to a different phase, so repeated
        // calls inside one band do nothing. Falling back is allowed: phase 3 keeps phase2 true, so
        // dropping below 600 from phase 3 resets to phase 1, without an announcement. Example: at
        // 550 in phase 1, adding 100 gives 650 with phase2 and phase3 false, so startPhase2 runs
        // and evolutionStats becomes 1.25.
        if(infectionPoints < 600 && !phase1 || infectionPoints < 600 && getphase2()) {
            phase1=true;
            phase2=false;
            phase3=false;
            phase4=false;
            evolutionStats=1.00;
        } else if (infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3() || infectionPoints >= 600 && infectionPoints < 1600 && getphase3()) {
            startPhase2();
        } else if (infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4() || infectionPoints >= 1600 && infectionPoints < 3200 && getphase4() ) {
            startPhase3();
        } else if (infectionPoints >= 3200 && !getphase4()) {
            startPhase4();
        }
    }
    /**
     * Overwrites the total instead of adding to it, then reclassifies with the same ladder; once
     * data is set, the new total is also pushed to Invasion.activeData.
     */
    public static synchronized void setInfectionPoints(int points) {
        infectionPoints=points;

        if (data)
        Invasion.activeData.setInfectionPoints(points);

        if(infectionPoints < 600 && !phase1 || infectionPoints < 600 && getphase2()) {
            phase1=true;
            phase2=false;
            phase3=false;
            phase4=false;
            evolutionStats=1.00;
        } else if (infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3() || infectionPoints >= 600 && infectionPoints < 1600 && getphase3()) {
            startPhase2();
        } else if (infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4() || infectionPoints >= 1600 && infectionPoints < 3200 && getphase4() ) {
            startPhase3();
        } else if (infectionPoints >= 3200 && !getphase4()) {
            startPhase4();
        }
    }

    /**
     * Each start method rewrites all four flags and the multiplier as one unit, and the
     * announcement goes out before they change.
     */
    private static synchronized void startPhase2() {
        sendMessageToAllPlayers("Phase: 2 Of Quantity...");
        phase1=false;
        phase2=true;
        phase3=false;
        phase4=false;
        evolutionStats=1.25;
    }

    private static synchronized void startPhase3() {
        sendMessageToAllPlayers("Phase: 3 Of Quality...");
        phase1=false;
        phase2=true;
        phase3=true;
        phase4=false;
        evolutionStats=1.50;
    }
    private static synchronized void startPhase4() {
        sendMessageToAllPlayers("Phase: 4 Of Adapted...");
        phase1=false;
        phase2=true;
        phase3=true;
        phase4=true;
        evolutionStats=2.00;
    }
    /**
     * Read from the config once, when this class initializes; nothing in this class reads them
     * again.
     */
    static boolean ChatVia = InvasionConfig.ForgeServer.ShouldPhasesBeAnnouncedViaChat.get();
    static boolean AudioVia = InvasionConfig.ForgeServer.ShouldPhasesBeAnnouncedViaAudio.get();
    public static void sendMessageToAllPlayers(String string) {
        // Without a server from setServer the announcement is dropped silently, while the phase
        // flags still change.
        if (server != null) {
            List<? extends net.minecraft.world.entity.player.Player> players = server.m_6846_().m_11314_();

            // Each player gets the dark purple chat line and the sound independently, according to
            // the two toggles.
            for (net.minecraft.world.entity.player.Player player : players) {
                if (ChatVia)
                player.m_5661_(Component.m_237113_(string).m_130940_(ChatFormatting.DARK_PURPLE), false);
                if (AudioVia)
                player.m_6330_(SoundEvents.f_12554_, SoundSource.AMBIENT, 1.0F, 1.0F);
            }
        }
    }
}

/*
 * Tracks an infection point total and derives from it a current phase, held in static flags, plus
 * an evolutionStats multiplier. Callers change points through addInfectionPoints or
 * setInfectionPoints. Both update the total and forward the change to Invasion.activeData once
 * getActualPoints has loaded the stored total. Both then run the same threshold chain, which may
 * switch phase and announce it. The checkPhaseN spawn rules read these flags, so each phase's
 * monsters spawn only while that phase holds, and announcements reach the players of the server
 * stored by setServer.
 */
package net.norbero.invasion.Phases;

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
     * Flags above phase 1 are cumulative: phase 3 keeps phase2 set, and phase 4 keeps phase2 and
     * phase3 set, so lower-phase spawn rules keep passing in higher phases.
     */
    public static boolean phase1 = false;
    public static boolean phase2 = false;
    public static boolean phase3 = false;
    public static boolean phase4 = false;
    /**
     * Stays false until getActualPoints runs; until then point changes only touch the local
     * counter and are not forwarded to Invasion.activeData.
     */
    public static boolean data = false;

    private static MinecraftServer server;

    /**
     * Requires non-peaceful difficulty, both Monster and Mob spawn checks, and
     * DataHandler.getStart(); unlike the other rules it reads no phase flag, so it holds in every
     * phase once started.
     */
    public static boolean checkPhase1MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(pLevel, pPos, pRandom) && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom) && DataHandler.getStart();
    }
    public static boolean checkPhase2MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(pLevel, pPos, pRandom) && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom) && getphase2() && DataHandler.getStart();
    }
    public static boolean checkPhase3MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(pLevel, pPos, pRandom) && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom) && getphase3() && DataHandler.getStart();
    }
    public static boolean checkPhase4MonsterRules(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(pLevel, pPos, pRandom) && Mob.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom) && getphase4() && DataHandler.getStart();
    }

    /**
     * Replaces the in-memory total without rerunning the threshold chain, so flags keep their old
     * values until the next add or set call.
     */
    public static void getActualPoints() {
        infectionPoints = DataHandler.getInfectionPoints();
        data = true;
    }

    /**
     * Phase changes made before this runs are silent, because sendMessageToAllPlayers skips a null
     * server.
     */
    public static void setServer (ServerLevel serverLevel) {
        server = serverLevel.m_7654_();
    }

    /**
     * evolutionStats starts at the phase 1 value of 1; phases 2, 3 and 4 set it to 1.25, 1.5 and
     * 2.
     */
    public static int infectionPoints = 1;
    public static double evolutionStats = 1;

    public static boolean getphase2() {
        return phase2;
    }
    public static boolean getphase3() {
        return phase3;
    }
    public static boolean getphase4() {
        return phase4;
    }
    /**
     * Points may be negative and can move the phase down. At most one branch runs: below 600
     * resets to phase 1, silently, when phase1 is unset or phase2 is set; 600 to 1599 enters phase
     * 2 from below or from phase 3; 1600 to 3199 enters phase 3 from below or from phase 4; 3200
     * and up enters phase 4. Staying in one band changes nothing, so each entry is announced once.
     * Example: 650 in phase 1 plus 1100 gives 1750 with phase3 and phase4 false, so startPhase3
     * runs directly and phase 2 is never announced.
     */
    public static synchronized void addInfectionPoints(int points) {
        infectionPoints += points;
        if(data) {
            Invasion.activeData.modifyPoints(points);
        }

        if(infectionPoints < 600 && !phase1 || infectionPoints < 600 && getphase2()) {
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats = 1;
        } else if(infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3() || infectionPoints >= 600 && infectionPoints < 1600 && getphase3()) {
            startPhase2();
        } else if(infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4() || infectionPoints >= 1600 && infectionPoints < 3200 && getphase4()) {
            startPhase3();
        } else if (infectionPoints >= 3200 && !getphase4()){
            startPhase4();
        }
    }

    /**
     * Same chain on an absolute total, e.g. setting 100 while in phase 4 finds phase2 set and
     * resets to phase 1.
     */
    public static synchronized void setInfectionPoints(int points) {
        infectionPoints = points;
        if(data) {
            Invasion.activeData.setInfectionPoints(points);
        }

        if(infectionPoints < 600 && !phase1 || infectionPoints < 600 && getphase2()) {
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats = 1;
        } else if(infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3() || infectionPoints >= 600 && infectionPoints < 1600 && getphase3()) {
            startPhase2();
        } else if(infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4() || infectionPoints >= 1600 && infectionPoints < 3200 && getphase4()) {
            startPhase3();
        } else if (infectionPoints >= 3200 && !getphase4()){
            startPhase4();
        }
    }

    /**
     * Clearing phase3 here is what lets a drop from phase 3 into the 600 to 1599 band settle back
     * in phase 2.
     */
    private static synchronized void startPhase2() {
        sendMessageToAllPlayers("Phase: 2 Of Quantity...");
        phase1 = false;
        phase2 = true;
        phase3 = false;
        phase4 = false;
        evolutionStats = 1.25;
    }
    /**
     * Clearing phase4 is what lets a drop from phase 4 into the 1600 to 3199 band settle back in
     * phase 3.
     */
    private static synchronized void startPhase3() {
        sendMessageToAllPlayers("Phase: 3 Of Quality...");
        phase1 = false;
        phase2 = true;
        phase3 = true;
        phase4 = false;
        evolutionStats = 1.5;
    }
    private static synchronized void startPhase4() {
        sendMessageToAllPlayers("Phase: 4 Of Adapted...");
        phase1 = false;
        phase2 = true;
        phase3 = true;
        phase4 = true;
        evolutionStats = 2;
    }

    //these values are fetched just once
    static boolean ChatVia = InvasionConfig.ForgeServer.ShouldPhasesBeAnnouncedViaChat.get();
    static boolean AudioVia = InvasionConfig.ForgeServer.ShouldPhasesBeAnnouncedViaAudio.get();


    /**
     * With both config options false it still walks the players but sends nothing; chat text is
     * dark purple, and the sound uses the ambient source with both float arguments at 1.
     */
    public static void sendMessageToAllPlayers(String message) {
        if (server != null) {
            for (Player player : server.m_6846_().m_11314_()) {
                if(ChatVia) {
                    player.m_5661_(Component.m_237113_(message).m_130940_(ChatFormatting.DARK_PURPLE), false);
                }
                if(AudioVia) {
                    player.m_6330_(SoundEvents.f_12554_, SoundSource.AMBIENT, 1, 1);
                }
            }
        }
    }
}

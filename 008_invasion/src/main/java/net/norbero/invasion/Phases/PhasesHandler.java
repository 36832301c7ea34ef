/*
 * Tracks a global infection point total and maps it to four phases, each with an evolutionStats
 * multiplier. Points change only through addInfectionPoints or setPoints, and both re-run the same
 * banding: below 600 is phase 1, 600 to 1599 is phase 2, 1600 to 3199 is phase 3, and 3200 and
 * above is phase 4. Entering phases 2 to 4 broadcasts a message to online players, which only
 * works once setServer has stored the server. getActualPoints loads the saved total and turns on
 * mirroring of later changes into Invasion.activeData.
 */
package net.norbero.invasion.Phases;

import net.norbero.invasion.Invasion;
import net.norbero.invasion.handlers.DataHandler;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;

public class PhasesHandler {

    /**
     * The flags are cumulative: phase 3 also sets phase2, and phase 4 also sets phase2 and phase3.
     * As a result, getphase2() is true in every phase above 1.
     */
    public static boolean phase1 = false, phase2 = false, phase3 = false, phase4 = false, data = false;
    private static MinecraftServer server;

    public static void getActualPoints() {
        infectionPoints = DataHandler.getInfectionPoints();
        // Until this runs, data stays false, point changes are not written to Invasion.activeData,
        // and the in-memory total starts from 1.
        data = true;
    }

    public static void setServer(ServerLevel level) {
        server = level.m_7654_();
    }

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

    public synchronized static void addInfectionPoints(int points, MinecraftServer server) {
        infectionPoints += points;
        if (data)
            Invasion.activeData.modifyPoints(points);
        // Each branch fires only when the total enters a new band, so repeated adds within one
        // band change nothing. For example, at 500 in phase 1, adding 200 gives 700 with phase2
        // false, so phase 2 starts with evolutionStats 1.25. Dropping from 1700 (phase3 set) to
        // 1500 matches the getphase3() clause and returns to phase 2. Falling below 600 resets to
        // phase 1 without a message.
        if ((infectionPoints < 600 && !phase1) || (infectionPoints < 600 && getphase2())) {
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats = 1;
        } else if ((infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3()) || (infectionPoints >= 600 && infectionPoints < 1600 && getphase3())) {
            startPhase2();
        } else if ((infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4()) || (infectionPoints >= 1600 && infectionPoints < 3200 && getphase4())) {
            startPhase3();
        } else if (infectionPoints >= 3200 && !getphase4()) {
            startPhase4();
        }
    }

    /**
     * Same bands as addInfectionPoints, so 4000 set directly yields phase 4 as 4000 reached by
     * adding does.
     */
    public synchronized static void setPoints(int points) {
        infectionPoints = points;
        if (data)
            Invasion.activeData.setInfectionPoints(points);
        if ((infectionPoints < 600 && !phase1) || (infectionPoints < 600 && getphase2())) {
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats = 1;
        } else if ((infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3()) || (infectionPoints >= 600 && infectionPoints < 1600 && getphase3())) {
            startPhase2();
        } else if ((infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4()) || (infectionPoints >= 1600 && infectionPoints < 3200 && getphase4())) {
            startPhase3();
        } else if (infectionPoints >= 3200 && !getphase4()) {
            startPhase4();
        }
    }

    private synchronized static void startPhase2() {
        sendMessageToAllPlayers("2 Of Quantity...");
        phase1 = false;
        phase2 = true;
        phase3 = false;
        phase4 = false;
        // The multipliers step 1, 1.25, 1.75, 2 across phases 1 to 4.
        evolutionStats = 1.25;
    }

    private synchronized static void startPhase3() {
        sendMessageToAllPlayers("3 Of Quality...");
        phase1 = false;
        phase2 = true;
        phase3 = true;
        phase4 = false;
        evolutionStats = 1.75;
    }

    private synchronized static void startPhase4() {
        sendMessageToAllPlayers("4 Of Adapted...");
        phase1 = false;
        phase2 = true;
        phase3 = true;
        phase4 = true;
        evolutionStats = 2;
    }

    public static void sendMessageToAllPlayers(String message) {
        // Until setServer has been called, messages are dropped silently.
        if (server != null) {
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                // Each player gets the text as a LIGHT_PURPLE component, followed by m_5496_ with
                // SoundEvents.f_12563_ at 1.0F, 1.0F.
                player.m_5661_(Component.m_237113_(message).m_130940_(ChatFormatting.LIGHT_PURPLE), false);
                player.m_5496_(SoundEvents.f_12563_, 1.0F, 1.0F);
            }
        }
    }
}

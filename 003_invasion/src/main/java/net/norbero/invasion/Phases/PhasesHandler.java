/*
 * Keeps a global infection point total in static fields shared by every caller, and maps it onto
 * four phase flags and an evolutionStats multiplier. addInfectionPoints and setPoints change the
 * total and, once getActualPoints has set data, mirror the change into Invasion.activeData. Both
 * then run the same threshold chain, which moves to a new phase only when the total leaves the
 * range of the current one. Each startPhase method broadcasts its name through
 * sendMessageToAllPlayers, which reaches players only after setServer has stored a server.
 */
package net.norbero.invasion.Phases;

import net.norbero.invasion.Invasion;
import net.norbero.invasion.handlers.DataHandler;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;

public class PhasesHandler {
    public static boolean phase1 = false;
    public static boolean phase2 = false;
    public static boolean phase3 = false;
    public static boolean phase4 = false;

    /**
     * Stays false until getActualPoints runs; while it is false, point changes stay in this class
     * and are never written to Invasion.activeData.
     */
    public static boolean data = false;
    /**
     * Overwrites the local total with the stored one but does not run the phase chain, so the
     * flags keep their old values until the next addInfectionPoints or setPoints call.
     */
    public static void getActualPoints(){
        infectionPoints = DataHandler.getInfectionPoints();
        data = true;
    }
    private static MinecraftServer server;

    /**
     * Must run before a phase change for its broadcast to reach anyone; until then server is null
     * and sendMessageToAllPlayers does nothing.
     */
    public static void setServer(ServerLevel serverLevel) {
        server = serverLevel.m_7654_();
    }

    public static int infectionPoints = 1;
    /**
     * Set to 1, 1.25, 1.5 or 2 as phases 1 to 4 start.
     */
    public static double evolutionStats = 1;

    public static boolean getphase2() {return phase2;}
    public static boolean getphase3() {return phase3;}
    public static boolean getphase4() {return phase4;}

    /**
     * The flags are cumulative (phase 3 also sets phase2, phase 4 sets phase2 and phase3), so each
     * branch tests the flag of a higher phase to catch a drop. Example: in phase 2 at 1500, adding
     * 200 gives 1700; the third branch sees phase3 and phase4 false and starts phase 3. In phase
     * 4, a total falling to 1000 reaches the second branch through getphase3() and drops to phase
     * 2.
     */
    public static synchronized void addInfectionPoints(int points, MinecraftServer server){
        infectionPoints += points;
        if (data)Invasion.activeData.modifyPoints(points);
        // Dropping back to phase 1 sends no message, unlike the other three phases; getphase2()
        // also catches phases 3 and 4, since both keep phase2 set.
        if (infectionPoints < 600 && !phase1 || infectionPoints < 600 && getphase2()){
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats= 1;
        }else if (infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3() || infectionPoints >= 600 && infectionPoints < 1600 && getphase3()){
            startPhase2();
        }else if (infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4() || infectionPoints >= 1600 && infectionPoints < 3200 && getphase4()){
            startPhase3();
        }else if (infectionPoints >= 3200 && !getphase4()){
            startPhase4();
        }
    }

    /**
     * Replaces the total and picks the phase with the same rules as addInfectionPoints. The step
     * limits here are 600, 1600 and 3200.
     */
    public static synchronized void setPoints(int points){
        infectionPoints = points;
        if (data) Invasion.activeData.setInfectionPoints(points);

        if (infectionPoints < 600 && !phase1 || infectionPoints < 600 && getphase2()){
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats= 1;
        }else if (infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3() || infectionPoints >= 600 && infectionPoints < 1600 && getphase3()){
            startPhase2();
        }else if (infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4() || infectionPoints >= 1600 && infectionPoints < 3200 && getphase4()){
            startPhase3();
        }else if (infectionPoints >= 3200 && !getphase4()){
            startPhase4();
        }
    }

    private static synchronized void startPhase2(){
        sendMessageToAllPlayers("Phase: 2 Of Quantity...");
        phase1 = false;
        phase2 = true;
        phase3 = false;
        phase4 = false;
        evolutionStats= 1.25;
    }

    private static synchronized void startPhase3(){
        sendMessageToAllPlayers("Phase: 3 Of Quality...");
        phase1 = false;
        // phase2 stays true so that the lower-range checks in the chain still see this phase as
        // higher than phase 2.
        phase2 = true;
        phase3 = true;
        phase4 = false;
        evolutionStats= 1.5;
    }

    private static synchronized void startPhase4(){
        sendMessageToAllPlayers("Phase: 4 Of Adapted...");
        phase1 = false;
        phase2 = true;
        phase3 = true;
        phase4 = true;
        evolutionStats= 2;
    }

    /**
     * Sends each player in the server's list the text in dark purple and plays one sound to them;
     * with no stored server the call has no effect.
     */
    public static void sendMessageToAllPlayers(String string) {
        if (server != null) {
            server.m_6846_().m_11314_().forEach(player -> {
                player.m_5661_(Component.m_237113_(string).m_130940_(ChatFormatting.DARK_PURPLE), false);
                player.m_5496_(SoundEvents.f_12554_, 1.0f, 1.0f);
            });
        }
    }
}

/*
 * Tracks a global infection-point total and maps it onto four cumulative phases, with bounds at
 * 600, 1600 and 3200 points, plus an evolutionStats multiplier for each phase. All state is held
 * in static fields shared by every caller. addInfectionPoints and setPoints both change the total,
 * write the change to Invasion.activeData once getActualPoints has loaded the stored value, and
 * then run the same threshold check, which may call one private startPhase method. Those methods
 * set the flags and the multiplier and, on the client only, show the phase text and play a sound.
 */
package net.norbero.invasion.Phases;

import net.norbero.invasion.Invasion;
import net.norbero.invasion.handlers.DataHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class PhasesHandler {

    /**
     * The flags are cumulative: phase 3 also keeps phase2 true, and phase 4 keeps phase2 and
     * phase3 true, which is how the threshold checks tell a rise into a band from a fall back into
     * it.
     */
    public static boolean phase1 = false;
    public static boolean phase2 = false;
    public static boolean phase3 = false;
    public static boolean phase4 = false;

    /**
     * Stays false until getActualPoints runs; before that, point changes touch only the fields
     * here and are not written to Invasion.activeData.
     */
    public static boolean data = false;

    public static void getActualPoints(){
        infectionPoints = DataHandler.getInfectionPoints();
        data = true;
    }
    /**
     * Starts at 1 and is overwritten by getActualPoints with the stored total.
     */
    public static int infectionPoints = 1;
    /**
     * Set by each phase to 1, 1.25, 1.75 or 2.
     */
    public static double evolutionStats = 1;
    public static boolean getphase2 (){
        return phase2;

    }
    public static boolean getphase3 (){
        return phase3;
    }

    public static boolean getphase4 (){
        return phase4;
    }

    /**
     * Adds i, which may be negative, and re-checks the phase. Example: from 1 point, adding 700
     * gives 701, which is in 600..1599 with phase2 and phase3 false, so startPhase2 runs and
     * evolutionStats becomes 1.25; adding 100 more matches no branch, so no repeat notice.
     */
    public static synchronized void addInfectionPoints(int i, MinecraftServer server){
        infectionPoints = infectionPoints + i;
        if(data){
            Invasion.activeData.modifyPoints(i);
        }
        // Each branch fires only when the band changes: either its own phase is not set yet, or
        // the next phase's flag is set, meaning the total fell back. A drop from 3500 to 1000 with
        // all flags set matches the second branch through getphase3() and calls startPhase2, which
        // clears phase3 and phase4.
        if (infectionPoints < 600 && !phase1 || infectionPoints<600 && getphase2()){
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats = 1;
        } else if (infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3() || infectionPoints >= 600 && infectionPoints < 1600 && getphase3()) {
            startPhase2();
        } else if (infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4() || infectionPoints >= 1600 && infectionPoints < 3200 && getphase4()) {
            startPhase3();
        } else if (infectionPoints >= 3200 && !getphase4()) {
            startPhase4();
        }


    }

    /**
     * Runs the same phase check as addInfectionPoints, but it replaces the total and writes the
     * absolute value, not a delta, to Invasion.activeData.
     */
    public static synchronized void setPoints(int i){
        infectionPoints = i;
        if(data){
            Invasion.activeData.setInfectionPoints(i);
        }
        if (infectionPoints < 600 && !phase1 || infectionPoints<600 && getphase2()){
            phase1 = true;
            phase2 = false;
            phase3 = false;
            phase4 = false;
            evolutionStats = 1;
        } else if (infectionPoints >= 600 && infectionPoints < 1600 && !getphase2() && !getphase3() || infectionPoints >= 600 && infectionPoints < 1600 && getphase3()) {
            startPhase2();
        } else if (infectionPoints >= 1600 && infectionPoints < 3200 && !getphase3() && !getphase4() ||  infectionPoints >= 1600 && infectionPoints < 3200 && getphase4()) {
            startPhase3();
        } else if (infectionPoints >= 3200 && !getphase4()) {
            startPhase4();
        }

    }

    private static synchronized void startPhase2(){
        // unsafeRunWhenOn runs the inner lambda only on the client distribution, so a dedicated
        // server just updates the flags. The null check skips the notice while
        // Minecraft.m_91087_().f_91074_ is unset.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            if(Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("2" + " Of Quantity..."), true);
                Minecraft.m_91087_().f_91074_.m_5496_(SoundEvents.f_215750_, 1f, 1f);
            }
        });
        phase1 = false;
        phase2 = true;
        phase3 = false;
        phase4 = false;
        evolutionStats = 1.25;
    }

    private static synchronized void startPhase3(){
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            if(Minecraft.m_91087_().f_91074_ != null){
               Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("3" + " Of Quality..."), true);
                Minecraft.m_91087_().f_91074_.m_5496_(SoundEvents.f_215750_, 1f, 1f);
            }
        });

        phase1 = false;
        phase2 = true;
        phase3 = true;
        phase4 = false;
        evolutionStats = 1.75;
    }

    private static synchronized void startPhase4(){
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("4" + " Of Adapted..."), true);
                // Phase 4 plays a different sound event from phases 2 and 3.
                Minecraft.m_91087_().f_91074_.m_5496_(SoundEvents.f_12556_, 1f, 1f);
            }
        });

        phase1 = false;
        phase2 = true;
        phase3 = true;
        phase4 = true;
        evolutionStats = 2;
    }



    /**
     * Does nothing when world.m_5776_() is true or world.m_7654_() returns null.
     */
    public static void message(LevelAccessor world, String string) {
        if (!world.m_5776_() && world.m_7654_() != null) {
            world.m_7654_().m_6846_().m_240416_(Component.m_237113_(string), false);
        }
    }
}

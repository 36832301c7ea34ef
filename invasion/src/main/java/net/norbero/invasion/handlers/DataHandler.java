/*
 * Keeps three invasion values in the level's saved data. Static getters read them through
 * Invasion.activeData, and instance methods change them, each calling m_77762_ after the change.
 * SetData fills Invasion.activeData, so it must run before any static getter. load and m_7176_ use
 * the same three keys.
 */
package net.norbero.invasion.handlers;

import net.norbero.invasion.Invasion;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class DataHandler extends SavedData {
    public static final String INVASION = "invasion_data";

    /**
     * Both counters start at 1 and StartedInfection starts at false, both for new data and for
     * keys missing from the tag in load.
     */
    private int InfectionPoints = 1;
    private int InfectedMobs = 1;
    public static int getInfecteds(){
        return activeData().InfectedMobs;
    }
    public void addedInfecteds(){
        InfectedMobs++;
        // Only reached on wrap-around: Integer.MAX_VALUE + 1 becomes negative and is reset to 1.
        if (InfectedMobs < 0){
            InfectedMobs =1;
        }
        this.m_77762_();
    }
    public void removedInfecteds(){
        InfectedMobs--;
        // Decrementing from 0 gives -1, which resets to 1 rather than 0.
        if (InfectedMobs < 0){
            InfectedMobs =1;
        }
        this.m_77762_();
    }
    private boolean StartedInfection = false;
    public static int getInfectionPoints(){
        return activeData().InfectionPoints;
    }
    public static boolean getStart(){
        return activeData().StartedInfection;
    }
    /**
     * num may be negative, and the sum is not bounded.
     */
    public void modifyPoints(int num){
        InfectionPoints += num;
        this.m_77762_();
    }
    public void setTrue(){
        StartedInfection = true;
        this.m_77762_();
    }
    public void setInfectionPoints(int num){
        InfectionPoints = num;
        this.m_77762_();
    }
    public static void SetData(ServerLevel level){
        Invasion.activeData = level.m_8895_().m_164861_(DataHandler::load, DataHandler::new, INVASION);
        activeData().m_77762_();
    }
    @NotNull
    private static DataHandler activeData(){
        return Invasion.activeData;
    }

    public static DataHandler load(CompoundTag tag) {
        DataHandler data = new DataHandler();

        if (tag.m_128441_("infection_points")) {
            data.InfectionPoints = tag.m_128451_("infection_points");
        }
        // 99 accepts any numeric tag type
        if (tag.m_128425_("infected_mobs", 99)) {
            data.InfectedMobs = tag.m_128451_("infected_mobs");
        }
        if (tag.m_128441_("start_of_infection")) {
            data.StartedInfection = tag.m_128471_("start_of_infection");
        }
        return data;
    }

    @NotNull
    @Override
    public CompoundTag m_7176_(@NotNull CompoundTag tag) {
        tag.m_128405_("infection_points", InfectionPoints);
        tag.m_128405_("infected_mobs", InfectedMobs);
        tag.m_128379_("start_of_infection", StartedInfection);

        return tag;
    }
}

/*
 * Keeps two per-world values, an infection point count and a started flag, as saved data stored in
 * a CompoundTag. SetData loads or creates the instance from the level's data storage under the key
 * INVASION and puts it in the shared Invasion.activeData field, which every static getter reads,
 * so SetData must run before them. load and m_7176_ use the same two tag keys, and a fresh
 * instance starts at 1 point, not started.
 */
package net.norbero.invasion.handlers;

import net.norbero.invasion.Invasion;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class DataHandler extends SavedData {
    public static final String INVASION = "invasion_data";

    private int InfectionPoints;
    private boolean StartedInfection;

    public DataHandler(){
        this.InfectionPoints = 1;
        this.StartedInfection = false;
    }

    public static int getInfectionPoints() {
        return (activeData().InfectionPoints);
    }
    public static boolean getStart() {
        return (activeData().StartedInfection);
    }
    /**
     * Adds num as given, so a negative num lowers the count; nothing clamps it, and a sum past the
     * int range wraps.
     */
    public void modifyPoints(int num){
        this.InfectionPoints = this.InfectionPoints + num;
        this.m_77762_();
    }
    public void setTrue(){
        this.StartedInfection = true;
        this.m_77762_();
    }
    public void setInfectionPoints(int num){
        this.InfectionPoints = num;
        this.m_77762_();
    }

    public static void SetData(ServerLevel level){
        Invasion.activeData = level.m_8895_().m_164861_(DataHandler::load, DataHandler::new, INVASION);
        activeData().m_77762_();
    }

    @NotNull
    private static DataHandler activeData() {
        return Invasion.activeData;
    }

    public static DataHandler load(CompoundTag compoundTag) {
        DataHandler data = new DataHandler();
        // A missing key keeps the constructor default, so a tag without infection_points loads as
        // 1 point.
        if (compoundTag.m_128441_("infection_points")) {
            data.InfectionPoints = compoundTag.m_128451_("infection_points");
        }
        if (compoundTag.m_128441_("start_of_infection")) {
            data.StartedInfection = compoundTag.m_128471_("start_of_infection");
        }
        return data;
    }

    @Override
    public @NotNull CompoundTag m_7176_(@NotNull CompoundTag compoundTag) {
        compoundTag.m_128405_("infection_points", this.InfectionPoints);
        compoundTag.m_128379_("start_of_infection", this.StartedInfection);
        return compoundTag;
    }
}

/*
 * Runs once the server has started: binds DataHandler's shared data to the level given by
 * m_129783_, calls PhasesHandler.getActualPoints, then prints the point count to standard output.
 * SetData goes first because the getter reads the field it sets.
 */
package net.norbero.invasion.handlers;

import net.norbero.invasion.Phases.PhasesHandler;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "invasion")
public class InvasionEventsManager {

    @SubscribeEvent
    public static void ServerStartDataSetup(final ServerStartedEvent event) {
        ServerLevel server = event.getServer().m_129783_();
        DataHandler.SetData(server);
        PhasesHandler.getActualPoints();
        System.out.println("Infection Points: " + DataHandler.getInfectionPoints());
    }
}

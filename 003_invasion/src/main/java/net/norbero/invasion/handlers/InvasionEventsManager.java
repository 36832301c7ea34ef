/*
 * Runs once the server has started. It hands the level from m_129783_ to PhasesHandler, loads data
 * through DataHandler, refreshes the current points and prints the point count and infection state
 * to standard output.
 */
package net.norbero.invasion.handlers;

import net.norbero.invasion.Phases.PhasesHandler;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the event bus for the invasion mod id, so the static handler is found without
 * manual registration.
 */
@Mod.EventBusSubscriber(modid = "invasion")
public class InvasionEventsManager {
    @SubscribeEvent
    public static void ServerStartDataSetup(ServerStartedEvent event) {
        ServerLevel server = event.getServer().m_129783_();
        PhasesHandler.setServer(server);
        DataHandler.SetData(server);
        PhasesHandler.getActualPoints();
        System.out.println("Infection Points: " + DataHandler.getInfectionPoints());
        System.out.println("Infection State: " + DataHandler.getStart());
    }
}

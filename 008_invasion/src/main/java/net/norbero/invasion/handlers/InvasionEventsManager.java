/*
 * On Forge's ServerStartedEvent, takes the level from m_129783_ and passes it first to
 * PhasesHandler.setServer, then to DataHandler.SetData. It then calls
 * PhasesHandler.getActualPoints and prints the infection point count to standard output.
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
    public static void ServerStartDataSetup(ServerStartedEvent event){

        ServerLevel server = event.getServer().m_129783_();
        PhasesHandler.setServer(server);

        DataHandler.SetData(server);

        PhasesHandler.getActualPoints();

        System.out.println("Infection Points: " + DataHandler.getInfectionPoints());
    }



}

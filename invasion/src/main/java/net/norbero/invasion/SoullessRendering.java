package net.norbero.invasion;

import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.DataHandler;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side fog override while the player carries the SINNER_ROOT effect. State lives in static
 * fields shared by all handlers below.
 */
@Mod.EventBusSubscriber(bus= Mod.EventBusSubscriber.Bus.FORGE)
public class SoullessRendering {
    /**
     * Counts only client START ticks while DataHandler.getStart() is true; the effect is sampled
     * every 60 of them.
     */
    static int ticks = 0;
    static boolean IsSoulless = false;
    static double SoullessDensities = 0.9;
    static double SoullessRange = 5;

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // f_46443_ and the phase test keep the counter to one pass per client tick. Only a client
        // START tick before the infection starts clears the flag: the END tick and the server's
        // player ticks pass it by, or they would clear it before the frame's fog reads it.
        if (event.player.m_9236_().f_46443_ && event.phase == TickEvent.Phase.START && DataHandler.getStart()) {
            ticks++;
            // At 60 the effect is checked and the counter resets. The flag follows the effect here,
            // so losing the effect clears it at the next check.
            if (ticks >= 60) {
                IsSoulless = event.player.m_21023_(ModEffects.SINNER_ROOT.get());
                ticks = 0;
            }
        } else if (event.player.m_9236_().f_46443_ && event.phase == TickEvent.Phase.START) {
            IsSoulless = false;
        }
    }
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onRenderFogEvent(ViewportEvent.RenderFog event) {
        // With range 5 and density 0.9: sqrt(5) ≈ 2.236, factor = 1 - 2.236/4 ≈ 0.441, far = 25 ×
        // (1.5 - 0.397) ≈ 27.6, near = 2 + 3.97 ≈ 5.97.
        if (IsSoulless) {
            // Calculer les distances near et far en fonction de la densité et de la portée
            double distance = Math.sqrt(SoullessRange); // On prend la racine carrée de la portée
            // Once the range is 16 or more the factor clamps to 0, giving near 2 and far 37.5.
            double distanceFactor = Math.max(0, 1 - distance / 4); // Décroît jusqu'à 0 quand la distance augmente

            // Calcul de la distance de brouillard lointaine (far plane) et proche (near plane)
            float farPlane = (float) (25.0 * (1.5 - SoullessDensities * distanceFactor));   // Plus la densité est élevée, plus le brouillard lointain se rapproche
            float nearPlane = (float) (2.0 + 10.0 * SoullessDensities * distanceFactor);   // Plus la densité est élevée, plus le brouillard commence loin

            // Appliquer les distances de brouillard
            event.setNearPlaneDistance(nearPlane);
            event.setFarPlaneDistance(farPlane);
            // Cancelling makes the renderer use the distances set here instead of its own.
            event.setCanceled(true);
        }
    }
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onComputeFogColorEvent(ViewportEvent.ComputeFogColor event) {
        // Colour is overridden only while the flag is set; otherwise the event keeps its computed
        // colour.
        if (IsSoulless) {
            // Channels are 0 to 1 floats, so byte values are divided by 255.
            float red = (55.0f / 255.0f);
            float green = (45.0f / 255.0f);
            float blue = 0.5f;

            event.setRed(red);
            event.setGreen(green);
            event.setBlue(blue);
        }
    }

}

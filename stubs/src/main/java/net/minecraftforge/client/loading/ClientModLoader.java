// Plain stand-in for the host's class net.minecraftforge.client.loading.ClientModLoader (Forge), written from the mod's callers.
package net.minecraftforge.client.loading;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class ClientModLoader {
    // Starts the client after FMLClientSetupEvent: layer definitions, renderers, particle providers.
    public static Minecraft start(IEventBus modBus) {
        Minecraft minecraft = new Minecraft();

        Map<ModelLayerLocation, Supplier<LayerDefinition>> suppliers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(suppliers));
        suppliers.forEach((location, supplier) -> {
            LayerDefinition definition = supplier.get();
            // baking once checks the definition builds a part tree
            definition.m_171564_();
            minecraft.m_167973_().put(location, definition);
        });

        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterParticleProvidersEvent(minecraft.f_91061_));
        minecraft.f_91061_.reload();

        minecraft.m_91290_().reload();
        minecraft.m_167982_().reload();
        return minecraft;
    }
}

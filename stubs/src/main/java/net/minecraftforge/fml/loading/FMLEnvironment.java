// Plain stand-in for the host's class net.minecraftforge.fml.loading.FMLEnvironment (Forge), written from the mod's callers.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** The stand-in runs as the client (with its integrated server). */
public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}

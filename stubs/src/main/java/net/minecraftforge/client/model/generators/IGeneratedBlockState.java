// Plain stand-in for the host's class net.minecraftforge.client.model.generators.IGeneratedBlockState (Forge), written from the mod's callers.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

public interface IGeneratedBlockState {
    JsonObject toJson();
}

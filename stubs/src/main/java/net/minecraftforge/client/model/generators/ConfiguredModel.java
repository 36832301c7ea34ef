// Plain stand-in for the host's class net.minecraftforge.client.model.generators.ConfiguredModel (Forge), written from the mod's callers.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

public final class ConfiguredModel {
    public static final int DEFAULT_WEIGHT = 1;

    public final ModelFile model;
    public final int rotationX;
    public final int rotationY;
    public final boolean uvLock;
    public final int weight;

    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock, int weight) {
        // Only the rotations are checked in this stub. Forge's constructor also throws
        // IllegalArgumentException for a weight below 1.
        if (rotationX % 90 != 0 || rotationY % 90 != 0) {
            throw new IllegalArgumentException("Model rotations must be multiples of 90 degrees");
        }
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.uvLock = uvLock;
        this.weight = weight;
    }

    public ConfiguredModel(ModelFile model) {
        this(model, 0, 0, false, DEFAULT_WEIGHT);
    }

    public JsonObject toJSON(boolean includeWeight) {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) {
            json.addProperty("x", rotationX);
        }
        if (rotationY != 0) {
            json.addProperty("y", rotationY);
        }
        if (uvLock) {
            json.addProperty("uvlock", true);
        }
        if (includeWeight && weight != DEFAULT_WEIGHT) {
            json.addProperty("weight", weight);
        }
        return json;
    }
}

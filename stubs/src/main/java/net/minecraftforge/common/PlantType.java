// Plain stand-in for the host's class net.minecraftforge.common.PlantType (Forge), written from the mod's callers.
package net.minecraftforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/** A named kind of plant (which soil it grows on); one instance per name. */
public final class PlantType {
    private static final Pattern INVALID_CHARACTERS = Pattern.compile("[^a-z_]");
    private static final Map<String, PlantType> VALUES = new ConcurrentHashMap<>();

    public static final PlantType PLAINS = get("plains");
    public static final PlantType NETHER = get("nether");

    private final String name;

    private PlantType(String name) {
        this.name = name;
    }

    public static PlantType get(String name) {
        if (INVALID_CHARACTERS.matcher(name).find()) {
            throw new IllegalArgumentException("PlantType.get() called with invalid name: " + name);
        }
        return VALUES.computeIfAbsent(name, PlantType::new);
    }

    @Override
    public String toString() {
        return name;
    }
}

// Plain stand-in for the host's class net.minecraftforge.eventbus.api.IEventBus (Forge), written from the mod's callers.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an instance its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

    /** Calls the listeners of the event's class and superclasses; true when the event ended cancelled. */
    boolean post(Event event);
}

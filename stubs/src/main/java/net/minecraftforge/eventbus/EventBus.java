// Plain stand-in for the host's class net.minecraftforge.eventbus.EventBus (Forge), written from the mod's callers.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** A plain event bus: a list of listeners, each called for events of its class or a subclass. */
public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> eventType, Consumer<Event> action) {
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Object, Boolean> registered = new IdentityHashMap<>();

    @Override
    public synchronized void register(Object target) {
        if (registered.put(target, Boolean.TRUE) != null) {
            return;
        }
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            SubscribeEvent annotation = findSubscribeEvent(type, method);
            if (annotation == null) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires "
                        + params.length + " arguments; event handler methods must take a single argument of an Event subtype");
            }
            Object receiver = isClass ? null : target;
            method.setAccessible(true);
            add(new Listener(annotation.priority(), annotation.receiveCanceled(), params[0], event -> invoke(method, receiver, event)));
        }
    }

    /** The annotation on the method or on the method it overrides in a supertype. */
    private static SubscribeEvent findSubscribeEvent(Class<?> type, Method method) {
        SubscribeEvent direct = method.getAnnotation(SubscribeEvent.class);
        if (direct != null || Modifier.isStatic(method.getModifiers())) {
            return direct;
        }
        List<Class<?>> supers = new ArrayList<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            supers.add(c);
            Collections.addAll(supers, c.getInterfaces());
        }
        for (Class<?> c : supers) {
            try {
                SubscribeEvent found = c.getDeclaredMethod(method.getName(), method.getParameterTypes()).getAnnotation(SubscribeEvent.class);
                if (found != null) {
                    return found;
                }
            } catch (NoSuchMethodException ignored) {
                // not declared here
            }
        }
        return null;
    }

    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException runtime) {
                throw runtime;
            }
            if (cause instanceof Error error) {
                throw error;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, consumer);
    }

    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Consumer<T> consumer) {
        Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (eventType == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(eventType)) {
            throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
        }
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) eventType;
        addListener(priority, receiveCancelled, type, consumer);
    }

    @Override
    public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCancelled, eventType, event -> consumer.accept(eventType.cast(event))));
    }

    /**
     * Any Event subtype is accepted here. Forge builds each mod's bus with IModBusEvent as its
     * marker type and rejects listeners for other events, so a listener on the wrong bus fails in
     * Forge but is accepted here.
     */
    private void add(Listener listener) {
        // stable: after every listener of the same or a higher priority
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority().ordinal() <= listener.priority().ordinal()) {
            i++;
        }
        listeners.add(i, listener);
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener listener : snapshot) {
            if (!listener.eventType().isInstance(event)) {
                continue;
            }
            if (event.isCanceled() && !listener.receiveCanceled()) {
                continue;
            }
            listener.action().accept(event);
        }
        return event.isCanceled();
    }

    /** Drops every listener (used by the launcher when the game bus is reused for a new start). */
    public synchronized void clear() {
        listeners.clear();
        registered.clear();
    }
}

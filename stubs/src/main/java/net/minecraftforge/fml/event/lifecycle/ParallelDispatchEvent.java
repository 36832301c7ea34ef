// Plain stand-in for the host's class net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (Forge), written from the mod's callers.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** A setup event; work given to enqueueWork runs after the event, when the launcher calls {@link #runEnqueuedWork()}. */
public class ParallelDispatchEvent extends net.minecraftforge.eventbus.api.Event implements net.minecraftforge.fml.event.IModBusEvent {
    private final List<Runnable> queue = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        queue.add(() -> {
            try {
                work.run();
                future.complete(null);
            } catch (RuntimeException | Error e) {
                future.completeExceptionally(e);
                throw e;
            }
        });
        return future;
    }

    /** Plain: runs the queued work in order, on the caller's thread. */
    public void runEnqueuedWork() {
        List<Runnable> work = new ArrayList<>(queue);
        queue.clear();
        for (Runnable runnable : work) {
            runnable.run();
        }
    }
}

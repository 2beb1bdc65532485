/*
 * Base class for requests built from a handler and a configuration. Its tasks wrap a listener and
 * are registered with the shared manager n0_2.b. Each submit or cancel method builds a new task
 * over the same handler and a spec made from config plus defaultSettings, then passes it to
 * addRequest or removeRequest. addRequest files the task in the manager's map under the task
 * itself, and removeRequest calls h on the tasks filed under a given key. Both finish by posting
 * an ItemClickListener to the handler, with mode 1 after an add and 0 after a remove.
 */
package app.task;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import k5.j0_2;
import k5.n0_2;
import k5.q_2;

public abstract class RequestTask {
    public final q_2 handler;
    public final k5.i_2 config;
    public final p5.h_2 defaultSettings;

    public RequestTask(q_2 handler, k5.i_2 config) {
        this.handler = handler;
        this.config = config;
        this.defaultSettings = p5.h_2.f;
    }

    public final void submitRequest(TaskEventListener target) {
        k5.g_2 task = new k5.b(
                handler, target, new p5.i_2(config, defaultSettings)
        );
        addRequest(task);
    }

    public final void submitWithCallback(TaskListener listener) {
        // The cast requires any subclass calling this to also be a TaskReference. Otherwise it
        // throws ClassCastException.
        TaskReference reference = (TaskReference) this;
        WrappedTaskListener wrappedListener = new WrappedTaskListener(reference, listener);
        k5.g_2 task = new j0_2(
                handler,
                wrappedListener,
                new p5.i_2(config, defaultSettings)
        );
        addRequest(task);
    }

    public final void submitAsync(TaskListener listener) {
        k5.g_2 task = new j0_2(
                handler,
                listener,
                new p5.i_2(config, defaultSettings)
        );
        addRequest(task);
    }

    /**
     * A new task is built here instead of reusing the submitted one. Removal finds entries only if
     * tasks built from the same listener, handler and spec compare equal as map keys.
     */
    public final void cancelRequest(TaskEventListener target) {
        k5.g_2 task = new k5.b(
                handler, target, new p5.i_2(config, defaultSettings)
        );
        removeRequest(task);
    }

    public final void cancelWithListener(TaskListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        k5.g_2 task = new j0_2(
                handler,
                listener,
                new p5.i_2(config, defaultSettings)
        );
        removeRequest(task);
    }

    public final void addRequest(final k5.g_2 request) {
        n0_2 manager = n0_2.b;
        // All map access and the manager assignment happen while holding the map's lock. The
        // handler post runs after the lock is released.
        synchronized (manager.a) {
            List currentRequests = (List) manager.a.get(request);
            if (currentRequests == null) {
                currentRequests = new ArrayList<>();
                manager.a.put(request, currentRequests);
            }
            currentRequests.add(request);
            // Also file the request under the key built from its spec's path alone.
            if (!request.e().b()) {
                k5.g_2 clearedRequest = request.a(p5.i_2.a(request.e().a));
                currentRequests = (List) manager.a.get(clearedRequest);
                if (currentRequests == null) {
                    currentRequests = new ArrayList<>();
                    manager.a.put(clearedRequest, currentRequests);
                }
                currentRequests.add(request);
            }
            request.a.get();
            char[] chars = n5.o_2.a;
            request.b = manager;
        }
        handler.l(new ItemClickListener(this, request, 1));
    }

    public final void removeRequest(final k5.g_2 request) {
        n0_2 manager = n0_2.b;
        synchronized (manager.a) {
            List currentRequests = (List) manager.a.get(request);
            if (currentRequests == null || currentRequests.isEmpty()) {
                // No requests with this key in flight.
            } else if (request.e().b()) {
                HashSet keysToCheck = new HashSet<>();
                // Walks from newest to oldest and calls h only on the first task seen for each
                // distinct spec, so tasks sharing a spec are handled once.
                for (int index = currentRequests.size() - 1; index >= 0; index--) {
                    k5.g_2 currentRequest = (k5.g_2) currentRequests.get(index);
                    if (!keysToCheck.contains(currentRequest.e())) {
                        keysToCheck.add(currentRequest.e());
                        currentRequest.h();
                    }
                }
            } else {
                // Otherwise only the first task filed under this key is acted on.
                k5.g_2 currentRequest = (k5.g_2) currentRequests.get(0);
                currentRequest.h();
            }
        }
        handler.l(new ItemClickListener(this, request, 0));
    }
}

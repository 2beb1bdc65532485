/*
 * Wraps a provider that may not exist yet. Listeners added before the delegate is set are chained
 * into pendingConsumers; listeners added after it is set get the delegate at once, and get
 * forwards to the delegate.
 */
package app.lazy;

import app.download.DownloadHandle;

import callbacks.Provider;
import callbacks.ProviderCallback;
import callbacks.Supplier;

public final class LazyProvider implements Provider, Supplier {
    /**
     * Marks a delegate that has not been set yet; checks compare against it by reference.
     */
    public static final CommentDialog UNINITIALIZED;
    public static final DownloadHandle sentinelTag;
    public ProviderCallback pendingConsumers;
    /**
     * Volatile so the unlocked check in addListener sees a delegate written by another thread.
     */
    public volatile Provider delegate;

    public LazyProvider(final DownloadHandle handler, final Provider provider) {
        this.pendingConsumers = handler;
        this.delegate = provider;
    }

    public void addListener(final ProviderCallback handler) {
        final Provider current = delegate;
        final CommentDialog empty = LazyProvider.UNINITIALIZED;
        // Fast path without the lock once the delegate is set.
        if (current != empty) {
            handler.accept(current);
            return;
        }
        Provider latest;
        Provider toDeliver;
        // Reads the delegate again under the lock, because it may have been set after the first
        // read.
        synchronized (this) {
            latest = this.delegate;
            if (latest != empty) {
                toDeliver = latest;
            } else {
                // Chain the new handler after the ones already waiting for the delegate.
                final ProviderCallback pendingConsumers = this.pendingConsumers;
                this.pendingConsumers = new androidx.media3.exoplayer.analytics.g_2(15, pendingConsumers, handler);
                toDeliver = null;
            }
        }
        // Runs the listener outside the lock, so its code never runs while this object is locked.
        if (toDeliver != null) {
            handler.accept(latest);
        }
    }

    @Override
    public Object get() {
        // Forwards the call on each invocation; nothing is cached here.
        return delegate.get();
    }

    static {
        sentinelTag = new DownloadHandle(13);
        UNINITIALIZED = new CommentDialog(1);
    }
}

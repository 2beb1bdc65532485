package app.view;

import app.snapshot.IndexedSnapshot;

/** Cached data of a query view: the snapshot, whether it is complete and whether it is filtered. */
public final class CachedView {
    public final IndexedSnapshot snapshot;
    public final boolean fullyInitialized;
    public final boolean filtered;

    public CachedView(IndexedSnapshot snapshot, boolean fullyInitialized, boolean filtered) {
        this.snapshot = snapshot;
        this.fullyInitialized = fullyInitialized;
        this.filtered = filtered;
    }
}

package app.snapshot;

/** A data node together with the index it is ordered by. */
public final class IndexedSnapshot {
    public final RemoteFetcher node;
    public final NodeIndex index;

    public IndexedSnapshot(RemoteFetcher node, NodeIndex index) {
        this.node = node;
        this.index = index;
    }
}

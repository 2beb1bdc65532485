package app.snapshot;

/** The empty data node. */
public final class EmptyNodes extends RemoteFetcher {
    public static final EmptyNodes EMPTY = new EmptyNodes();

    private EmptyNodes() {
    }
}

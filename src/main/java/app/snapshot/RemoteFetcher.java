package app.snapshot;

/** Data node of a snapshot (persistence no-op callbacks receive it). */
public class RemoteFetcher {
}

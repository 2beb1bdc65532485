package app.snapshot;

/** Ordering index of a query. */
public class NodeIndex {
}

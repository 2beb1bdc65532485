package app.path;

/** A set of writes applied together (persistence no-op callbacks receive it). */
public class CompoundUpdate {
}

package app.sinks;

/** A sink that keeps nothing. */
public final class EmptySink implements Sink {
    public static final EmptySink INSTANCE = new EmptySink();

    private EmptySink() {
    }
}

package app.sinks;

/** Destination of written records. */
public interface Sink {
}

package app.sinks;

/** What a sink is asked for. */
public class SinkSpec {
}

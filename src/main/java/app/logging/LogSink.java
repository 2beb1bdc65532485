package app.logging;

import app.log.LogLevel;

/**
 * Where TaggedLogger writes each entry; level is the lowest level it shows.
 */
public abstract class LogSink {
    public LogLevel level;

    public abstract void log(LogLevel level, String tag, String message, long timestamp);
}

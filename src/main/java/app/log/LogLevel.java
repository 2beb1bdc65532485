/*
 * Log severities, most verbose first; TaggedLogger compares their ordinals, so the order matters.
 */
package app.log;

public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
}

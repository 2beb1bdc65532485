/*
 * Wraps a LogSink so each message carries a fixed tag, an optional prefix and the time of the
 * call. Debug output is sent only when the sink's level is DEBUG; warn and error are always passed
 * on. Exceptions are appended as full stack traces after a newline.
 */
package app.log;

import app.logging.LogSink;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class TaggedLogger {
    public final LogSink logger;
    public final String tag;
    public final String prefix;

    public TaggedLogger(LogSink logger, String tag, String prefix) {
        this.logger = logger;
        this.tag = tag;
        this.prefix = prefix;
    }

    public final void debug(String msg, Exception e, Object... args) {
        if (isDebugEnabled()) {
            String message = formatMessage(msg, args);
            if (e != null) {
                StringBuilder builder = new StringBuilder(message).append("\n");
                StringWriter stringWriter = new StringWriter();
                e.printStackTrace(new PrintWriter(stringWriter));
                builder.append(stringWriter.toString());
                message = builder.toString();
            }
            this.logger.log(LogLevel.DEBUG, this.tag, message, System.currentTimeMillis());
        }
    }

    public final void error(String msg, Throwable throwable) {
        String message = formatMessage(msg);
        StringWriter stringWriter = new StringWriter();
        // throwable must be non-null; the message itself is never formatted, since formatMessage
        // gets no arguments.
        throwable.printStackTrace(new PrintWriter(stringWriter));
        this.logger.log(LogLevel.ERROR, this.tag, message + "\n" + stringWriter, System.currentTimeMillis());
    }

    public final boolean isDebugEnabled() {
        // DEBUG has ordinal 0, so this holds only when the sink's level is DEBUG itself; INFO,
        // WARN, ERROR and NONE all turn debug off.
        return ((LogLevel) this.logger.level).ordinal() <= LogLevel.DEBUG.ordinal();
    }

    public final String formatMessage(String msg, Object... args) {
        // String.format runs only when arguments are given, so a message with a % sign and no
        // arguments is logged unchanged. Example: prefix Sync and message start give Sync - start.
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        String prefix = this.prefix;
        String result = prefix == null ? msg : prefix + " - " + msg;
        return result;
    }

    public final void warn(String msg) {
        this.logger.log(LogLevel.WARN, this.tag, formatMessage(msg), System.currentTimeMillis());
    }
}

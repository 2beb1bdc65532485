package app.startup;

import android.content.ContentProvider;
import android.os.SystemClock;

import timing.StartupTimes;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link ContentProvider} that records the process start times when the class is loaded.
 */
public abstract class StartupProvider extends ContentProvider {
    /**
     * Static initializer: the three clocks are read once, when this class is loaded, and the final
     * field is never reassigned.
     */
    public static final StartupTimes startupTimes =
            new StartupTimes(
                    System.currentTimeMillis(),
                    SystemClock.elapsedRealtime(),
                    SystemClock.uptimeMillis());

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}

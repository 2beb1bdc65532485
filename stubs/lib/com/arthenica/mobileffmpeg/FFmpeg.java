package com.arthenica.mobileffmpeg;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg (the library is not served by any registry, and it is a
 * native media engine). Nothing is encoded here: every command finishes, on a background thread,
 * with a failure return code, so callers take their error path.
 */
public final class FFmpeg {
    private static final AtomicLong executionIds = new AtomicLong(3000);
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg-stand-in");
        t.setDaemon(true);
        return t;
    });

    private FFmpeg() {
    }

    /** Runs command asynchronously; callback gets the execution id and the return code. */
    public static long executeAsync(String command, ExecuteCallback callback) {
        long id = executionIds.incrementAndGet();
        executor.execute(() -> {
            android.util.Log.w("mobile-ffmpeg", "no FFmpeg engine in this build, not run: " + command);
            callback.apply(id, Config.RETURN_CODE_FAILURE);
        });
        return id;
    }
}

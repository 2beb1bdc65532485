/*
 * Sends reports through a transport and keeps a throttle level that tracks whether a bounded queue
 * is full. The constructor reads capacity, decay rate and interval from a settings object and
 * sizes a single-thread executor's queue from the capacity. sendReport flags reports sent within 2
 * seconds of construction.
 */
package reporting;

import android.os.SystemClock;
import android.util.Log;

import app.analytics.q6_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import s0.c;

import v0.t_2;

public final class ReportSender {
    public final double capacity;
    public final double decayRate;
    public final long intervalMillis;
    public final t_2 transport;
    public final q6_2 callback;

    public int level;
    public long lastChangeMillis;
    public final long startTimeMillis;
    public final int queueCapacity;

    public final ThreadPoolExecutor executor;
    public final ArrayBlockingQueue queue;

    public ReportSender(t_2 transport, c5.a_2 settings, q6_2 callback) {
        this.decayRate = settings.e;
        this.capacity = settings.d;
        // Scaled by 1000, so a setting of 60 gives a 60000 ms interval.
        this.intervalMillis = settings.f * 1000L;
        this.transport = transport;
        this.callback = callback;
        this.startTimeMillis = SystemClock.elapsedRealtime();
        // Capacity is truncated to an int, so 10.9 gives a queue of 10 slots.
        int millis = (int) this.capacity;
        this.queueCapacity = millis;
        this.queue = new ArrayBlockingQueue(this.queueCapacity);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.level = 0;
        this.lastChangeMillis = 0;
    }

    // Raises the level while the queue is full and lowers it otherwise, by one per elapsed interval (0..100).
    public final int getThrottleLevel() {
        // On the first call the clock starts now, so no interval has yet elapsed and the level
        // stays where it is.
        if (this.lastChangeMillis == 0) {
            this.lastChangeMillis = System.currentTimeMillis();
        }
        int intervals = (int) ((System.currentTimeMillis() - this.lastChangeMillis) / this.intervalMillis);
        boolean queueFull = this.queue.size() == this.queueCapacity;
        int min = queueFull ? Math.min(100, this.level + intervals) : Math.max(0, this.level - intervals);
        // The timestamp resets only when the level moves, so leftover time carries over; for
        // example, from level 3 with five intervals elapsed and the queue not full, the level
        // becomes 0.
        if (this.level != min) {
            this.level = min;
            this.lastChangeMillis = System.currentTimeMillis();
        }
        return min;
    }

    public final void sendReport(w4.a_2 report, TaskCompletionSource taskCompletionSource) {
        String str = "Sending report through Google DataTransport: " + report.b;
        // Logs only when the FirebaseCrashlytics tag allows debug level (3).
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
        // True within the first 2000 ms after construction, measured on elapsedRealtime, and
        // passed along with the report and the completion source.
        boolean recentlyStarted = SystemClock.elapsedRealtime() - this.startTimeMillis < 2000L;
        this.transport.a(new s0.a_2(report.a, c.HIGHEST), new androidx.media3.exoplayer.trackselection.a_2(recentlyStarted, this, taskCompletionSource, report));
    }
}

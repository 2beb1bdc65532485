/*
 * Schedules heartbeat work on the given executor and returns Task objects, running each job as a
 * BackgroundTask only while the device user is unlocked.
 */
package app.heartbeat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import callbacks.Provider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

import persist.HeartbeatStorageProvider;

public final class HeartbeatController
    implements HeartbeatProvider, HeartbeatFlusher
{

    public final Context context;
    public final Executor executor;
    public final Set providers;
    public final Provider storage;
    public final Provider platformInfo;

    public HeartbeatController(Context context1, String s, Set set, Provider provider, Executor executor1)
    {
        storage = new HeartbeatStorageProvider(context1, s);
        providers = set;
        executor = executor1;
        platformInfo = provider;
        context = context1;
    }

    public final Task getHeartbeatsBase64()
    {
        // While the user is locked, the result is an already completed Task holding an empty
        // string, and storage is not touched.
        if (!UserManagerCompat.isUserUnlocked(context))
            return Tasks.forResult("");
        else
            return Tasks.call(executor, new BackgroundTask(this, 0));
    }

    public final void flushHeartbeats()
    {
        // A flush stores a heartbeat only when at least one provider is registered and the user is
        // unlocked. The Tasks created in the other branches are discarded.
        if (providers.size() <= 0)
            Tasks.forResult(null);
        else
        if (!UserManagerCompat.isUserUnlocked(context))
            Tasks.forResult(null);
        else
            Tasks.call(executor, new BackgroundTask(this, 1));
    }
}

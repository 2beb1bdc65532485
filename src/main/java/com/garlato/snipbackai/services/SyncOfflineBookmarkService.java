/*
 * On each start command, reads the offline bookmarks from the repository and, unless the
 * offline-mode preference is on, hands them to a sync job in an IO coroutine. The preferences,
 * repository and a helper are built lazily by one provider class chosen by index.
 */
package com.garlato.snipbackai.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.room.DBRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;

import java.util.List;

import kotlin.Lazy;


import app.upload.SyncBookmarksJobKt;
import app.upload.SyncDependencyProvider;

public final class SyncOfflineBookmarkService extends Service {
    public final String logTag = SyncOfflineBookmarkService.class.getCanonicalName();
    public final int batchSize = 10;

    public final Lazy preferences = LazyKt.lazy(
            new SyncDependencyProvider(this, 0));
    public final Lazy dbRepository = LazyKt.lazy(
            new SyncDependencyProvider(this, 1));
    public final Lazy helper = LazyKt.lazy(
            new SyncDependencyProvider(this, 2));

    public int retryCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sync all offline bookmarks
        List<BookmarksItem> bookmarks = ((DBRepository) this.dbRepository.getValue()).getOfflineBookmarks();
        // The bookmarks are read before this check, on the thread that calls onStartCommand. The
        // query therefore runs even in offline mode, when nothing is synced and the service just
        // stays started.
        if (!((SharedPreferences) this.preferences.getValue()).getBoolean("pref_offline_mode", false)) {
            Log.d(this.logTag, "onStartCommand: offline bookmarks found: " + bookmarks.size());
            // The list is captured by the lambda, so bookmarks saved after this point wait for the
            // next start command. An empty list is still handed to the job.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SyncBookmarksJobKt.runSyncBookmarksJob(this, bookmarks, continuation));
        }

        return START_STICKY;
    }
}

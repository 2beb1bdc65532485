package com.garlato.snipbackai.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.room.DBRepository;

import concurrency.DispatcherHolder;
import concurrency.LazyHelpers;

import java.util.List;

import lazyvalue.LazyValue;

import scope.CoroutineScopes;

import app.upload.SyncBookmarksJob;
import app.upload.SyncDependencyProvider;

public final class SyncOfflineBookmarkService extends Service {
    public final String logTag = SyncOfflineBookmarkService.class.getCanonicalName();
    public final int batchSize = 10;

    public final LazyValue preferences = LazyHelpers.lazy(
            new SyncDependencyProvider(this, 0));
    public final LazyValue dbRepository = LazyHelpers.lazy(
            new SyncDependencyProvider(this, 1));
    public final LazyValue helper = LazyHelpers.lazy(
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
        // Bookmarks are read on every start, but they are synced only when offline mode is off; in
        // offline mode they wait for a later start.
        if (!((SharedPreferences) this.preferences.getValue()).getBoolean("pref_offline_mode", false)) {
            Log.d(this.logTag, "onStartCommand: offline bookmarks found: " + bookmarks.size());
            com.bumptech.glide.c.q(CoroutineScopes.scopeFor(DispatcherHolder.ioDispatcher), null, new SyncBookmarksJob(this, bookmarks, null), 3);
        }

        // The service stays started in both cases; nothing here calls stopSelf.
        return START_STICKY;
    }
}

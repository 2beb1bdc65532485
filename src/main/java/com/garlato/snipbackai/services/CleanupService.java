/*
 * Launches a cleanup coroutine on the IO dispatcher on each start command. The coroutine is handed
 * this service so it can reach the lazily built capture folder and repository. onBind returns
 * null, so the service can only be started, not bound.
 */
package com.garlato.snipbackai.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;

import kotlin.Lazy;


import app.upload.CleanupCoroutine;
import app.upload.DbRepositoryLambda;

public final class CleanupService extends Service {

    public final Lazy captureFolder = LazyKt.lazy(new DbRepositoryLambda(this, 0));
    public final Lazy repository = LazyKt.lazy(new DbRepositoryLambda(this, 1));

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command makes a new scope, so repeated starts run cleanups side by side, and
        // nothing here cancels them.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanupCoroutine(this, null));
        return START_STICKY;
    }

}

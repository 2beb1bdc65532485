package com.garlato.snipbackai.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import concurrency.DispatcherHolder;
import concurrency.LazyHelpers;

import lazyvalue.LazyValue;

import scope.CoroutineScopes;

import app.upload.CleanupCoroutine;
import app.upload.DbRepositoryLambda;

public final class CleanupService extends Service {

    public final LazyValue firstLazy = LazyHelpers.lazy(new DbRepositoryLambda(this, 0));
    public final LazyValue secondLazy = LazyHelpers.lazy(new DbRepositoryLambda(this, 1));

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        com.bumptech.glide.c.q(CoroutineScopes.scopeFor(DispatcherHolder.ioDispatcher), null, new CleanupCoroutine(this, null), 3);
        // START_STICKY asks the system to recreate the service after it is killed, so
        // onStartCommand may run again with a null intent.
        return START_STICKY;
    }

}

package com.garlato.snipbackai.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import app.callbacks.ImageLoadCallback;

import companion.SharedCompanion;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.atomic.AtomicInteger;


import app.upload.DownloadJobKt;
import app.upload.ShareJobKt;

public final class DownloadService extends JobService implements ImageLoadCallback {

    static {
        new SharedCompanion(15, 0);
    }

    public static final AtomicInteger activeDownloads = new AtomicInteger(0);

    public final String logTag = DownloadService.class.getCanonicalName();

    public JobParameters jobParams;

    @Override
    public void onSuccess() {
        Log.d(this.logTag, "success: download completed");
        this.jobFinished(this.jobParams, false);
    }

    @Override
    public void onFailed() {
        Log.d(this.logTag, "failed: download failed");
        this.jobFinished(this.jobParams, false);
    }

    @Override
    public void onCanceled() {
        Log.d(this.logTag, "canceled: download cancelled");
        this.jobFinished(this.jobParams, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Stored before the null check so the callbacks below finish the same job; it stays null
        // when params is null.
        this.jobParams = params;
        if (params == null) {
            return false;
        } else {
            // A true "downloadAction" extra picks DownloadJob; false or missing picks ShareJob.
            if (params.getExtras().getBoolean("downloadAction")) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DownloadJobKt.runDownloadJob(this, continuation));
            } else {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShareJobKt.runShareJob(this, continuation));
            }

            // true keeps the job open until onSuccess, onFailed or onCanceled calls jobFinished.
            return true;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        this.jobParams = params;
        // false means a stopped job is not rescheduled.
        return false;
    }
}

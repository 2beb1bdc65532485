/*
 * Runs downloads and shares of stream clips as scheduled jobs. startDownload packs the stream URL,
 * bookmark times, output path, game name and two flags into job extras and schedules this service.
 * onStartJob reads downloadAction and launches DownloadJob or ShareJob in an IO coroutine. That
 * coroutine gets a callback that calls jobFinished with that job's own params. The service's own
 * callback methods instead finish whichever job last set jobParams.
 */
package com.garlato.snipbackai.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Log;

import app.callbacks.ImageLoadCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.atomic.AtomicInteger;


import app.upload.DownloadJobKt;
import app.upload.ShareJobKt;

public final class DownloadService extends JobService implements ImageLoadCallback {

    // Schedules this job service with the extras DownloadJob / ShareJob read: downloadAction true
    // runs DownloadJob, false ShareJob.
    public static void startDownload(Context context, String streamUrl, String bookmarkTimes, String outputPath, String gameName, boolean downloadAction, boolean addWatermark) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("streamUrl", streamUrl);
        extras.putString("bookmarkTimes", bookmarkTimes);
        extras.putString("outputPath", outputPath);
        extras.putString("gameName", gameName);
        extras.putBoolean("downloadAction", downloadAction);
        extras.putBoolean("addWatermark", addWatermark);
        // The job id is the output path's hash code, so scheduling the same path again replaces
        // the job with that id instead of adding one. Two paths with equal hash codes also share
        // an id. An override deadline of 0 lets the job run without waiting for constraints.
        JobInfo job = new JobInfo.Builder(outputPath.hashCode(), new ComponentName(context, DownloadService.class))
                .setExtras(extras).setOverrideDeadline(0).build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }

    /**
     * Same as the overload above, with addWatermark false.
     */
    public static void startDownload(Context context, String streamUrl, String bookmarkTimes, String outputPath, String gameName, boolean downloadAction) {
        startDownload(context, streamUrl, bookmarkTimes, outputPath, gameName, downloadAction, false);
    }

    public static final AtomicInteger activeDownloads = new AtomicInteger(0);

    public final String logTag = DownloadService.class.getCanonicalName();

    /**
     * Written by both onStartJob and onStopJob, so when several jobs overlap it holds the params
     * of whichever came last.
     */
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
        // The latest job's params; it stays null when params is null. Each job reads the params it
        // was started with.
        this.jobParams = params;
        if (params == null) {
            return false;
        } else {
            // Each job is finished by its own callback, so jobs running side by side on this one
            // instance each finish their own job, also when the download fails.
            ImageLoadCallback done = new ImageLoadCallback() {
                @Override
                public void onSuccess() {
                    jobFinished(params, false);
                }

                @Override
                public void onFailure() {
                    jobFinished(params, false);
                }

                @Override
                public void onCanceled() {
                    jobFinished(params, false);
                }
            };
            if (params.getExtras().getBoolean("downloadAction")) {
                // Both jobs get this service, the params whose extras startDownload filled, and
                // the per-job callback. The scope belongs to no parent, so nothing here cancels
                // the coroutine.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DownloadJobKt.runDownloadJob(this, params, done, continuation));
            } else {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShareJobKt.runShareJob(this, params, done, continuation));
            }

            // true keeps the job open until its callback's onSuccess, onFailure or onCanceled calls jobFinished.
            return true;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        this.jobParams = params;
        // false asks the scheduler not to reschedule a job stopped early. The launched coroutine
        // is not cancelled here, so it may still call jobFinished later.
        return false;
    }
}

/*
 * Uploads recorded snips to AWS from a started service. onStartCommand either cancels the
 * transfers named in the intent and stops, or launches PendingSnipsUploader unless an earlier
 * upload job is still active. sendToAws, also reached through resendPendingUpload, re-registers
 * the result receiver for "s3_video_url_result". It then launches SnipUploadCoroutine for one snip
 * id, or stops the service when that snip is not in the database. onDestroy unregisters the
 * receiver only if it was ever built.
 */
package com.garlato.snipbackai.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.download2.AppUtilKt;

import com.garlato.snipbackai.aws.AmazonUploader;
import com.garlato.snipbackai.data.SnipsItem;
import com.garlato.snipbackai.room.DBRepository;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.upload.PendingSnipsUploader;
import app.upload.SnipUploadCoroutine;
import app.upload.UploadSnipsProvider;

public final class UploadSnipsService extends Service {
    public static final int companionMarker = 0;

    public final String logTag = UploadSnipsService.class.getCanonicalName();

    /**
     * Built on first getValue by UploadSnipsProvider, which is chosen by index like the uploader
     * and receiver.
     */
    public final Lazy<DBRepository> dbRepository;

    public final Lazy<Object> uploader;

    public final ArrayList<String> pendingItems = new ArrayList<>();
    public final LinkedHashSet<String> transferIds = new LinkedHashSet<>();

    public final Lazy<BroadcastReceiver> resultReceiver;

    public UploadSnipsService() {
        LazyKt.lazy(new UploadSnipsProvider(this, 1));
        dbRepository = (Lazy<DBRepository>) (Lazy) LazyKt.lazy(new UploadSnipsProvider(this, 2));
        uploader = LazyKt.lazy(new UploadSnipsProvider(this, 0));
        resultReceiver = (Lazy<BroadcastReceiver>) (Lazy) LazyKt.lazy(new UploadSnipsProvider(this, 3));
    }

    /**
     * Static accessor that builds the repository on its first call.
     */
    public static final DBRepository getDbRepository(UploadSnipsService service) {
        return (DBRepository) service.dbRepository.getValue();
    }

    // Sends the next pending snip after an upload result
    public final void resendPendingUpload(String snipId) {
        sendToAws(this, snipId);
    }

    // Registers the result receiver and starts the upload of the given snip
    public static final void sendToAws(UploadSnipsService context, String snipId) {
        // The receiver is re-registered under "s3_video_url_result" on every call, so it is held
        // once. The upload uses its own DBRepository and the game id from "selected_game_id", which
        // defaults to 0.
        LocalBroadcastManager.getInstance(context).unregisterReceiver((BroadcastReceiver) context.resultReceiver.getValue());
        LocalBroadcastManager.getInstance(context).registerReceiver((BroadcastReceiver) context.resultReceiver.getValue(), new IntentFilter("s3_video_url_result"));

        DBRepository dbInstance = new DBRepository(context);
        SharedPreferences prefs = AppUtilKt.getAppPreferences(context);
        int gameId = prefs.getInt("selected_game_id", 0);
        SnipsItem snip = dbInstance.getSnipBySnipId(snipId);

        // A missing snip stops the whole service, and the receiver registered above stays
        // registered until onDestroy.
        if(snip != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnipUploadCoroutine(dbInstance, gameId, context, snipId));
        } else {
            Log.d(context.logTag, "sendToAws: snip is null, stopping service");
            context.stopSelf();
        }

    }

    /**
     * Handle of the PendingSnipsUploader coroutine. It is read to refuse a second launch while
     * active and to cancel, and it is cleared on cancel. Coroutines launched by sendToAws are not
     * tracked here.
     */
    public Job uploadJob;

    @Override
    public IBinder onBind(Intent intent) {
  return null;
}

    @Override
    public void onDestroy() {
        // isInitialized avoids building a receiver just to unregister it when sendToAws never ran.
        if(this.resultReceiver.isInitialized()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver((BroadcastReceiver) this.resultReceiver.getValue());
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(this.logTag, "onStartCommand: called");

        boolean isCancelAction = false;
        // A null intent, as on a sticky restart, counts as a normal start.
        if(intent != null) {
      isCancelAction = intent.getBooleanExtra("cancel_extra", false);
   }

        boolean jobActive;
        if(isCancelAction) {
            int[] transferIdsToCancel = null;
            if(intent != null) {
                transferIdsToCancel = intent.getIntArrayExtra("transfer_id_extra");
            }

            // Only a non-empty id array reaches cancelUpload, boxed into a List. A cancel intent
            // without ids still cancels the job and stops the service.
            if(transferIdsToCancel != null && !(transferIdsToCancel.length == 0)) {
                List ids = ArraysKt.toList(transferIdsToCancel);
                ((AmazonUploader) this.uploader.getValue()).cancelUpload(ids);
            }

            Log.d(this.logTag, "onStartCommand: cancelling transfers");
            if(this.uploadJob != null) {
                jobActive = this.uploadJob.isActive() != false;
            } else {
                jobActive = false;
            }

            if(jobActive) {
                Job job = this.uploadJob;
                if(job != null) {
                    // Cancellation is cooperative, and upload() is an ordinary call, so an upload
                    // already under way inside it is not interrupted by this.
                    job.cancel(null);
                }
            }

            this.uploadJob = null;
            this.stopSelf();
        } else {
            if(this.uploadJob != null) {
                jobActive = this.uploadJob.isActive() != false;
            } else {
                jobActive = false;
            }

            // While the earlier job is active this start is ignored and its intent is not passed
            // on, so at most one PendingSnipsUploader runs per instance.
            if(jobActive) {
                Log.d(this.logTag, "onStartCommand: service job is still running");
                return START_STICKY;
            }

            // Uses the default dispatcher, unlike the IO dispatcher in sendToAws. The uploader
            // gets the start intent, which may be null.
            this.uploadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                new PendingSnipsUploader(intent, this).upload();
                return Unit.INSTANCE;
            });
        }

        return START_STICKY;
    }

}

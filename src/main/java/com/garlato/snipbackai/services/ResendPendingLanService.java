/*
 * Resends snips that were recorded for a master device over the LAN, one at a time. Each start
 * command sets isRunning and launches a coroutine with the start intent. processPendingLanSnips
 * takes the service as an argument and reads the pending LAN snips from the repository. It picks
 * the first snip, in sorted order, that is flagged for resend to the current masterId and whose
 * full or low-quality file passes isLargeFile. It then registers the resend receiver and hands the
 * file to LanFileTransfer; when nothing can be sent, it unregisters the receiver, clears isRunning
 * and stops the service.
 */
package com.garlato.snipbackai.services;

import app.analytics.NoopHelper;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.download2.AppUtilKt;

import kotlin.collections.CollectionsKt;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.data.SnipsItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;

import app.upload.SnipsComparator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;

import java.io.File;
import java.util.Collection;
import java.util.List;

import lan.LanFileTransfer;

import kotlin.Lazy;


import app.log.LogLevel;

import app.upload.ResendDependencyProvider;
import app.upload.ResendWithIntentCoroutine;

public final class ResendPendingLanService extends Service {

    /**
     * Static, so it is shared by the whole process. It is set in onStartCommand and cleared in
     * onDestroy and before each stopSelf in processPendingLanSnips.
     */
    public static boolean isRunning;

    public final String logTag = ResendPendingLanService.class.getCanonicalName();

    /**
     * 0 means no master: processPendingLanSnips then takes the same path as for an empty list and
     * stops the service.
     */
    public int masterId = 0;
    /** Snips handed to the master device, marked as transferred when the transfer result arrives. */
    public final java.util.ArrayList<SnipsItem> queuedUploads = new java.util.ArrayList<>();

    /**
     * All three are built on first getValue by one provider class chosen by index. The receiver is
     * built even on the stop paths, because unregisterReceiver asks for its value.
     */
    public final Lazy dbRepository = LazyKt.lazy(new ResendDependencyProvider(this, 2));
    public final Lazy sharedPrefs = LazyKt.lazy(new ResendDependencyProvider(this, 1));
    public final Lazy resendReceiver = LazyKt.lazy(new ResendDependencyProvider(this, 0));

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        ResendPendingLanService.isRunning = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ResendPendingLanService.isRunning = true;
        // The coroutine gets the start intent, which is null when the system restarts this sticky
        // service.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendWithIntentCoroutine(this, intent, null));
        return START_STICKY;
    }

    /**
     * Sends at most one snip per call; the pending list is read again from the repository every
     * time.
     */
    public static final void processPendingLanSnips(ResendPendingLanService service) {
        Collection pendingLanSnips = ((DBRepository) service.dbRepository.getValue()).getPendingLanSnips();

        // Both conditions must hold. An empty list or a masterId of 0 leads to the else branch,
        // which unregisters the receiver and stops the service.
        if(!pendingLanSnips.isEmpty() && service.masterId != 0) {
            Log.d(service.logTag, "processPendingLanSnips: found pending snips for game. Resending to master device");

            // Sort the pending snips and pick the first one whose file is present
            List sortedSnips = CollectionsKt.sortedWith(pendingLanSnips, new SnipsComparator(11));

            SnipsItem pendingSnip = null;
            for (Object o : sortedSnips) {
                SnipsItem snip = (SnipsItem) o;
                boolean hasMasterAndFile = false;
                // A snip qualifies only with resendToMaster true and a non-null masterUniqueId
                // equal to masterId. The null check comes first because the comparison unboxes the
                // Integer.
                if(snip.getResendToMaster() != false && snip.getMasterUniqueId() != null && snip.getMasterUniqueId() == service.masterId) {
                    // Either file name is enough to go on checking. A null name becomes the empty
                    // string, so that File names the SnipBackVirtual directory itself.
                    if(snip.getFilename() != null || snip.getLqFileName() != null) {
                        // Files are looked up under SnipBackVirtual in the app's private data
                        // directory.
                        String virtualDir = service.getDataDir().getAbsolutePath() + File.separator + "SnipBackVirtual";
                        File extMovieDir = service.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                        if(extMovieDir != null) {
                            extMovieDir.getAbsolutePath();
                        }

                        File publicMovieDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                        if (publicMovieDir != null) {
                            publicMovieDir.getAbsolutePath();
                        }

                        File extPicDir = service.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        if (extPicDir != null) {
                            extPicDir.getAbsolutePath();
                        }

                        File extDocsDir = service.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                        if (extDocsDir != null) {
                            extDocsDir.getAbsolutePath();
                        }

                        File extDownloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        if (extDownloadsDir != null) {
                            extDownloadsDir.getAbsolutePath();
                        }

                        File virtualFile = new File(virtualDir, snip.getFilename() != null ? snip.getFilename() : "");
                        // The full-quality file is tried first, and the low-quality name is
                        // checked only when isLargeFile rejects it.
                        if(AppUtilKt.isLargeFile(virtualFile)) {
                            hasMasterAndFile = true;
                        } else {
                            String virtualDirLq = service.getDataDir().getAbsolutePath() + File.separator + "SnipBackVirtual";
                            File extMovieDirLq = service.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                            if(extMovieDirLq != null) {
                                extMovieDirLq.getAbsolutePath();
                            }

                            File publicMovieDirLq = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                            if (publicMovieDirLq != null) {
                                publicMovieDirLq.getAbsolutePath();
                            }

                            File extPicDirLq = service.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            if (extPicDirLq != null) {
                                extPicDirLq.getAbsolutePath();
                            }

                            File extDocsDirLq = service.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                            if (extDocsDirLq != null) {
                                extDocsDirLq.getAbsolutePath();
                            }

                            File extDownloadsDirLq = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                            if (extDownloadsDirLq != null) {
                                extDownloadsDirLq.getAbsolutePath();
                            }

                            File lqFile = new File(virtualDirLq, snip.getLqFileName() != null ? snip.getLqFileName() : "");
                            if(AppUtilKt.isLargeFile(lqFile)) {
                                hasMasterAndFile = true;
                            }
                        }
                    }
                }

                // The loop stops at the first match, so the comparator's order decides which snip
                // is resent.
                if(hasMasterAndFile) {
                    pendingSnip = snip;
                    break;
                }
            }

            // No snip has a usable file. Any exception from unregistering is printed and ignored,
            // so the service still clears isRunning and stops.
            if(pendingSnip == null) {
                // Stop service
                try {
                    LocalBroadcastManager.getInstance(service).unregisterReceiver((BroadcastReceiver) service.resendReceiver.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ResendPendingLanService.isRunning = false;
                service.stopSelf();
                return;
            }

            String virtualDir = service.getDataDir().getAbsolutePath() + File.separator + "SnipBackVirtual";
            File extMovieDir = service.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if(extMovieDir != null) {
                extMovieDir.getAbsolutePath();
            }

            File publicMovieDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            if (publicMovieDir != null) {
                publicMovieDir.getAbsolutePath();
            }

            File extPicDir = service.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (extPicDir != null) {
                extPicDir.getAbsolutePath();
            }

            File extDocsDir = service.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if (extDocsDir != null) {
                extDocsDir.getAbsolutePath();
            }

            File extDownloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (extDownloadsDir != null) {
                extDownloadsDir.getAbsolutePath();
            }

            // A null game or session id is looked up as 0. If no game is found, the method returns
            // without stopping the service or clearing isRunning.
            GameItem game = ((DBRepository) service.dbRepository.getValue()).getGameById(pendingSnip.getGameId() == null ? 0 : pendingSnip.getGameId());
            if (game == null) {
                return;
            }

            File file;
            // isLiveBroadcasting 2 selects the low-quality file and any other value the
            // full-quality one. This choice is made apart from which file passed the check in the
            // loop.
            if (game.isLiveBroadcasting() == 2) {
                file = new File(virtualDir,
                        pendingSnip.getLqFileName() != null ? pendingSnip.getLqFileName() : "");
            } else {
                file = new File(virtualDir,
                        pendingSnip.getFilename() != null ? pendingSnip.getFilename() : "");
            }

            SessionItem session = ((DBRepository) service.dbRepository.getValue()).getSessionById(pendingSnip.getSessionId() == null ? 0 : pendingSnip.getSessionId());
            // The transfer starts only if the chosen path exists, is not a directory, and the
            // session is found; otherwise the service stops.
            if (file.exists() && !file.isDirectory() && session != null) {
                // The receiver is registered under "lan_file_transfer_receiver" before the
                // transfer starts, so it is in place when a result is broadcast.
                AppHelpers.registerReceiver("lan_file_transfer_receiver", LocalBroadcastManager.getInstance(service), (BroadcastReceiver) service.resendReceiver.getValue());
                int companionMarker = NoopHelper.companionMarker;
                NoopHelper.logToDatabase(service, "LanControl: checkIfResendRequired", LogLevel.INFO, "Resending snip " + (game.isLiveBroadcasting() == 2 ? pendingSnip.getLqFileName() : pendingSnip.getFilename()));
                Log.d(service.logTag, "checkIfResendRequired: resending snip " + (game.isLiveBroadcasting() == 2 ? pendingSnip.getLqFileName() : pendingSnip.getFilename()));
                // The base URL is "http:/" followed by the stored lan_server, a colon and
                // lan_server_port. For example, server "host" with no stored port gives
                // "http:/host:8080".
                LanFileTransfer lanTransfer = new LanFileTransfer(service, "http:/" + ((SharedPreferences) service.sharedPrefs.getValue()).getString("lan_server", "") + ":" + ((SharedPreferences) service.sharedPrefs.getValue()).getInt("lan_server_port", 8080));
                // The snip is queued before resend is called, so it is already in the list when
                // any result for it is handled.
                service.queuedUploads.add(pendingSnip);
                lanTransfer.resend(file, pendingSnip, session, true);
            } else {
                ResendPendingLanService.isRunning = false;
                service.stopSelf();
            }
        } else {
            Log.d(service.logTag, "processPendingLanSnips: no pending snips found for game");
            try {
                LocalBroadcastManager.getInstance(service).unregisterReceiver((BroadcastReceiver) service.resendReceiver.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ResendPendingLanService.isRunning = false;
            service.stopSelf();
        }
    }

}

/*
 * Exports a statistics report to a PDF path and starts sharing it in the background, for one of
 * three hosts chosen by action. Action 0 serves StatReportDialog, 1 serves TennisStatOverlay, and
 * any other value serves StatReportPopup. Each branch builds
 * <dataDir>/statistics/<gameId>_<reportId>.pdf, creates the statistics folder when it is missing,
 * turns the host's loading indicator on and launches a coroutine on the IO dispatcher. The first
 * two branches give ReportPdfShareTask the label, path, activity, a follow-up coroutine and a
 * close callback. The third delegates to ShareTextLauncher.
 */
package app.overlay;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;


public final class PdfExportListener implements View.OnClickListener {
    /**
     * Selects the branch, and with it the type that payload is cast to. A payload of the wrong
     * type throws ClassCastException on click.
     */
    public final int action;
    /**
     * Session key from the caller, possibly null; it is logged and passed to the share task
     * unchanged.
     */
    public final String label;
    public final Object payload;
    public final int gameId;
    /**
     * Second number in the file name; BasketballStatsBindTask supplies its teamId here.
     */
    public final int reportId;

    public PdfExportListener(int gameId, int reportId, int action, Object dialog, String sessionKey) {
        this.action = action;
        this.label = sessionKey;
        this.payload = dialog;
        this.gameId = gameId;
        this.reportId = reportId;
    }

    @Override
    public final void onClick(View view) {
        String label = this.label;
        int reportId = this.reportId;
        int gameId = this.gameId;
        int n = action;
        // Serves as the 0 result of the parent-exists ternaries below.
        int n2 = 0;
        Object payLoad = payload;
        switch (n) {
            case 0: {
                StatReportDialog statReportDialog = (StatReportDialog) payLoad;
                // String.valueOf logs a null label as the text "null".
                Log.e("updateUI: ", String.valueOf(label));
                Context context = statReportDialog.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                String directory = (String.valueOf(context.getDataDir().getAbsolutePath()) + File.separator + "statistics");
                File moviesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                if (moviesDir != null) {
                    moviesDir.getAbsolutePath();
                }
                File publicMoviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (publicMoviesDir != null) {
                    publicMoviesDir.getAbsolutePath();
                }
                File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (picturesDir != null) {
                    picturesDir.getAbsolutePath();
                }
                File documentsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (documentsDir != null) {
                    documentsDir.getAbsolutePath();
                }
                File publicDownloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (publicDownloadsDir != null) {
                    publicDownloadsDir.getAbsolutePath();
                }
                // With gameId 12 and reportId 7 this yields <dataDir>/statistics/12_7.pdf. The
                // same ids always map to the same path.
                String path = directory + "/" + gameId + "_" + reportId + ".pdf";
                File file = new File(path);
                File parentFile = file.getParentFile();
                // Make sure the statistics folder exists before exporting
                if ((parentFile != null && parentFile.exists() ? 1 : n2) == 0) {
                    // mkdirs runs only when the parent folder is not on disk, and its boolean
                    // result is not checked.
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                }
                // Loading is switched on before the launch. LoadingResetTask, passed along below,
                // is what sets it back to false.
                statReportDialog.progressListener.setLoading(true);
                // A new CoroutineScope on Dispatchers.IO is created for each click and not kept,
                // so the job is not bound to the dialog. statReportDialog::dismiss is passed as
                // the close callback.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReportPdfShareTask(label, path, statReportDialog.activity, new LoadingResetTask(statReportDialog, null), statReportDialog::dismiss).share(continuation));
                return;
            }
            case 1: {
                // Same steps as case 0, using the overlay's activity. DismissPanelCoroutine and
                // hide replace LoadingResetTask and dismiss.
                TennisStatOverlay tennisStatOverlay = (TennisStatOverlay) payLoad;
                Context context = tennisStatOverlay.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                String directory = (String.valueOf(context.getDataDir().getAbsolutePath()) + File.separator + "statistics");
                File moviesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                if (moviesDir != null) {
                    moviesDir.getAbsolutePath();
                }
                File publicMoviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (publicMoviesDir != null) {
                    publicMoviesDir.getAbsolutePath();
                }
                File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (picturesDir != null) {
                    picturesDir.getAbsolutePath();
                }
                File documentsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (documentsDir != null) {
                    documentsDir.getAbsolutePath();
                }
                File publicDownloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (publicDownloadsDir != null) {
                    publicDownloadsDir.getAbsolutePath();
                }
                String path = directory + "/" + gameId + "_" + reportId + ".pdf";
                File file = new File(path);
                File parentFile = file.getParentFile();
                if ((parentFile != null && parentFile.exists() ? 1 : n2) == 0) {
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                }
                tennisStatOverlay.progressListener.setLoading(true);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReportPdfShareTask(label, path, tennisStatOverlay.activity, new DismissPanelCoroutine(tennisStatOverlay, null), tennisStatOverlay::hide).share(continuation));
                return;
            }
            default: {
                // Uses the popup's context instead of an activity, and builds the path exactly as
                // the other branches do.
                StatReportPopup statReportPopup = (StatReportPopup) payLoad;
                Context context = statReportPopup.context;
                Intrinsics.checkNotNullParameter(context, "context");
                String directory = (String.valueOf(context.getDataDir().getAbsolutePath()) + File.separator + "statistics");
                File moviesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                if (moviesDir != null) {
                    moviesDir.getAbsolutePath();
                }
                File publicMoviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (publicMoviesDir != null) {
                    publicMoviesDir.getAbsolutePath();
                }
                File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (picturesDir != null) {
                    picturesDir.getAbsolutePath();
                }
                File documentsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (documentsDir != null) {
                    documentsDir.getAbsolutePath();
                }
                File publicDownloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (publicDownloadsDir != null) {
                    publicDownloadsDir.getAbsolutePath();
                }
                String path = directory + "/" + gameId + "_" + reportId + ".pdf";
                File file = new File(path);
                File parentFile = file.getParentFile();
                if ((parentFile != null && parentFile.exists() ? 1 : n2) == 0) {
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                }
                // Loading is switched on before the launch here too, and the launcher captured by
                // the lambda receives the label, path and popup.
                statReportPopup.progressListener.setLoading(true);
                ShareTextLauncher launcher = new ShareTextLauncher(label, path, statReportPopup);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> launcher.share(continuation));
                return;
            }
        }
    }
}

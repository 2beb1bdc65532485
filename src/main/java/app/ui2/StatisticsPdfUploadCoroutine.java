/*
 * A coroutine body that copies a statistics PDF from a content URI into the app's private data
 * directory and uploads it. It does nothing unless the dashboard fragment has a selected game. The
 * game id names the file, and any existing file of that name is replaced. The upload starts only
 * when the stream was written successfully, and any throwable is rethrown unchanged to the
 * coroutine's caller.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.garlato.snipbackai.aws.AmazonUploader;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.utils.Utils;

import java.io.File;
import java.io.InputStream;

public final class StatisticsPdfUploadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GamesDashboardFragment fragment;
    public final Uri streamUri;

    public StatisticsPdfUploadCoroutine(GamesDashboardFragment gamesDashboardFragment, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = gamesDashboardFragment;
        this.streamUri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // A fresh copy is built for each start, keeping the same fragment and URI.
        return new StatisticsPdfUploadCoroutine(this.fragment, this.streamUri, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // With no suspension point, the whole copy and upload run inside this one call.
        return ((StatisticsPdfUploadCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            GamesDashboardFragment gamesDashboardFragment = this.fragment;
            // The selected game is read once, so a change during the copy does not affect the file
            // name.
            GameItem gameItem = gamesDashboardFragment.selectedGame;
            if (gameItem != null) {
                // The stream is opened before the target file is touched, so an unreadable URI
                // fails before any old PDF is deleted.
                InputStream openInputStream = gamesDashboardFragment.requireContext().getContentResolver().openInputStream(this.streamUri);
                Context requireContext = gamesDashboardFragment.requireContext();
                // The folder lies under the app's data directory, as <dataDir>/statistics.
                String statisticsPath = requireContext.getDataDir().getAbsolutePath() + File.separator
                        + "statistics";
                File externalFilesDir = requireContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                if (externalFilesDir != null) {
                    externalFilesDir.getAbsolutePath();
                }
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (externalStoragePublicDirectory != null) {
                    externalStoragePublicDirectory.getAbsolutePath();
                }
                File externalFilesDir3 = requireContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (externalFilesDir3 != null) {
                    externalFilesDir3.getAbsolutePath();
                }
                File externalFilesDir4 = requireContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (externalFilesDir4 != null) {
                    externalFilesDir4.getAbsolutePath();
                }
                File externalStoragePublicDirectory2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (externalStoragePublicDirectory2 != null) {
                    externalStoragePublicDirectory2.getAbsolutePath();
                }
                File file = new File(statisticsPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // For game id 57 the file is Statistics_57.pdf, so each game keeps one file, and a
                // later copy deletes and replaces it.
                String fileName = "Statistics_" + gameItem.getId() + ".pdf";
                File file2 = new File(file, fileName);
                if (file2.exists()) {
                    file2.delete();
                }
                Utils utils = Utils.INSTANCE;
                // A false result skips the upload.
                if (Utils.writeStreamToFile(file2, openInputStream)) {
                    Context requireContext3 = gamesDashboardFragment.requireContext();
                    new AmazonUploader(requireContext3).uploadStatisticsPdfFile(file2);
                }
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The original throwable propagates as it is, not wrapped, even when it is a checked
            // exception such as an IOException from opening the URI.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown. The
        // RuntimeException return type lets callers write throw, and the method never returns
        // normally.
        throw (T) thrown;
    }
}

/*
 * Takes the frame at time zero of a video, saves it as a JPEG named after the snip id, and uploads
 * it. A MediaMetadataRetriever opened on the video path supplies the frame. The file goes into the
 * PreviewTiles folder under the app data directory and is handed to AmazonUploader only after it
 * has been written and closed. Ordinary exceptions are logged and swallowed, and the retriever is
 * released in every outcome of the inner try.
 */
package app.download2;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Log;

import com.garlato.snipbackai.aws.AmazonUploader;
import com.garlato.snipbackai.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;

public final class SnipUploadPreparer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $videoPath;
    public final Context $context;
    public final String $snipId;

    public SnipUploadPreparer(String videoPath, Context context, String snipId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$videoPath = videoPath;
        this.$context = context;
        this.$snipId = snipId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SnipUploadPreparer(this.$videoPath, this.$context, this.$snipId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SnipUploadPreparer) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // Created outside the inner try so the finally block can release it whatever happens
            // afterwards.
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // A missing or unreadable path throws here. The inner catch logs it, and the
                // retriever is still released.
                mediaMetadataRetriever.setDataSource(this.$videoPath);
                Context context = this.$context;
                // Stays false unless the JPEG is written, and this decides between uploading and
                // logging the failure.
                boolean compressed = false;
                String dataPath = context.getDataDir().getAbsolutePath();
                String separator = File.separator;
                // Only the preview tiles path is used below.
                new StringBuilder().append(dataPath).append(separator).append("SnipBackVirtual");
                new StringBuilder().append(dataPath).append(separator).append("SnipBackDownloads");
                String previewTilesPath = dataPath + separator + "PreviewTiles";
                new StringBuilder().append(dataPath).append(separator).append("statistics");
                new StringBuilder().append(dataPath).append(separator).append("VideoThumbnails");
                File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                String moviesPath = (externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + separator
                        + "Snipback";
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                String publicMoviesPath = (externalStoragePublicDirectory != null
                        ? externalStoragePublicDirectory.getAbsolutePath() : null) + separator + "Snipback";
                File externalFilesDir2 = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                new StringBuilder().append(externalFilesDir2 != null ? externalFilesDir2.getAbsolutePath() : null)
                        .append(separator).append("captures");
                File externalFilesDir3 = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                new StringBuilder().append(externalFilesDir3 != null ? externalFilesDir3.getAbsolutePath() : null)
                        .append(separator).append("statistics");
                File externalStoragePublicDirectory2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (externalStoragePublicDirectory2 != null) {
                    externalStoragePublicDirectory2.getAbsolutePath();
                }
                new StringBuilder().append(moviesPath).append(separator).append("shares");
                new StringBuilder().append(publicMoviesPath).append(separator).append("shares");
                new StringBuilder().append(moviesPath).append(separator).append("SnipBackDownloads");
                // For snip id abc the target is <dataDir>/PreviewTiles/abc.jpg. The folder is not
                // created here, so if it is missing, FileOutputStream throws and the catch logs
                // it.
                File file = new File(previewTilesPath, this.$snipId + ".jpg");
                // The time is in microseconds. A null result, when no frame can be produced,
                // leaves compressed false.
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime((long) 0);
                if (frameAtTime != null) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // compress reports whether encoding succeeded, and that result gates the
                        // upload.
                        compressed = frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
                if (compressed) {
                    // This runs after the try-with-resources has closed the stream, so the
                    // uploader gets the complete file.
                    new AmazonUploader(this.$context).uploadFirstSnipFrame(this.$snipId, file);
                } else {
                    Log.d(Utils.TAG, "prepareSnipAndUpload: creating first image failed");
                }
            } catch (Exception e) {
                Log.d(Utils.TAG, "prepareSnipAndUpload: creating first image " + e.getMessage(), e);
            } finally {
                mediaMetadataRetriever.release();
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

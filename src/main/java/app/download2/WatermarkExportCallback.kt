/*
 * Listens to an MP4 export and reports on it through local broadcasts. Progress is rebroadcast on
 * the shared intent only when the whole percent changes, and the shared IntRef tracks the last
 * percent sent. On completion it creates a MediaStore video entry under the Movies Snipback shares
 * folder and copies the file at sourcePath into it. It then requests a media scan and broadcasts
 * the new content uri. The owner's onFinished runs on failure, on a missing uri and on success.
 */
package app.download2

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import com.daasuu.mp4compose.composer.Mp4Composer.Listener as ExportListener
import app.log.LogLevel
import app.stats.OperationResult
import app.stats.ProcessingStage
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

internal class WatermarkExportCallback(
    private val owner: VideoProcessor,
    private val lastPercent: Ref.IntRef,
    private val progressIntent: Intent,
    private val context: Context,
    private val sourcePath: String,
    private val sharePath: String,
) : ExportListener {

    override fun onStart() {}

    override fun onFailed(e: Exception) {
        // Broadcasts sharePath on the share action, then notifies the owner and logs the error
        // message.
        val intent = Intent("share_action_receiver")
        intent.putExtra("share_file_path", Uri.parse(sharePath))
        intent.putExtra("video_action_status", OperationResult.SUCCESS)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        owner.callback?.onFinished()
        NoopHelper.logToDatabase(
            context,
            "trimToTime",
            LogLevel.INFO,
            "trimming with watermarking failed, " + e.message
        )
    }

    override fun onProgress(progress: Double) {
        // Example: progress 0.257 gives 25, and a later 0.259 also gives 25, so nothing is sent.
        val pct = (100 * progress).toInt()
        Log.d(owner.logTag, "onProgress: $pct")
        if (pct != lastPercent.element) {
            lastPercent.element = pct
            // The extra keeps the fraction, such as 25.7, while the check uses the truncated 25.
            progressIntent.putExtra("progress", (progress.toFloat() * 100))
            progressIntent.putExtra("current_process", ProcessingStage.WATER_MARKING.code)
            LocalBroadcastManager.getInstance(context).sendBroadcast(progressIntent)
        }
    }

    /**
     * An IOException from opening or copying the source file propagates to the caller, so no share
     * broadcast is sent and onFinished is not called.
     */
    @Throws(IOException::class)
    override fun onCompleted() {
        Log.d(owner.logTag, "onProgress: onCompleted")
        val values = ContentValues()
        // The entry's display name is the source file's own name, trimmed.
        val name = File(sourcePath).name
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name.trim())
        values.put(
            MediaStore.MediaColumns.MIME_TYPE,
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4")
        )
        values.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_MOVIES + File.separator + "Snipback" + File.separator + "shares"
        )

        val contentResolver = context.contentResolver
        // On a null uri nothing is copied; a failure broadcast is sent and onFinished still runs.
        val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            Log.d(owner.logTag, "Failed to create MediaStore record.")
            val failIntent = Intent("share_action_receiver")
            failIntent.putExtra("video_action_status", OperationResult.FAILED)
            LocalBroadcastManager.getInstance(context).sendBroadcast(failIntent)
            owner.callback?.onFinished()
            return
        }
        // Copies in 1 MiB chunks; if openOutputStream returns null, the loop still reads the file
        // but writes nothing.
        BufferedInputStream(FileInputStream(sourcePath)).use { bis ->
        contentResolver.openOutputStream(uri).use { os ->
            val buf = ByteArray(1024 * 1024)
            var bytesRead: Int
            // read returns -1 at end of file, and each pass writes only bytesRead bytes, so a
            // short final chunk is not padded.
            while (bis.read(buf).also { bytesRead = it } != -1) {
                os?.write(buf, 0, bytesRead)
            }
            os?.flush()
            os?.close()
            bis.close()
        }
        }

        val shareIntent = Intent("share_action_receiver")
        // Carries the content uri of the new entry rather than a file path.
        shareIntent.putExtra("share_file_path", uri)
        // Scans sourcePath rather than the new MediaStore entry, with no completion listener.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(sourcePath),
            arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4")),
            null
        )
        shareIntent.putExtra("video_action_status", OperationResult.SUCCESS)
        // Sent after the copy, so receivers get a uri whose content is already written.
        LocalBroadcastManager.getInstance(context).sendBroadcast(shareIntent)
        owner.callback?.onFinished()
        NoopHelper.logToDatabase(
            context,
            "trimToTime",
            LogLevel.INFO,
            "trimming completed"
        )
    }
}

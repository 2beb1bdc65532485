/*
 * Mp4Composer listener for one watermarking job. While the job runs it broadcasts percent progress
 * tagged with the watermarking stage code. On completion it copies the video into a MediaStore
 * record under Movies/Snipback/shares and drops the job from VideoProcessor.progressList. It can
 * also broadcast a share action and then notifies the processor's callback. The Ref holders,
 * buffer and Intent come from the caller, so progress and byte counts written here stay visible to
 * it. On failure the job is logged, removed from the list and reported through callback.onFailure.
 */
package app.download2

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import com.daasuu.mp4compose.composer.Mp4Composer.Listener as ProgressListener
import app.stats.LogCategory
import app.stats.OperationResult
import app.stats.ProcessingStage
import java.io.File
import java.io.FileInputStream
import kotlin.jvm.internal.Ref

/**
 * progress holds the last broadcast percent, bytesRead holds the size of the latest read chunk,
 * and bytesWritten holds the running total copied.
 */
internal class WatermarkProgressListener(
    private val videoProcessor: VideoProcessor,
    private val progress: Ref.FloatRef,
    private val progressIntent: Intent,
    private val context: Context,
    private val filePath: String,
    private val contentResolver: ContentResolver,
    private val videoFile: File,
    private val buffer: ByteArray,
    private val bytesWritten: Ref.FloatRef,
    private val bytesRead: Ref.IntRef,
    private val isShared: Boolean,
    private val currentProcess: String,
    private val gameName: String,
) : ProgressListener {

    override fun onStart() {
        // nothing
    }

    override fun onFailed(e: java.lang.Exception) {
        Log.d(videoProcessor.logTag, "onFailed: watermarking failed", e)
        NoopHelper.logToDatabase(
            context, "downloadFile: Watermarking", LogCategory.INFO, "watermarking failed, ${e.message}"
        )
        // Entries are matched by comparing their id with currentProcess parsed as an integer.
        VideoProcessor.progressList.removeIf { it.id == currentProcess.toIntOrNull() }
        videoProcessor.callback?.onFailure()
    }

    override fun onProgress(value: Double) {
        Log.d(videoProcessor.logTag, "onProgress: $value")
        // The composer reports a fraction, so 0.4537 becomes 45.37 percent.
        val progValue = value.toFloat() * 100

        // Broadcasts are throttled to whole-percent steps: going from 45.37 to 45.9 sends nothing,
        // while 46.01 is sent. Above 98 every update is sent.
        if (progValue.toInt() != progress.element.toInt() || progValue > 98) {
            // Storing the value in the shared Ref makes it the baseline for the next comparison.
            progress.element = progValue
            progressIntent.putExtra("progress", progress.element)
            progressIntent.putExtra(
                "current_process",
                ProcessingStage.WATER_MARKING.code

            )
            LocalBroadcastManager.getInstance(context).sendBroadcast(progressIntent)
        }
    }

    override fun onCompleted() {
        Log.d(videoProcessor.logTag, "onProgress: onCompleted")
        // Completion always reports a full 100, even if the last onProgress ended below it.
        progressIntent.putExtra("progress", 100.0f)
        progressIntent.putExtra(
            "current_process",
            ProcessingStage.WATER_MARKING.code
        )
        LocalBroadcastManager.getInstance(context).sendBroadcast(progressIntent)
        // write file to shared location

        Log.e(videoProcessor.logTag, "onCompleted: file path$filePath")

        val values: ContentValues = ContentValues()
        val file = File(filePath)
        val fileName = file.name
        values.put(
            MediaStore.Video.Media.DISPLAY_NAME,
            fileName.trim()
        )

        // The extension is looked up in MimeTypeMap, so the record gets the MIME type registered
        // for mp4.
        val mime = "mp4"

        values.put(MediaStore.Video.Media.MIME_TYPE,
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(mime))
        values.put(MediaStore.Video.Media.RELATIVE_PATH,
            Environment.DIRECTORY_MOVIES + File.separator + "Snipback" + File.separator + "shares")

        Log.e(videoProcessor.logTag,
            "onCompleted: RELATIVE_PATH ${Environment.DIRECTORY_MOVIES + File.separator + "Snipback" + File.separator + "shares"}")

        // insert returns null when the MediaStore record cannot be created.
        val insertedUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        val callback = videoProcessor.callback

        // Execution continues after onFailure: the copy below is skipped through insertedUri?.let,
        // but onFinished at the end still runs.
        if (insertedUri == null) {
            Log.d(videoProcessor.logTag, "Failed to create MediaStore record.")
            callback?.onFailure()
        }

        // The bytes come from videoFile, while filePath only supplies the display name and the
        // path to scan.
        FileInputStream(videoFile).use { fis ->
        insertedUri?.let {
            // openOutputStream may return null. The writes use ?. so in that case the loop still
            // reads the whole file but writes nothing.
            val insertedFile = contentResolver.openOutputStream(it)
            insertedFile.use { output ->
                while (fis.read(buffer).also { bytesRead.element = it } != -1) {
                    bytesWritten.element += bytesRead.element.toFloat()
                    output?.write(buffer, 0, bytesRead.element)
                }
                output?.flush()
                output?.close()
                fis.close()
                // On this path the job is dropped from progressList only after the copy has
                // finished.
                VideoProcessor.progressList.removeIf { it.id == currentProcess.toIntOrNull() }

                // The share broadcast goes out only when isShared is false. It carries the new
                // MediaStore Uri as share_file_path and marks the result as SUCCESS.
                if (!isShared) {
                    val intentShare = Intent("share_action_receiver")
                    intentShare.putExtra("game_name_extra", gameName)
                    intentShare.putExtra("share_file_path", insertedUri)
                    intentShare.putExtra("isShare", true)
                    // The scan targets the filePath on disk, not the inserted record, and passes
                    // no completion callback.
                    MediaScannerConnection.scanFile(
                        context, arrayOf(filePath),
                        arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(mime)),
                        null
                    )

                    intentShare.putExtra("video_action_status", OperationResult.SUCCESS)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intentShare)
                }
            }
        }
        }
        // This runs whether or not the MediaStore insert succeeded.
        callback?.onFinished()
        NoopHelper.logToDatabase(context, "downloadFile", LogCategory.INFO, "watermarking completed")
    }
}

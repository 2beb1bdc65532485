/*
 * Turns an FFmpeg exit code into the final move of the produced file plus status reporting. Both
 * paths are read from their Ref holders only when apply runs, so values assigned to them after
 * construction are the ones used. Each branch calls the matching manager.callback method,
 * broadcasts intent with a video_action_status extra and clears the shared
 * VideoProcessor.downloadInProgress flag. Only exit code 0 touches files.
 */
package app.download2

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.stats.OperationResult
import java.io.File
import kotlin.jvm.internal.Ref
import com.arthenica.mobileffmpeg.ExecuteCallback

/**
 * Handles the stream command's result. On success it moves the produced file to its destination
 * and scans the moved file.
 */
class DownloadStreamCallback(
    private val outputPath: Ref.ObjectRef<String>,
    private val destinationPath: Ref.ObjectRef<String>,
    private val startTime: Long,
    private val manager: VideoProcessor,
    private val intent: Intent,
    private val context: Context,
    private val destinationDir: File
) : ExecuteCallback {
    override fun apply(result: Long, eExitCode: Int) {
        val callback = manager.callback
        // 0: completed, 255: cancelled, anything else: failed
        when (eExitCode) {
            0 -> {
                val inputFile = File(outputPath.element)
                val destPath = destinationPath.element
                val outputFile = File(destPath)
                try {
                    // With overwrite set to true, an existing destination is replaced. If the
                    // source is missing or the copy fails, an exception is thrown, the source is
                    // kept, and failure is reported instead.
                    inputFile.copyTo(outputFile, true, DEFAULT_BUFFER_SIZE)
                } catch (e: Exception) {
                    Log.e("downloadStream", "downloadStream: copy failed", e)
                    callback?.onFailure()
                    intent.putExtra("video_action_status", OperationResult.FAILED)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    VideoProcessor.downloadInProgress = false
                    return
                }
                // The source is deleted only after a successful copy, so copy-then-delete acts as
                // a move.
                inputFile.delete()
                val endTime = System.currentTimeMillis()
                // This is elapsed wall time in milliseconds; for example, startTime 1000 and
                // endTime 4500 give 3500.
                val timeTaken = endTime - startTime
                Log.d("downloadStream", "downloadStream: time taken = $timeTaken")
                // The success broadcast goes out before the media scan is requested.
                callback?.onSuccess()
                intent.putExtra("video_action_status", OperationResult.SUCCESS)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                // This scans the copied file itself.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(outputFile.absolutePath),
                    arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4")),
                    null
                )
                VideoProcessor.downloadInProgress = false
            }
            // Cancel and failure leave both the produced file and the destination untouched.
            255 -> {
                val endTime = System.currentTimeMillis()
                val timeTaken = endTime - startTime
                Log.d("downloadStream", "downloadStream: time taken = $timeTaken")
                callback?.onCanceled()
                intent.putExtra("video_action_status", OperationResult.CANCELED)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                VideoProcessor.downloadInProgress = false
            }
            else -> {
                val endTime = System.currentTimeMillis()
                val timeTaken = endTime - startTime
                Log.d("downloadStream", "downloadStream: time taken = $timeTaken")
                callback?.onFailure()
                intent.putExtra("video_action_status", OperationResult.FAILED)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                VideoProcessor.downloadInProgress = false
            }
        }
    }
}

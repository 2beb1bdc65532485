/*
 * Receives the exit code of an asynchronous FFmpeg run that wrote a video to outputPath and turns
 * it into a shared video entry. On exit code 0 the file is copied into a new MediaStore video
 * record under Movies, the temporary file is deleted, and success is reported. Other codes report
 * a cancel or a failure and delete the temporary file. Every path reports through manager.callback
 * and a local broadcast of intent with a video_action_status extra, and bookmarkTimes is removed
 * from the shared VideoProcessor.bookmarksInProgress collection on each outcome.
 */
package app.download2

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.listeners.ActionCallback
import app.stats.LogCategory
import app.stats.OperationResult
import com.garlato.snipbackai.data.BookmarkPlaylistInfoItem
import java.io.File
import java.io.FileInputStream
import kotlin.jvm.internal.Ref
import com.arthenica.mobileffmpeg.ExecuteCallback

class BookmarkShareCallback(
    private val manager: VideoProcessor,
    private val intent: Intent,
    private val context: Context,
    private val bookmarkTimes: BookmarkPlaylistInfoItem,
    private val paths: CaptureFolder,
    private val outputPath: String,
    private val done: Ref.BooleanRef
) : ExecuteCallback {
    /**
     * Only eExitCode picks the branch; result is not read.
     */
    override fun apply(result: Long, eExitCode: Int) {
        val callback = manager.callback
        // 0: completed, 255: cancelled, anything else: failed
        when (eExitCode) {
            0 -> {
                VideoProcessor.bookmarksInProgress.remove(bookmarkTimes)
                val separator = File.separator
                // Example with paths.path "/root/shares/trip" and outputPath ending in
                // "shares/clip.mp4": sharesFolder is "clip.mp4", the joined path
                // "/root/shares/trip/clip.mp4" is cut to "trip/clip.mp4", and the name becomes
                // "trip-clip.mp4". If "shares/" is absent, substringAfter keeps the whole string,
                // so every slash turns into a dash.
                val sharesFolder = outputPath.substringAfter("shares$separator")
                val fileName = (paths.path + separator + sharesFolder)
                    .substringAfter("shares$separator")
                    .replace("/", "-")
                val resolver = context.contentResolver
                // done is read right after this call, which is given an ActionCallback wrapping
                // done. If done is already true here, the insert and copy are skipped entirely.
                manager.removeEntryFromMediaStoreIfExists(context, fileName, ActionCallback(done, 13))
                if (!done.element) {
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName.trim().toString())
                    values.put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4")
                    )
                    values.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES + "/Snipback/shares"
                    )
                    // The record is placed in the external video collection with the name, MIME
                    // type and relative path set above. A null result means no record exists to
                    // write into.
                    val insertedUri =
                        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                    // This resets done and downloadInProgress and reports failure before returning.
                    if (insertedUri == null) {
                        Log.d(manager.logTag, "Failed to create MediaStore record.")
                        callback?.onFailure()
                        intent.putExtra("video_action_status", OperationResult.FAILED)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        done.element = true
                        VideoProcessor.downloadInProgress = false
                        return
                    }

                    // The URI is stored before copying, so the failure broadcast from the copy's
                    // catch block also carries it.
                    intent.putExtra("share_file_path", insertedUri)
                    // The buffer is 2 * 1024 * 1024 = 2,097,152 bytes per read.
                    val CHUNK_SIZE = 2 * 1024 * 1024
                    val outStream = resolver.openOutputStream(insertedUri)
                    try {
                        outStream.use { fos ->
                            val bytes = ByteArray(CHUNK_SIZE)
                            FileInputStream(File(outputPath)).use { fileInputStream ->
                                var bytesRead: Int
                                // read returns the byte count, or -1 at end of file. Only the
                                // filled part of the buffer is written.
                                while ((fileInputStream.read(bytes).also { bytesRead = it }) != -1) {
                                    if (fos != null) {
                                        fos.write(bytes, 0, bytesRead)
                                    }
                                }
                            }
                            fos?.flush()
                            fos?.close()
                            // The temporary file is deleted only after the full copy and flush. If
                            // the copy throws, it stays on disk.
                            File(outputPath).delete()
                        }
                    } catch (e: Exception) {
                        Log.d(manager.logTag, "shareBookmark: copy failed", e)
                        callback?.onFailure()
                        intent.putExtra("video_action_status", OperationResult.FAILED)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        // In Kotlin the finally block runs before this return takes effect. done
                        // and downloadInProgress are therefore cleared whether the copy succeeds
                        // or fails, while the completion log below runs only without an exception.
                        return
                    } finally {
                        done.element = true
                        VideoProcessor.downloadInProgress = false
                    }
                    NoopHelper.logToDatabase(
                        context,
                        "shareBookmark",
                        LogCategory.INFO,
                        "share bookmark completed"
                    )
                } else {
                    // When done was already set, no record is created and the temporary file is
                    // left in place, yet success is still reported below.
                    VideoProcessor.downloadInProgress = false
                }
                // This is reached both after a successful copy and when done was already true.
                callback?.onSuccess()
                intent.putExtra("video_action_status", OperationResult.SUCCESS)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                Log.d(manager.logTag, "shareBookmark: share intent sent")
            }
            255 -> {
                callback?.onCanceled()
                intent.putExtra("video_action_status", OperationResult.CANCELED)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                VideoProcessor.bookmarksInProgress.remove(bookmarkTimes)
                // A cancelled run removes any partial output at outputPath.
                File(outputPath).delete()
                done.element = true
                VideoProcessor.downloadInProgress = false
                NoopHelper.logToDatabase(
                    context,
                    "shareBookmark",
                    LogCategory.INFO,
                    "share bookmark cancelled"
                )
            }
            else -> {
                // This mirrors the cancel branch but reports FAILED and logs a different message.
                callback?.onFailure()
                intent.putExtra("video_action_status", OperationResult.FAILED)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                VideoProcessor.bookmarksInProgress.remove(bookmarkTimes)
                File(outputPath).delete()
                done.element = true
                VideoProcessor.downloadInProgress = false
                NoopHelper.logToDatabase(
                    context,
                    "shareBookmark",
                    LogCategory.INFO,
                    "share bookmark failed"
                )
            }
        }
    }
}

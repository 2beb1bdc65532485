/*
 * Runs a download job from its extras, either through FFmpeg or through
 * VideoProcessor.downloadFile. With no "outputPath" extra, it creates <dataDir>/SnipBackDownloads
 * and <external Movies>/Snipback/SnipBackDownloads, then builds an FFmpeg command that either
 * copies the whole stream or cuts the bookmarked parts into the first folder. It starts that
 * command asynchronously and hands DownloadStreamCallback both the working path and the
 * destination path in the second folder. Progress is broadcast locally from FFmpeg's statistics.
 * With "outputPath" present, the file goes straight to
 * <dataDir>/SnipBackDownloads/<outputPath>.mp4.
 */
package app.upload

import android.app.job.JobParameters
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment.DIRECTORY_DOCUMENTS
import android.os.Environment.DIRECTORY_DOWNLOADS
import android.os.Environment.DIRECTORY_MOVIES
import android.os.Environment.DIRECTORY_PICTURES
import android.os.Environment.getExternalStoragePublicDirectory
import android.os.PersistableBundle
import android.util.Log
import app.callbacks.ImageLoadCallback
import app.download2.DownloadStreamCallback
import app.download2.VideoProcessor
import app.stats.ProcessingStage
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.garlato.snipbackai.data.BookmarkPlaylistInfoItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlato.snipbackai.services.DownloadService
import java.io.File
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

// Reads the job extras and either copies/trims the stream with FFmpeg into the
// SnipBack download folders or, when an output name is given, downloads it directly.
internal suspend fun DownloadService.runDownloadJob(params: JobParameters, done: ImageLoadCallback): Unit {
    Log.d(logTag, "onStartJob: download triggered")
    val extras: PersistableBundle = params.extras
    // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
    // BookmarkPlaylistInfoItem objects rather than maps.
    val typeToken: Type = object : TypeToken<List<BookmarkPlaylistInfoItem>>() {}.type
    val streamUrl = extras.getString("streamUrl")
    val gameName = extras.getString("gameName")
    val duration = extras.getLong("maxDuration")
    val albumRef = extras.getString("outputPath")
    extras.getBoolean("isUploadedSession")
    // Gson returns null for a null JSON string, so a missing "bookmarkTimes" extra gives a null
    // list.
    val listBookmark = Gson().fromJson<List<BookmarkPlaylistInfoItem>>(extras.getString("bookmarkTimes"), typeToken)

    // If either extra is missing, the job finishes with wantsReschedule false, so the scheduler
    // does not retry it.
    if (streamUrl != null &&
        gameName != null
    ) {
        // A given "outputPath" extra is treated as a bare file name and selects the direct
        // download branch below.
        if (albumRef == null) {
            val videoProcessor = VideoProcessor(done)
            val intent = this.applicationContext
            // The shared VideoProcessor flag is set before FFmpeg starts.
            VideoProcessor.downloadInProgress = true
            // Without bookmarks the whole stream is copied, otherwise only the bookmarked parts are cut out
            val fileCount = listBookmark == null
            // intent2 is handed to the callback, while intent4 is filled and resent for every
            // statistics update.
            val intent2: Intent = Intent("video_action_receiver")
            val intent4 = Intent("video_download_progress_receiver")
            val internalStorageRootPath = intent.dataDir.absolutePath
            val internalFolderName = "SnipBackDownloads"


            // FFmpeg writes here, for example <dataDir>/SnipBackDownloads.
            val dateFormat = String.format("%s%s%s", internalStorageRootPath, File.separator, internalFolderName)
            intent.getExternalFilesDir(DIRECTORY_MOVIES)?.absolutePath
            getExternalStoragePublicDirectory(DIRECTORY_MOVIES)?.absolutePath
            intent.getExternalFilesDir(DIRECTORY_PICTURES)?.absolutePath
            intent.getExternalFilesDir(DIRECTORY_DOCUMENTS)?.absolutePath
            getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS)?.absolutePath
            val dir = File(dateFormat)

            intent.dataDir.absolutePath
            val listener = intent.getExternalFilesDir(DIRECTORY_MOVIES)
            val showProgress = String.format("%s%s%s", listener?.absolutePath,            File.separator, "Snipback")
            getExternalStoragePublicDirectory(DIRECTORY_MOVIES)?.absolutePath
            intent.getExternalFilesDir(DIRECTORY_PICTURES)?.absolutePath
            intent.getExternalFilesDir(DIRECTORY_DOCUMENTS)?.absolutePath
            getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS)?.absolutePath
            // This gives <external Movies>/Snipback/SnipBackDownloads, the folder for the
            // destination path.
            val album = String.format("%s%s%s", showProgress,            File.separator, internalFolderName)
            val fileRef = File(album)
            // Ref.ObjectRef boxes let the callback hold the same path values that the branches
            // below fill in.
            val outputPath = Ref.ObjectRef<String>()
            outputPath.element = ""
            val destination = Ref.ObjectRef<String>()
            destination.element = ""

            // mkdirs also creates missing parents, so both folders exist before FFmpeg or the
            // callback touch them.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            if (!fileRef.exists()) {
                fileRef.mkdirs()
            }
            Log.d("downloadStream", "downloadStream: output location = ${dir.absolutePath}")

            // The file name is inserted unquoted into the command string, so spaces are replaced,
            // for example "Cup Final" becomes "Cup_Final".
            val outputFilename = gameName.replace(
                ' ', '_'
            )
            // "-c copy" remuxes without re-encoding. Both trim cases re-encode at CRF 18, and the
            // non-m3u8 case adds "-preset ultrafast". "-y" overwrites an existing file.
            val command: String = if (fileCount) {
                "-hide_banner -loglevel error -i " + streamUrl +
                        " -c copy -y " + dir.absolutePath + File.separator + outputFilename + ".mp4"
            } else if (streamUrl.endsWith(".m3u8")) {
                val filterGraph = VideoProcessor.buildTrimFilter(listBookmark!! as ArrayList<BookmarkPlaylistInfoItem>, duration)
                "-hide_banner -i " + streamUrl +
                        " -filter_complex " + filterGraph + " -crf 18 -y " + dir.absolutePath + File.separator + outputFilename + "_bookmarks.mp4"
            } else {
                val filterGraph = VideoProcessor.buildTrimFilter(listBookmark!! as ArrayList<BookmarkPlaylistInfoItem>, duration)
                "-hide_banner -i " + streamUrl +
                        " -filter_complex " + filterGraph + " -crf 18 -preset ultrafast -y " + dir.absolutePath + File.separator + outputFilename + "_bookmarks.mp4"
            }
            // These paths must match the file named in the command. For example, "Cup Final" with
            // bookmarks gives <dir>/Cup_Final_bookmarks.mp4 as the output and
            // <fileRef>/Cup_Final_bookmarks.mp4 as the destination.
            if (fileCount) {
                val baseOnly = ("${dir.absolutePath}${File.separator}$outputFilename.mp4")
                outputPath.element = baseOnly
                destination.element = ("${fileRef.absolutePath}${File.separator}$outputFilename.mp4")
            } else {
                val cut = "${dir.absolutePath}${File.separator}$outputFilename"
                outputPath.element = (cut + "_bookmarks.mp4")
                val bookmarkOnly = "${fileRef.absolutePath}${File.separator}$outputFilename"
                destination.element = (bookmarkOnly + "_bookmarks.mp4")
            }

            // The start time is passed to the callback with the paths.
            val startTime = System.currentTimeMillis()
            Log.d(videoProcessor.logTag, "downloadStream: cmd = $command")
            // MediaPlayer.create returns null if the source cannot be opened, which gives 0.
            // Otherwise the duration in milliseconds is read and the player released at once.
            // FFmpeg's statistics time is also in milliseconds, so 30000 of 120000 reports 25.
            val frameCount = MediaPlayer.create(intent, Uri.parse(streamUrl))?.let { player -> player.duration.also { player.release() } } ?: 0
            // ffmpeg's statistics give the time reached; its share of the stream's duration is
            // broadcast as the download progress.
            Config.enableStatisticsCallback { stats ->
                intent4.putExtra("progress", stats.time * 100f / frameCount)
                // The stage code lets receivers tell download progress apart from other processing
                // stages.
                intent4.putExtra("current_process", ProcessingStage.DOWNLOADING.code)
                LocalBroadcastManager.getInstance(intent).sendBroadcast(intent4)
            }
            val callback = DownloadStreamCallback(
                outputPath,
                destination,
                startTime,
                videoProcessor,
                intent2,
                intent,
                fileRef
            )
            // executeAsync returns at once; completion is left to DownloadStreamCallback, and this
            // function does not call jobFinished on this path.
            FFmpeg.executeAsync(command, callback)
        } else {
            // The direct download reuses the same internal folder name as the FFmpeg branch.
            val internalStorageRootPath = dataDir.absolutePath
            val internalFolderName = "SnipBackDownloads"


            val internalFolderPath = String.format("%s%s%s", internalStorageRootPath, File.separator, internalFolderName)
            getExternalFilesDir(DIRECTORY_MOVIES)?.absolutePath
            getExternalStoragePublicDirectory(DIRECTORY_MOVIES)?.absolutePath
            getExternalFilesDir(DIRECTORY_PICTURES)?.absolutePath
            getExternalFilesDir(DIRECTORY_DOCUMENTS)?.absolutePath
            getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS)?.absolutePath
            val videoProcessor1 = VideoProcessor(done)
            val videoRef1 = this.applicationContext
            // For example, "clip1" gives <dataDir>/SnipBackDownloads/clip1.mp4.
            val internalPathValue = String.format("%s%s%s%s", internalFolderPath, File.separator, albumRef, ".mp4")
            videoProcessor1.downloadFile(
                videoRef1,
                streamUrl,
                internalPathValue,
                gameName,
                true,
                true
            )
        }
    } else {
        this.jobFinished(params, false)
    }
}

/*
 * Downloads remote videos and snips into the app's internal working folder, then trims, merges or
 * watermarks them with FFmpeg and Mp4Composer before they reach MediaStore or the share flow.
 * Progress and results go to the UI as LocalBroadcastManager intents and through the optional
 * ImageLoadCallback. The companion's fields are static, so progressList, downloadInProgress and
 * bookmarksInProgress are shared by every instance. getThumbnails fills commandQueue with one
 * FFmpeg command per frame, and finishCapture and processQueue take commands off its head.
 * downloadFile and downloadSnipsAndMerge first look the target name up in MediaStore, and they
 * return early if the renamed flag handed to that lookup's callback is set when it finishes.
 */
package app.download2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.content.ContentUris
import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.webkit.MimeTypeMap

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.ui.TimeSelectionLambda
import app.ui.listeners.DispatchCallback
import app.download.MergeProgressReporter
import app.stats.LogCategory
import app.stats.OperationResult
import app.analytics.NoopHelper
import app.callbacks.ImageLoadCallback

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.daasuu.mp4compose.FillMode
import com.daasuu.mp4compose.composer.Mp4Composer
import com.daasuu.mp4compose.filter.GlFilterGroup
import com.daasuu.mp4compose.filter.GlWatermarkFilter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BookmarkPlaylistInfoItem
import com.garlato.snipbackai.data.DownloadSnipInfo
import com.garlato.snipbackai.room.DBRepository

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.InputStream
import java.io.PrintWriter
import java.math.RoundingMode
import java.net.URL
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * callback gets onSuccess or onFailure when a capture, download or snip check ends; it may be
 * null, and every call site uses a safe call.
 */
class VideoProcessor(val callback: ImageLoadCallback?) {
    companion object {
        /**
         * Holds one ProgressBarData per numeric session id being downloaded by downloadFile;
         * example downloads broadcast the average of all entries, and an entry is removed once its
         * file is copied into MediaStore.
         */
        @JvmField val progressList = arrayListOf<ProgressBarData>()
        /**
         * Set to true when downloadFile, downloadSnipsAndMerge, shareBookmark or
         * exportWatermarkedClip starts; downloadFile and downloadSnipsAndMerge set it back to
         * false on their own exit paths.
         */
        @JvmField var downloadInProgress = false
        /** Bookmarks whose share is running; BookmarkShareCallback removes each when its share ends. */
        @JvmField val bookmarksInProgress = HashSet<BookmarkPlaylistInfoItem>()
        /**
         * Builds the body of an FFmpeg filter graph that cuts each item's start..end range (in ms)
         * out of input 0's video and audio and resets timestamps to zero, labelling the parts
         * vpartN and apartN. With two or more items the parts are concatenated in list order into
         * [outv][outa]; with one item vpart0 and apart0 are mapped directly. The result ends with
         * -map options, so the caller must place it where FFmpeg expects the graph followed by
         * maps. Example: (1500..4000) and (10000..12000) give trim=1.5:4 and trim=10:12, then
         * concat=n=2.
         */
        fun buildTrimFilter(
            timeList: ArrayList<BookmarkPlaylistInfoItem>, sessionDuration: Long
        ): String {
            val cmdBuilder = StringBuilder()

            // Despite the names, downFormat rounds UP and is used for end times, while upFormat
            // rounds DOWN and is used for start times, so each cut only widens to the next tenth
            // of a second. Example: start 1234 ms gives 1.2 and end 5678 ms gives 5.7.
            val downFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT))
            val upFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT))
            downFormat.roundingMode = RoundingMode.UP;
            upFormat.roundingMode = RoundingMode.DOWN;
            for ((index, item) in timeList.withIndex()) {
                cmdBuilder.append("[0:v]trim=${upFormat.format(item.startTime / 1000.0)}:${downFormat.format(item.endTime / 1000.0)},")
                cmdBuilder.append("setpts=PTS-STARTPTS[vpart$index],")
                cmdBuilder.append("[0:a]atrim=${upFormat.format(item.startTime / 1000.0)}:${downFormat.format(item.endTime / 1000.0)},")
                // The trailing comma is only written when more parts follow for the concat filter;
                // with a single item the graph ends here and the map options come next.
                cmdBuilder.append(if (timeList.size > 1) "asetpts=PTS-STARTPTS[apart${index}]," else "asetpts=PTS-STARTPTS[apart${index}]")
            }

            if (timeList.size == 1 && timeList[0].startTime > 0 && timeList[0].endTime < sessionDuration) {
            }

            //outputs
            if (timeList.size > 1) {
                // Feeds the parts to concat as video/audio pairs in list order, which fixes the
                // order of the clips in the output.
                for (index in 0 until timeList.size) {
                    cmdBuilder.append("[vpart${index}][apart${index}]")
                }
                cmdBuilder.append("concat=n=${timeList.size}:v=1:a=1[outv][outa]")
                // The leading space ends the filter-graph argument so the -map options are parsed
                // as separate arguments.
                cmdBuilder.append(" -map [outv] -map [outa]")
            } else {
                cmdBuilder.append(" -map [vpart0] -map [apart0]")
            }
return cmdBuilder.toString()
        }
    }

    val logTag = VideoProcessor::class.java.canonicalName
    /**
     * FIFO of FFmpeg command strings; getThumbnails appends to it and processQueue removes from
     * its head.
     */
    val commandQueue = LinkedList<String>()

    // wraps a value so that the ffmpeg command parser keeps it as one single argument
    private fun quoteArgument(value: String): String {
        // A value holding both quote characters cannot be wrapped in either one, and a trailing
        // backslash would escape the closing quote, so such values throw IllegalArgumentException
        // instead of producing a broken command.
        require(!(value.contains('"') && value.contains('\'')) && !value.endsWith("\\")) {
            "argument cannot be quoted for ffmpeg"
        }
        // Example: /data/a.mp4 becomes "/data/a.mp4", while a path containing a double quote is
        // wrapped in single quotes.
        return if (value.contains('"')) "'$value'" else "\"$value\""
    }

    /**
     * Starts up to two queued commands, the first with the thumbnail flag set. Because
     * processQueue only starts an asynchronous FFmpeg run, the second command is started straight
     * away rather than after the first one ends. With an empty queue it reports completion at
     * once, with a preview_capture_result broadcast and onSuccess.
     */
    fun finishCapture(context: Context) {
        if (commandQueue.isNotEmpty()) {
            processQueue(context, true)
            if (commandQueue.isNotEmpty()) {
                processQueue(context, false)
            }
        } else {
            val intent = Intent("preview_capture_result")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            callback?.onSuccess()
        }
    }

    /**
     * seek is fixed at 0, so the frame always comes from the start of the stream. It is scaled to
     * 150 px wide with the height keeping the aspect ratio (-1), and one frame is written as an
     * image, overwriting any existing file.
     */
    fun captureThumbnail(context: Context, streamUrl: String, outputPath: String) {
        val seek = 0L
        val sec = seek / 1000
        val cmd =
            "-ss $sec -i ${quoteArgument(streamUrl)} -live_start_index 0 -vf \"scale=150:-1\" -vframes 1 -f image2 -an -vsync 2 -y ${quoteArgument(outputPath)}"
        val intent = Intent("video_action_receiver")
        try {
            FFmpeg.executeAsync(cmd) { _, returnCode ->
                Log.d(logTag, "captureThumbnail: return code = $returnCode")
                // The broadcast is sent whatever the return code is, so receivers must check the
                // output file themselves.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        } catch (e: OutOfMemoryError) {
            // If FFmpeg cannot start because memory runs out, only a log line is written and no
            // broadcast is sent.
            Log.d(logTag, "captureThumbnail: out of memory error")
        }
    }

    /**
     * Streams url into a timestamped temp file in the internal working folder and broadcasts
     * progress while it does. When the byte count reaches the content length, it marks the session
     * as locally available. For a share, it hands the temp file to an Mp4Composer watermark
     * export; otherwise it copies the file into a new MediaStore video under Movies and broadcasts
     * a successful share. Any exception is logged to the database and reported through onFailure.
     */
    suspend fun downloadFile(
        context: Context,
        url: String,
        outputPath: String,
        sessionName: String,
        isExample: Boolean,
        isShare: Boolean
    ) {
        downloadInProgress = true

        val dbRepository = DBRepository(context)
        var sessionId = "0"
        var sessionType = "0"
        // the output file name carries the session id and type, separated by "-"
        if (outputPath.split("/").last().split("-").size > 1) {
            sessionId = outputPath.split("/").last().split("-")[1]
        }

        if (outputPath.split("/").last().split("-").size > 3) {
            sessionType = outputPath.split("/").last().split("-")[3].split(".").first()
        }
        try {
            val u = URL(url)
            val conn = u.openConnection()
            // Asks the server for an uncompressed body so that the bytes read can be compared with
            // the reported content length.
            conn.setRequestProperty("Accept-Encoding", "identity")
            conn.connect()
            // The length comes from a separate connection opened on the IO dispatcher;
            // URLConnection reports -1 when the server gives no length.
            val contentLength: Long =
                withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
                    URL(url).openConnection().contentLengthLong
                }


            val outputFile = File(outputPath)
            outputFile.parentFile?.mkdirs()
            val stream: InputStream = BufferedInputStream(u.openStream())
            val contentResolver = context.contentResolver
            val intent = Intent("video_download_progress_receiver")
            val gameintent = Intent("game_video_download_progress_receiver")

            // These values are held in Ref boxes because they are passed on to
            // WatermarkProgressListener, which keeps using them after this method moves on.
            val bytesRead = Ref.IntRef()
            var elapsedTime = System.currentTimeMillis()
            val renamed = Ref.BooleanRef()
            val cmpfileName = File(outputPath).name

            val lastPercent = Ref.FloatRef()
            // Looks for an existing MediaStore video with the same display name.
            // TimeSelectionLambda receives the renamed flag, and if the flag is set when the
            // lookup returns, the download is skipped and downloadInProgress is cleared.
            removeEntryFromMediaStoreIfExists(
                context, cmpfileName.trim(), TimeSelectionLambda(
                    2, context, this,
                    renamed, sessionName
                )
            )

            if (renamed.element) {
                downloadInProgress = false
                return
            }
            // The seconds timestamp keeps the three temp file names apart between runs, unless two
            // runs start within the same second.
            val pathname = System.currentTimeMillis() / 1000

            val appSpecificInternalDirUri =
                context.dataDir.absolutePath + File.separator + "SnipBackVirtual"
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath

            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
            File(appSpecificInternalDirUri).mkdirs()
            val tempFile =
                File(appSpecificInternalDirUri).resolve("temp-$pathname.mp4")
            val reEncodedFile =
                File(appSpecificInternalDirUri).resolve("temp-re-encoded-$pathname.mp4")
            val finalFile =
                File(appSpecificInternalDirUri).resolve("temp-watermarked-$pathname.mp4")
            val fOut = FileOutputStream(tempFile)
            // This 1 MiB buffer serves both the download and the later MediaStore copy, and it is
            // also passed to the watermark listener.
            val buffer = ByteArray(1024 * 1024)
            val totalProgress = Ref.FloatRef()
            var downloadedBytes = 0L
            // A session id that is not numeric gets no progress entry.
            sessionId.toIntOrNull()?.let { progressList.add(ProgressBarData(it)) }
            // Starting at -1 makes the first chunk pass the 0.05-point threshold, so the first
            // progress broadcast is sent right away.
            lastPercent.element = -1.0f
            try {
            while (stream.read(buffer).also { bytesRead.element = it } != -1) {
                totalProgress.element += bytesRead.element
                downloadedBytes += bytesRead.element
                // Percentage as a float; for example, 5 MB read of a 20 MB file gives 25.
                val progress = (totalProgress.element * 100) / contentLength


                // Runs only when the bytes read match the content length exactly, so it never runs
                // when the length is unknown (-1). Session type 1 sets the AI flag and any other
                // type sets the plain local flag; the database update is launched on IO and is not
                // awaited.
                if (downloadedBytes == contentLength) {
                    val dbID = dbRepository.getSessionById(sessionId.toIntOrNull() ?: 0)
                    if (dbID != null) {
                        if ((sessionType.toIntOrNull() ?: 0) == 1) {
                            dbID.isAiLocallyAvailable = true
                        } else {
                            dbID.isLocallyAvailable = true
                        }
                        CoroutineScope(Dispatchers.IO).launch {
                            dbRepository.updateSessionItem(dbID)
                        }
                    }

                }

                // Example downloads broadcast at most once per second, or from 98% on, on the game
                // receiver. The value sent is the mean over all registered sessions; for example,
                // sessions at 40 and 80 give 60.
                if (isExample) {
                    if (System.currentTimeMillis() >= elapsedTime + TimeUnit.SECONDS.toMillis(1)
                        || (progress >= 98)
                    ) {
                        elapsedTime = System.currentTimeMillis()
                        val index = progressList.indexOfFirst { it.id == sessionId.toIntOrNull() }
                        progressList[index].progress = progress
                        val overallProgress =
                            progressList.map { it.progress }.average().toFloat()
                        gameintent.putExtra("progress", overallProgress)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(gameintent)
                    }

                } else if ((lastPercent.element + 0.05 <= progress) || (progress >= 98)) {
                    lastPercent.element = progress
                    intent.putExtra("progress", progress)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
                fOut.write(buffer, 0, bytesRead.element)
            }
            fOut.flush()
            } finally {
            fOut.close()
            stream.close()
            }
            if (isShare) {
                NoopHelper.logToDatabase(
                    context,
                    "downloadFile",
                    LogCategory.INFO,
                    "downloaded to temp file, now adding watermark"
                )
                val logoDrawable = context.getDrawable(R.drawable.watermark_snipback_logo) as BitmapDrawable
                val logoBitmap = logoDrawable.bitmap
                // The logo is scaled to 35% of its width and 30% of its height before it is drawn
                // on every frame.
                val scaledLogo = Bitmap.createScaledBitmap(
                    logoBitmap,
                    (logoBitmap.width * 0.35).toInt(),
                    (logoBitmap.height * 0.3).toInt(),
                    true
                )
                lastPercent.element = -1.0f
                // Re-encodes the temp file into finalFile at 1920x1080, cropping to fill the frame
                // while keeping the aspect ratio, with the logo placed bottom right using the
                // float array built from 20 dp values.
                val composer = Mp4Composer(tempFile.absolutePath, finalFile.absolutePath)
                composer.fillMode(FillMode.PRESERVE_ASPECT_CROP)
                composer.size(Size(1920, 1080))
                composer.filter(
                    GlFilterGroup(
                        WatermarkFilter(
                            scaledLogo,
                            GlWatermarkFilter.Position.RIGHT_BOTTOM,
                            floatArrayOf(0f, 0f, 20f.dipToPixelsFloat(), 20f.dipToPixelsFloat())
                        )
                    )
                )
                // WatermarkProgressListener gets the shared Ref boxes, the buffer, finalFile and
                // outputPath, and it handles progress and what happens after the export. Once
                // start returns, this method carries on to the end and clears downloadInProgress.
                composer.listener(
                    WatermarkProgressListener(
                        this,
                        lastPercent,
                        intent,
                        context,
                        outputPath,
                        contentResolver,
                        finalFile,
                        buffer,
                        totalProgress,
                        bytesRead,
                        isExample,
                        sessionId,
                        sessionName
                    )
                )
                composer.start()
            }
            else  {
                // The new MediaStore row takes the output file's name, the MIME type for mp4 and a
                // relative path in a subfolder of Movies.
                val values = ContentValues()

                values.put(
                    MediaStore.Video.Media.DISPLAY_NAME,cmpfileName.trim()
                )
                values.put(
                    MediaStore.Video.Media.MIME_TYPE,
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4")
                )
                values.put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES + "/Snipback/shares"
                )
                // insert returns null when the row cannot be created, and that path reports
                // failure and returns without deleting the temp file.
                val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    // Copy the downloaded file into the MediaStore entry
                    FileInputStream(tempFile).use { inputStream ->
                    contentResolver.openOutputStream(uri).use { written ->
                        while (inputStream.read(buffer).also { bytesRead.element = it } != -1) {
                            // totalProgress keeps counting during this copy and so grows beyond
                            // the content length, but no progress is broadcast here.
                            totalProgress.element += bytesRead.element
                            written?.write(buffer, 0, bytesRead.element)
                        }
                        written?.flush()
                        written?.close()
                        inputStream.close()


                        // Removing this session's entry keeps the averaged progress of the other
                        // example downloads from counting a finished file.
                        progressList.removeIf { progressData ->
                            progressData.id == sessionId.toIntOrNull()
                        }

                        // Only non-example downloads announce the share. The intent carries the
                        // MediaStore uri as share_file_path, and the media scanner is asked to
                        // scan outputPath.
                        if (!isExample) {
                            val shareIntent = Intent("share_action_receiver")
                            shareIntent.putExtra("game_name_extra", sessionName)
                            shareIntent.putExtra("share_file_path", uri)
                            shareIntent.putExtra("isShare", true)
                            MediaScannerConnection.scanFile(
                                context, arrayOf(
                                    outputPath
                                ), arrayOf(
                                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4")
                                ), null
                            )
                            shareIntent.putExtra("video_action_status", OperationResult.SUCCESS)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(shareIntent)
                        }
                    }
                    }

                    // The temp file is deleted only after the copy into MediaStore has finished.
                    tempFile.delete()
                    callback?.onSuccess()
                } else {
                    Log.d(logTag, "Failed to create MediaStore record.")
                    callback?.onFailure()
                    downloadInProgress = false
                    return
                }
            }
        } catch (e: Exception) {
            // Any exception in the download, copy or composer setup ends here; the flag is still
            // cleared below.
            e.printStackTrace()
            NoopHelper.logToDatabase(
                context,
                "downloadFile",
                LogCategory.ERROR,
                "download failed, ${e.message}"
            )
            callback?.onFailure()
        }
        downloadInProgress = false
    }

    /**
     * An empty list returns at once without touching downloadInProgress. Otherwise each snip is
     * downloaded to <order>.mp4 in the working folder. Two or more snips are then joined with the
     * FFmpeg concat demuxer, and a single snip is trimmed and watermarked. If any snip fails, a
     * FAILED share broadcast is sent.
     */
    suspend fun downloadSnipsAndMerge(context: Context, urlList: ArrayList<DownloadSnipInfo>) {
        if (urlList.isEmpty()) return
        downloadInProgress = true
        val folderUri =
            context.dataDir.absolutePath + File.separator + "SnipBackVirtual"
        context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        if (!File(folderUri).exists())
            File(folderUri).mkdirs()
        val renamed = Ref.BooleanRef()
        val timeInSeconds = System.currentTimeMillis() / 1000
        // The name comes from the first snip's outputFileName, or from the current time in seconds
        // when that is null; the same rule names the single-snip export below.
        val fileName = "${urlList.firstOrNull()?.outputFileName ?: timeInSeconds}.mp4"
        val outputPath = folderUri + File.separator + fileName
        val cmpfileName = File(outputPath).name
        // As in downloadFile, a set renamed flag after the MediaStore lookup stops the whole
        // operation before anything is downloaded.
        removeEntryFromMediaStoreIfExists(
            context, cmpfileName.trim(), DispatchCallback(
                20, context,
                renamed
            )
        )
        if (renamed.element) {
            downloadInProgress = false
            return
        }

        val intent = Intent("video_download_progress_receiver")
        var contentLength = 0
        // Adds up the reported length of every snip, so the broadcast percentage covers the whole
        // batch and not one file.
        for (dataItem in urlList) {
            val u = URL(dataItem.url)
            val conn = u.openConnection()
            contentLength += conn.contentLength
        }
        val totalProgress = Ref.LongRef()
        for (dataItem in urlList) {
            // A failure here is logged and the loop goes on to the next snip; the failed snip
            // stays not downloaded, which fails the batch below.
            try {
                val u = URL(dataItem.url)
                val conn = withContext(Dispatchers.IO) {
                    u.openConnection()
                }

                conn.connect()
                val contentLength2 = conn.contentLength

                BufferedInputStream(u.openStream(), 4096).use { input ->
                    FileOutputStream("$folderUri${File.separator}${dataItem.order}.mp4").use { output ->

                        val data = ByteArray(4096)
                        var count: Long = 0
                        var downloadProgress: Long
                        var total = 0
                        var bytesread: Int = input.read(data)
                        while (bytesread != -1) {
                            total += bytesread
                            totalProgress.element += bytesread
                            // The integer per-snip percentage only decides when to broadcast,
                            // while the value sent is the batch-wide one. Example: snips of 3 MB
                            // and 1 MB, with 2 MB of the first read, give 66 for the snip and 50
                            // sent.
                            downloadProgress = (total * 100L / contentLength2)
                            if (count != downloadProgress || downloadProgress == 100L) {
                                count = downloadProgress

                                intent.putExtra(
                                    "progress",
                                    (totalProgress.element * 100 /
                                            contentLength).toFloat()
                                )
                                LocalBroadcastManager.getInstance(context)
                                    .sendBroadcast(intent)
                            }

                            output.write(data, 0, bytesread)
                            bytesread = input.read(data)
                        }
                        // A snip counts as downloaded when its byte count matches the reported
                        // length, or when the server gave no length (-1).
                        if ((total == contentLength2) || (contentLength2 == -1)) {
                            dataItem.isDownloaded = true
                        }
                        output.flush()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                NoopHelper.logToDatabase(
                    context,
                    "downloadSnipsAndMerge",
                    LogCategory.ERROR,
                    "download failed, ${e.message}"
                )
            }
        }
        // The download phase ends here; the merge path sets the flag to true again before it
        // starts.
        downloadInProgress = false
        // A snip that did not download fails the share: receivers get FAILED and the callback
        // onFailure, and nothing is merged or exported.
        if (urlList.all { it.isDownloaded }) {
            if (urlList.size > 1) {
                if (urlList.isNotEmpty() && urlList.size != 1) {
                    downloadInProgress = true
                    val folderUri = context.dataDir.absolutePath + File.separator + "SnipBackVirtual"
                    val context = context
                    context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                    context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                    if (!File(folderUri).exists())
                        File(folderUri).mkdirs()
                    // The merge output has a fixed name, and any previous merged.mp4 is deleted so
                    // that FFmpeg writes a fresh file.
                    val outputPath = "$folderUri${File.separator}merged.mp4"

                    val outputFile = File(outputPath)

                    if (outputFile.exists())
                        outputFile.delete()

                    val inputList = arrayListOf<String>()

                    for (datUrl in urlList) {
                        inputList.add(folderUri + File.separator + datUrl.order + ".mp4")
                    }

                    // The concat list has one file '<path>' line per snip in list order, which
                    // sets the order of the clips in the merged video.
                    val textFilePath = folderUri + File.separator + "videoList.txt"
                    val videoListFile = File(textFilePath)
                    var totalDuration = Ref.IntRef()
                    val writer1 = PrintWriter(FileWriter(videoListFile))
                    urlList.map {
                        folderUri + File.separator + it.order + ".mp4"
                    }.forEach { videoPath ->
                        writer1.print("file '$videoPath'\n")
                        // Each snip's duration in ms is read through MediaPlayer and added up; the
                        // total is handed to MergeProgressReporter for progress during the merge.
                        totalDuration.element += MediaPlayer.create(
                            context,
                            Uri.parse(videoPath)
                        ).let { player -> player.duration.also { player.release() } }
                    }
                    writer1.flush()
                    writer1.close()

                    if (videoListFile.exists()) {
                        val lastPercentage = Ref.IntRef()
                        lastPercentage.element = -1
                        val intent = Intent("video_download_progress_receiver")
                        // The statistics callback is registered through the library's global
                        // Config before the merge starts.
                        Config.enableStatisticsCallback(
                            MergeProgressReporter(
                                totalDuration,
                                lastPercentage, intent, context
                            )
                        )
                        // -safe 0 lets the list hold absolute paths, and -c copy joins the streams
                        // without re-encoding, so the snips must share codecs and stream
                        // parameters.
                        val command =
                            "-hide_banner -f concat -safe 0 -i ${quoteArgument(videoListFile.absolutePath)} -c copy ${quoteArgument(outputPath)}"
                        // SnipMergeCallback receives the snip list, the list file, the folder and
                        // the output path for the steps after FFmpeg returns.
                        FFmpeg.executeAsync(command, SnipMergeCallback(urlList, videoListFile, folderUri, this, context, outputPath))


                    }




                }
            }
            else {
                val timeInSeconds = System.currentTimeMillis() / 1000
                val fileName =
                    "${urlList.firstOrNull()?.outputFileName ?: timeInSeconds}.mp4"
                val outputPath = folderUri + File.separator + fileName
                val trimStart = urlList.first().startTime
                val trimEnd = urlList.last().endTime
                // The sum of durations, plus the last end, minus the last duration, comes down to
                // the snip's endTime when there is one snip. Example: start 2, end 7, duration 5
                // gives 5 + 7 - 5 = 7, which exportWatermarkedClip uses as the trim end.
                val trimAdditionalTime =
                    urlList.map { it.duration }.sum() + trimEnd - urlList.last().duration
                exportWatermarkedClip(
                    context,
                    folderUri + File.separator + urlList.first().order + ".mp4",
                    trimStart,
                    trimAdditionalTime,
                    outputPath

                )
            }
        } else {
            // Not every snip downloaded, so receivers get FAILED and the callback gets onFailure.
            val failIntent = Intent("share_action_receiver")
            failIntent.putExtra("video_action_status", OperationResult.FAILED)
            LocalBroadcastManager.getInstance(context).sendBroadcast(failIntent)
            callback?.onFailure()
        }
    }






        /**
         * Removes the head of commandQueue and starts it asynchronously with ProcessQueueCallback.
         * remove throws NoSuchElementException on an empty queue, which is why finishCapture
         * checks the queue before each call. If memory runs out, the command has already been
         * removed and is lost.
         */
        fun processQueue(context: Context, shouldCaptureThumbnail: Boolean) {
            val cmd = commandQueue.remove()
            Log.d(logTag, "processQueue: cmd = $cmd")
            try {
                FFmpeg.executeAsync(
                    cmd,
                    ProcessQueueCallback(this, shouldCaptureThumbnail, context)
                )
            } catch (e: OutOfMemoryError) {
                Log.d(logTag, "processQueue: out of memory error")
            }
        }

        /**
         * Queues frame-grab commands for one stream into VideoThumbnails/<index>. The duration is
         * converted from ms to whole seconds, and the step between frames is a tenth of that,
         * rounded up to two decimals. Example: 95000 ms gives 95 s and a step of 9.5, so 11
         * commands seek to 0, 9.5, up to 95 and write thumb00 to thumb010. A stream shorter than a
         * second queues nothing. finishCapture then runs on the Default dispatcher.
         */
        fun getThumbnails(
            context: Context,
            index: Int,
            streamUrl: String,
            duration: Long
        ) {
            val appSpecificInternalDirUri =
                context.dataDir.absolutePath + File.separator + "VideoThumbnails"
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        val outputFilePath =
            appSpecificInternalDirUri + File.separator + index
        val outputFile = File(outputFilePath)
        val videoDuration = duration / 1000
        if (!outputFile.exists())
            outputFile.mkdirs()
        val util = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
        util.roundingMode = RoundingMode.UP
        // one frame for every tenth of the video
        val increment: Float = util.format(videoDuration / 10f).toFloatOrNull() ?: 0f
        var frameSeekSecond = 0f
        var i = 0
        val start = System.currentTimeMillis()
        while (frameSeekSecond <= videoDuration && videoDuration != 0L) {
            Log.d(logTag, "getThumbnails: index = $frameSeekSecond")
            // Each command writes a single 40x40 bitmap without audio and overwrites any earlier
            // file of the same name.
            commandQueue.add("-hide_banner -ss $frameSeekSecond -i ${quoteArgument(streamUrl)} -s 40x40 -frames:v 1 -an -vsync 2 -y ${quoteArgument("${outputFile}/thumb0${i}.bmp")}")
            frameSeekSecond += increment
            i++
        }
        CoroutineScope(Dispatchers.Default).launch {
            finishCapture(context)
        }
    }


    /**
     * Scans every video in external MediaStore for the first row whose display name, or failing
     * that whose DATA path, contains fileName as a substring; so "clip.mp4" also matches
     * "myclip.mp4". If the file behind that row exists, onFoundCallback gets its content uri. If
     * it does not, the stale row is deleted by _ID. Only the first match is handled before the
     * cursor is closed. A null cursor or no match does nothing.
     */
    fun removeEntryFromMediaStoreIfExists(
        context: Context,
        fileName: String,
        onFoundCallback: (Uri) -> Any?
    ) {
        val contentResolver = context.contentResolver
        val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,MediaStore.Video.Media.DISPLAY_NAME)
        val cursor = contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null
        )

        Log.d(
            logTag,
            "removeEntryFromMediaStoreIfExists: looking for $fileName in ${cursor?.count.toString()} entries."
        )
        cursor?.let {
            while (it.moveToNext()) {
                val idColumn = it.getColumnIndex(MediaStore.Video.Media._ID)
                val pathColumn = it.getColumnIndex(MediaStore.Video.Media.DATA)
                val displayNameColumn = it.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                val displayName = if (it.isNull(displayNameColumn)) null else it.getString(displayNameColumn)
                // an entry matches by its display name or, failing that, by its file path
                if (displayName?.contains(fileName.trim()) == true ||
                    (if (it.isNull(pathColumn)) null else it.getString(pathColumn))?.contains(fileName.trim()) == true
                ) {
                    // If the _ID column is missing, the index is -1; the match is then skipped and
                    // the scan goes on.
                    if (idColumn >= 0) {
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, it.getLong(idColumn)
                        )

                        val path = it.getString(pathColumn)
                        val file = File(path)
                            if (file.exists()) {
                                onFoundCallback.invoke(contentUri)
                                Log.d(
                                    logTag,
                                    "removeEntryFromMediaStoreIfExists: ${if (!it.isNull(displayNameColumn)) it.getString(
                                        displayNameColumn
                                    ) else null} file exists"
                                )

                            } else {
                                contentResolver.delete(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "${MediaStore.Video.Media._ID}=?", arrayOf("${
                                        it.getInt(it.getColumnIndex(MediaStore.Video.Media._ID))
                                    }")
                                )
                                Log.d(
                                    logTag,
                                    "removeEntryFromMediaStoreIfExists: removed ${if (!it.isNull(displayNameColumn)) it.getString(
                                        displayNameColumn
                                    ) else null} from content resolver"
                                )
                            }

                        cursor.close()
                        return
                    }
                }
            }
        }
        cursor?.close()
    }

    /**
     * Cuts one bookmark out of videoPath with FFmpeg and estimates progress from the growing
     * output file. The seek is rounded down to a tenth of a second, and the length is rounded up
     * to a tenth and then to the nearest whole second. Example: 12340 to 19980 ms gives seek 12.3
     * and 7.64, which becomes "7.7" and then -t 8.
     */
    suspend fun shareBookmark(
        context: Context,
        videoPath: String,
        outputPath: String,
        bookmarkTiming: BookmarkPlaylistInfoItem,
        streamId: String,
        bookmarkIndex: Int,
        stable: Boolean
    ) {
        val mRootFolder = CaptureFolder(context)
        var injectedCmd: String
        downloadInProgress = true
        Log.d(
            logTag,
            "shareBookmark: stream url to download = $videoPath \noutput path = $outputPath\nbookmark times = $bookmarkTiming"
        )
        val outputFile = File(outputPath)
        outputFile.parentFile?.mkdirs()
        val downFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT))
        val upFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT))
        downFormat.roundingMode = RoundingMode.UP;
        upFormat.roundingMode = RoundingMode.DOWN;
        val seek =
            upFormat.format(bookmarkTiming.startTime / 1000.0).toFloat()
        val duration =
            downFormat.format((bookmarkTiming.endTime - bookmarkTiming.startTime) / 1000.0)

        val roundedDuration = duration.toFloat().roundToInt()

        // HLS playlists are seeked after -i (output seeking), stable sources are converted whole
        // with no trim, and other sources are seeked before -i and re-encoded with the ultrafast
        // preset.
        injectedCmd = if (videoPath.contains("m3u8")) {
            "-hide_banner -i ${quoteArgument(videoPath)} -ss $seek -t $roundedDuration -crf 18 -y ${quoteArgument(outputPath)}"
       } else if (stable)
         "-i ${quoteArgument(videoPath)} -y ${quoteArgument(outputPath)}"
        else {
            "-hide_banner -ss $seek -i ${quoteArgument(videoPath)} -t $roundedDuration -crf 18 -preset ultrafast -y ${quoteArgument(outputPath)}"
        }

        Log.d(logTag, "shareBookmark: cmd = $injectedCmd")
        val intent = Intent("video_download_progress_receiver")
        val isFinished = Ref.BooleanRef()
        // MediaPlayer gives the source's total duration in ms, which is needed to scale the
        // content length down to the bookmark.
        val fileDuration = MediaPlayer()
        fileDuration.setDataSource(videoPath)
        fileDuration.prepare()
        val totalDuration = fileDuration.duration
        fileDuration.release()
        val contentLength: Long =
            withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
                URL(videoPath).openConnection().contentLengthLong
            }
        // expected size of the trimmed clip
        val estimatedSize =
            ((contentLength * (bookmarkTiming.endTime - bookmarkTiming.startTime)) / totalDuration).toDouble()
        val shareIntent = Intent("share_action_receiver")
        shareIntent.putExtra("game_name_extra", streamId)
        shareIntent.putExtra("bookmark_index", bookmarkIndex)
        // isFinished is handed to BookmarkShareCallback together with the share intent; the
        // polling loop below stops when it becomes true.
        FFmpeg.executeAsync(injectedCmd, BookmarkShareCallback(this, shareIntent, context, bookmarkTiming, mRootFolder, outputPath, isFinished))
        val maxStep = 10.0f
        val currentProgress = Ref.FloatRef()
        currentProgress.element = 2.0f
        // Every 500 ms the value moves toward the size-based estimate, but by at most 10 points
        // per step, never goes down and is capped at 100. Example: current 2 with an estimate of
        // 40 gives min(100, 12, 40) = 12.
        CoroutineScope(Dispatchers.Default).launch {
            // estimates the progress from the size of the file ffmpeg is writing
            val writtenFile = File(outputPath)
            while (!isFinished.element && currentProgress.element < 100f) {
                delay(500)
                val estimate = (writtenFile.length() * 100 / estimatedSize).toFloat()
                currentProgress.element = minOf(
                    100f,
                    currentProgress.element + maxStep,
                    maxOf(currentProgress.element, estimate)
                )
                intent.putExtra("progress", currentProgress.element)
            }
        }
    }

    /**
     * Trims sourcePath and re-encodes it into outputPath with the logo scaled to 20% in the
     * bottom-right corner, fitting the frame inside the output while keeping the aspect ratio.
     * trimStart and trimAdditionalTime are seconds, turned into ms for Mp4Composer's trim start
     * and end. WatermarkExportCallback gets the progress intent, the paths and a last-percentage
     * box that starts at -1.
     */
    fun exportWatermarkedClip(
        context: Context,
        sourcePath: String,
        trimStart: Float,
        trimAdditionalTime: Float,
        outputPath: String,
    ) {

        var value = System.currentTimeMillis() / 1000
        downloadInProgress = true


        val appSpecificInternalDirUri =
            context.dataDir.absolutePath + File.separator + "SnipBackVirtual"
        context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        if (!File(appSpecificInternalDirUri).exists())
            File(appSpecificInternalDirUri).mkdirs()
        val lastPercentage = Ref.IntRef()
        lastPercentage.element = -1

        var intent = Intent("video_download_progress_receiver")
        val logoDrawable = context.getDrawable(R.drawable.watermark_snipback_logo) as BitmapDrawable
        val logoBitmap = logoDrawable.bitmap
        val newWidth = (logoBitmap.width * 0.2).toInt()
        var newHeight = (logoBitmap.height * 0.2).toInt()
        val scaledLogo = Bitmap.createScaledBitmap(logoBitmap, newWidth, newHeight, true)
        val exportInstance =
            Mp4Composer(File(sourcePath).absolutePath, File(outputPath).absolutePath)

        exportInstance.fillMode(FillMode.PRESERVE_ASPECT_FIT)

        // Mp4Composer's trim takes a start and an end time in ms, so the second value is where the
        // clip stops and not its length.
        exportInstance.trim(
            TimeUnit.SECONDS.toMillis(trimStart.roundTimeToLong()),
            TimeUnit.SECONDS.toMillis(trimAdditionalTime.roundTimeToLong())
        )

        val rectangle2 =
            WatermarkFilter(
                scaledLogo,
                GlWatermarkFilter.Position.RIGHT_BOTTOM,
                floatArrayOf(0f, 0f, 160f.dipToPixelsFloat(), 40f.dipToPixelsFloat())
            )

        exportInstance.filter(rectangle2)
        exportInstance.listener(
            WatermarkExportCallback(
                this,
                lastPercentage,
                intent,
                context,
                outputPath,
                sourcePath
            )
        )

        exportInstance.start()
    }
}

/*
 * Runs a share job from its extras. If the "bookmarkTimes" JSON yields a bookmark, only that clip
 * is shared. If there is a stream URL but no bookmark, the whole file is downloaded to outputPath,
 * with "addWatermark" passed through. Without a URL the job finishes unrescheduled.
 */
package app.upload

import android.app.job.JobParameters
import android.os.PersistableBundle
import android.util.Log
import app.callbacks.ImageLoadCallback
import app.download2.VideoProcessor
import com.google.gson.Gson
import com.garlato.snipbackai.data.BookmarkPlaylistInfoItem
import com.garlato.snipbackai.services.DownloadService

// Reads the job extras and either shares a single bookmark clip or downloads the whole stream.
internal suspend fun DownloadService.runShareJob(params: JobParameters, done: ImageLoadCallback): Unit {
    Log.d(logTag, "onStartJob: share triggered")
    val extras: PersistableBundle = params.extras
    val operationId = extras.getString("streamUrl")
    val outputPath = extras.getString("outputPath")
    val eventKey = extras.getString("gameName")
    val eventType  = extras.getBoolean("isUploadedSession")
    val processor  = extras.getBoolean("addWatermark")

    // Unlike the download job, this extra holds one object; a missing extra gives null and falls
    // through to the download branch.
    val bookmark: BookmarkPlaylistInfoItem? =
        Gson().fromJson(extras.getString("bookmarkTimes"), BookmarkPlaylistInfoItem::class.java)

    // Both branches require "outputPath" and "gameName" whenever "streamUrl" is set, because `!!`
    // throws if either is missing.
    if (operationId != null && bookmark != null) {
        VideoProcessor(done).shareBookmark(
            applicationContext, operationId, outputPath!!, bookmark, eventKey!!, bookmark.index, eventType
        )
    } else if (operationId != null) {
        VideoProcessor(done).downloadFile(
            applicationContext, operationId, outputPath!!, eventKey!!, false, processor
        )
    } else {
        this.jobFinished(params, false)
    }
}

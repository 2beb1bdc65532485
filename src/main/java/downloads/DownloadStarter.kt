package downloads

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import com.garlato.snipbackai.data.BookmarkPlaylistInfoItem
import com.garlato.snipbackai.services.DownloadService
import com.google.gson.Gson

/**
 * Schedules DownloadService jobs with the extras its jobs read: ShareJob (one bookmark clip to
 * a file to share) and DownloadJob (the game stream, cut to the bookmarks, into the downloads
 * folder).
 */
object DownloadStarter {
    private fun schedule(context: Context, extras: PersistableBundle, jobId: Int) {
        val job = JobInfo.Builder(jobId, ComponentName(context, DownloadService::class.java))
            .setExtras(extras).setOverrideDeadline(0).build()
        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
    }

    fun startBookmarkDownload(
        context: Context, streamUrl: String, item: BookmarkPlaylistInfoItem, outputPath: String,
        gameName: String, mergeAudio: Boolean
    ) {
        val extras = PersistableBundle().apply {
            putString("streamUrl", streamUrl)
            putString("bookmarkTimes", Gson().toJson(item))
            putString("outputPath", outputPath)
            putString("gameName", gameName)
            putBoolean("downloadAction", false)
            putBoolean("mergeAudio", mergeAudio)
        }
        schedule(context, extras, outputPath.hashCode())
    }

    fun startGameDownload(
        context: Context, streamUrl: String, gameName: String, bookmarks: List<BookmarkPlaylistInfoItem>,
        maxDuration: Int, outputPath: String?
    ) {
        val extras = PersistableBundle().apply {
            putString("streamUrl", streamUrl)
            putString("bookmarkTimes", Gson().toJson(bookmarks))
            putString("outputPath", outputPath)
            putString("gameName", gameName)
            putLong("maxDuration", maxDuration.toLong())
            putBoolean("downloadAction", true)
        }
        schedule(context, extras, (streamUrl + gameName).hashCode())
    }
}

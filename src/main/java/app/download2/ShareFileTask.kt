package app.download2

import android.app.Activity
import app.analytics.AppFragmentHelper
import app.heartbeat.FragmentFactory as ViewerFragmentFactory
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the file at [downloadPath] to [outputPath] using [Utils.downloadFile],
 * runs [callback] on the main thread and then opens a fragment for the downloaded
 * file in [activity].
 *
 * @param downloadPath Path of the file to download.
 * @param outputPath   Local file-system path where the downloaded file is saved.
 * @param activity     Activity used for fragment navigation; must be an
 *                     [AppMainActivity] instance.
 * @param callback     Invoked on the main thread after the download.
 */
suspend fun shareFile(
    downloadPath: String,
    outputPath: String,
    activity: Activity,
    callback: () -> Unit
) {
    // Runs on the caller's dispatcher. The callback below runs only after this returns.
    val complete = Utils.downloadFile(downloadPath, outputPath)
    withContext(Dispatchers.Main) {
        callback()
    }
    if (!complete) return
    // Runs back on the caller's dispatcher, after the callback. The cast throws ClassCastException
    // for any other Activity type.
    AppFragmentHelper.loadFragment(
        activity as AppMainActivity,
        ViewerFragmentFactory.create(
            outputPath, downloadPath
        )
    )
}

package app.overlay

import android.app.Activity
import app.analytics.AppFragmentHelper
import app.heartbeat.FragmentFactory
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PDF export of a stat report overlay (basketball StatReportDialog, TennisStatOverlay), as
 * ShareTextLauncher does for the volleyball popup: downloads the report at [link] to [path],
 * switches loading off with the overlay's [loadingOff] body (LoadingResetTask,
 * DismissPanelCoroutine), opens the PDF viewer, then closes the overlay with [close].
 */
class ReportPdfShareTask(
    private val link: String?,
    private val path: String,
    private val activity: Activity,
    private val loadingOff: suspend CoroutineScope.() -> Any?,
    private val close: Runnable,
) {
    suspend fun share() {
        // A null link skips the download and the viewer; the overlay is still closed.
        if (link != null) {
            val complete = Utils.downloadFile(link, path)
            withContext(Dispatchers.Main, loadingOff)
            if (complete) AppFragmentHelper.loadFragment(activity as AppMainActivity, FragmentFactory.create(path, link))
        }
        withContext(Dispatchers.Main) { close.run() }
    }
}

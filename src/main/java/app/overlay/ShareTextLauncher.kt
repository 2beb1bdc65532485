/*
 * Downloads the file at link under title through Utils. It then runs ResetFlagLambda on the main
 * thread, and if the download reports completion it opens the fragment built from title and link
 * in the host's AppMainActivity.
 */
package app.overlay

import app.analytics.AppFragmentHelper
import app.heartbeat.FragmentFactory
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareTextLauncher(private val link: String?, private val title: String?, private val host: StatReportPopup) {

    suspend fun share() {
        if (link != null) {
            val complete = Utils.downloadFile(link, title)

            withContext(Dispatchers.Main, ResetFlagLambda(host, null) as suspend CoroutineScope.() -> Unit)

            val systemIntent =
                FragmentFactory.create(title, link)
            // host.context must be an AppMainActivity, or this cast throws.
            if (complete) AppFragmentHelper.loadFragment(host.context as AppMainActivity, systemIntent)
        }

        // Runs for a null link too, so RefreshLambda is the last main-thread step either way.
        withContext(Dispatchers.Main, RefreshLambda(host, null) as suspend CoroutineScope.() -> Unit)
    }

}

/*
 * Downloads a file and opens a fragment for it only when the download reports success. The
 * callback runs on the main thread whether the download succeeds, returns false or is not found.
 */
package app.download2

import android.app.Activity
import app.analytics.AppFragmentHelper
import app.heartbeat.FragmentFactory
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.utils.Utils
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileOpenCoroutine(
    private val path: String,
    private val fileName: String,
    private val activity: Activity,
    private val callback: () -> Unit,
) {
    suspend fun run() {
        try {
            // A false result ends run early, but the finally block still runs the callback.
            if (!Utils.downloadFile(path, fileName)) return
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // A missing file ends run here with a toast, so no fragment is loaded.
            showToastAsync(activity, "File not found", false)
            return
        } finally {
            // Runs before any fragment is loaded, including on early returns and on exceptions
            // that propagate.
            withContext(Dispatchers.Main) {
                callback()
            }
        }
        // Reached only after a successful download; activity must be an AppMainActivity or the
        // cast throws ClassCastException.
        AppFragmentHelper.loadFragment(
            (activity as AppMainActivity),
            FragmentFactory.create(fileName, path)
        )
    }
}

/*
 * Handles a finished DownloadManager download. It resolves the file's Uri and logs the size before
 * and after a three-second delay. It then offers the file to other apps through a chooser, with
 * read permission on the Uri granted.
 */
package app.listeners

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.garlato.snipbackai.activity.AppMainActivity
import kotlinx.coroutines.delay
import java.io.File

class DownloadCompleteCoroutine(
    private val downloadManager: DownloadManager,
    private val downloadId: Long,
    private val activity: AppMainActivity,
    private val context: Context
) {

    suspend fun run() {
        // DownloadManager returns null for a missing or unsuccessful download, and assigning that
        // to the non-null pdf throws.
        val pdf: Uri = downloadManager.getUriForDownloadedFile(downloadId)
        Log.d(activity.logTag, "onReceive: downloaded pdf uri = $pdf")
        val file = File(pdf.path ?: "")
        Log.d(activity.logTag, "onReceive: file size = ${file.length()}")
        delay(3000L)
        // The !! throws if the Uri has no path component.
        Log.d(activity.logTag, "onReceive: file size after = ${File(pdf.path!!).length()}")
        val pdfIntent = Intent(Intent.ACTION_VIEW, pdf).apply {
            // Without this grant, the app chosen to view the file could not read the content Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooserIntent =
            Intent.createChooser(pdfIntent, "Open file")
        context.startActivity(chooserIntent)
    }
}

/*
 * Downloads a game's statistics PDF to a local path and, if the download succeeds, opens a chooser
 * to view it. Two main-thread blocks wrap the download, one before it and one after. The second
 * block runs whether the download succeeded or not.
 */
package app.ui

import android.content.Intent
import androidx.core.content.FileProvider
import app.callbacks.TeamSelectionListener
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class StatsPdfShareJob(
    private val basePath: String,
    private val fileBase: String,
    private val item: GameItem,
    private val dialog: FullScreenDialog,
    private val scope: TeamSelectionListener
) {
    // Writes the game's statistics PDF and offers it to a viewer app
    suspend fun run() {
        withContext(Dispatchers.Main, SuspendCallCoroutine(scope, null) as suspend CoroutineScope.() -> Unit)
        // For fileBase "/files" and id 42, the path is "/files/Statistics_42.pdf".
        val statsPath = "$fileBase/Statistics_${item!!.id}.pdf"
        val complete = Utils.downloadFile(basePath, statsPath)
        withContext(Dispatchers.Main, SuspendRefreshCoroutine(scope, null) as suspend CoroutineScope.() -> Unit)
        if (!complete) return
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths. Otherwise getUriForFile throws
        // IllegalArgumentException.
        val uriPdf = FileProvider.getUriForFile(dialog.context, "com.garlato.snipbackai.provider",
            File(statsPath)
        )
        val pdfOpenIntent = Intent(Intent.ACTION_VIEW, uriPdf)
        // Without this flag, the chosen app cannot read the content URI.
        pdfOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        dialog.context.startActivity(Intent.createChooser(pdfOpenIntent, "Open file"))
    }
}

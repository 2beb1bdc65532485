package app.ui4

import app.download2.VideoProcessor
import com.garlato.snipbackai.data.SessionItem
import java.io.File

/**
 * A session's video that is on neither local path: it is downloaded from its url into the
 * adapter's download folder and shared when the download ends.
 */
class ShareGameCoroutine(
    private val url: String,
    private val adapter: SessionListAdapter,
    private val sessionItem: SessionItem,
) {
    suspend fun run() {
        val fileName = url.substringAfterLast('/')
        VideoProcessor(null).downloadFile(
            adapter.context, url, adapter.getDownloadDir() + File.separator + fileName,
            sessionItem.deviceName ?: fileName, false, true
        )
    }
}

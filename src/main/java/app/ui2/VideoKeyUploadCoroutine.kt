package app.ui2

import androidx.core.content.edit
import com.garlato.snipbackai.utils.Utils

/**
 * Uploads one gallery video the games dashboard queued in galleryFiles, once the session for
 * owner.pendingGameId was created: filePath is its copy in SnipBackVirtual
 * (snipbackvideo_<snipId>_<fileNumber>.mp4), snipId its "<millis>-<unique_id>" key. The copy becomes
 * a snip of that session as a recorded segment does (Utils.prepareSnipAndUpload, which reads the
 * game and session from the preferences and sends the snip to UploadSnipsService). The result
 * comes back as "s3_video_url_result" to owner.apiService, which stops the session and clears
 * selected_game_id again.
 */
internal class VideoKeyUploadCoroutine(
    private val owner: GamesDashboardFragment,
    private val filePath: String,
    private val snipId: String,
    private val fileNumber: Int
) {
    fun run() {
        val context = owner.context ?: return
        owner.pref.edit { putInt("selected_game_id", owner.pendingGameId) }
        // The duration argument is not read by prepareSnipAndUpload (it reads the file's own);
        // the file number is passed in its place, as the number of this file of the session.
        Utils.prepareSnipAndUpload(context, snipId.substringBefore("-"), filePath, snipId, fileNumber, false, false)
    }
}

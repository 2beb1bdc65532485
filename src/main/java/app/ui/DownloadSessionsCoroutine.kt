/*
 * Starts downloads for a list of sessions once local storage is confirmed to hold them. Session
 * URLs are gathered first for the storage check. If that check fails, the binding's label is
 * restored and an insufficient-storage toast is launched on the main thread. Otherwise each
 * session is re-read from the local database, and its video URL and its ball-track URL each start
 * a separate download, keyed by game and session id. A toast on the main thread ends the run.
 */
package app.ui

import android.content.Context
import android.util.Log
import app.binding.BookmarkHolder
import app.download2.buildGameKey
import downloads.DownloadStarter
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun downloadSessions(sessions: List<SessionItem>, sessionsFragment: FullScreenDialog, binding: BookmarkHolder, dialogHelper: DialogHelper, game: GameItem) {
    val requiredNetworkPaths: ArrayList<String> = ArrayList()
    val iterator1 = sessions.iterator()

    while (iterator1.hasNext()) {
        val url = (iterator1.next() as SessionItem).url
        // Sessions without a URL are left out, so the storage check sees only sessions that have
        // one.
        if (url != null) {
            requiredNetworkPaths.add(url)
        }
    }

    val context: Context = sessionsFragment.context
    if (!Utils.hasEnoughStorage(context, requiredNetworkPaths)) {
        // Restores the label to full opacity and enables it when no download is started.
        with(binding.label) {
            alpha = 1.0f
            isEnabled = true
        }
        CoroutineScope(Dispatchers.Main).launch(
            block = InsufficientStorageToast(sessionsFragment, null) as suspend CoroutineScope.() -> Unit
        )
    } else {
        val iterator2 = sessions.iterator()

        while (iterator2.hasNext()) {
            val session = iterator2.next() as SessionItem
            // A null session id looks up id 0, and a session missing from the database starts no
            // download.
            val dbSession = dialogHelper.dbRepository.getSessionById(session.id ?: 0)
            if (dbSession != null) {
                Log.d(dialogHelper.logTag, "infoReceived: downloading " + dbSession.id)
                if (dbSession.id != null && !dbSession.url.isNullOrEmpty() && !game.name.isNullOrEmpty()) {
                    val url = dbSession.url!!
                    val folderName = game.name
                    val id = dbSession.id

                    // With isLiveBroadcasting equal to 2 the key is buildGameKey(..., 0) plus
                    // "-hq"; any other value leaves it without a suffix. The AI download below
                    // uses index 1 plus "-ai", so each session gets two distinct keys.
                    val downLoadKey = buildGameKey(context, game, id!!, 0) + (if (game.isLiveBroadcasting == 2) "-hq" else "")
                    DownloadStarter.startGameDownload(context, url, folderName ?: "", emptyList(), 0, downLoadKey)
                }

                // Pauses 100 ms between a session's video request and its AI request, suspending
                // rather than blocking the thread.
                delay(100L)
                if (dbSession.id != null && !game.name.isNullOrEmpty() && !dbSession.ballTrackUrl.isNullOrEmpty()) {
                    Log.d(dialogHelper.logTag, "infoReceived: downloading AI " + dbSession.id)
                    val url = dbSession.ballTrackUrl!!
                    val folderName = game.name
                    val id = dbSession.id
                    val downLoadKey = buildGameKey(context, game, id!!, 1) + "-ai"
                    DownloadStarter.startGameDownload(context, url, folderName ?: "", emptyList(), 0, downLoadKey)
                }
            }
        }

        // Switches to the main thread only to show the download toast, which appears even when no
        // session qualified.
        withContext(Dispatchers.Main, GameDownloadToast(sessionsFragment, null) as suspend CoroutineScope.() -> Unit)
    }
}

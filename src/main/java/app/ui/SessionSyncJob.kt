package app.ui

import app.ui.listeners.ResponseCallback
import app.download2.buildGameKey
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionsListResponse
import retrofit2.Response
import java.io.File

/**
 * Processes the sessions list response for a game.
 *
 * Each session with an id gets its local file-availability flags set and is
 * inserted into the DB.
 *
 * Afterwards the session details are requested by game ID.
 */
class SessionSyncJob(
    val response: Response<SessionsListResponse>,
    val host: DialogHelper,
    val game: GameItem,
    val callback: GameSessionState,
) {

    /**
     * Sessions without an id are skipped. The file key uses variant 1 when ballTrackUrl is
     * non-empty, otherwise 0. A plain or -hq mp4 marks the session local, and an -ai mp4 marks the
     * AI copy. These flags are only ever set to true here, never cleared.
     */
    suspend fun syncSessions() {
        response.body()?.data?.session?.forEach { sessionItem ->
            if (sessionItem.id == null) return@forEach

            val sessionId = sessionItem.id
            val fileName = if (!sessionItem.ballTrackUrl.isNullOrEmpty()) {
                buildGameKey(host.context, game, sessionId!!, 1)
            } else {
                buildGameKey(host.context, game, sessionId!!, 0)
            }

            val videoFile = File(host.settings.outputDir, "$fileName.mp4")
            val hqFile = File(host.settings.outputDir, "$fileName-hq.mp4")
            val aiFile = File(host.settings.outputDir, "$fileName-ai.mp4")

            if (videoFile.exists() || hqFile.exists()) {
                sessionItem.isLocallyAvailable = true
            }
            if (aiFile.exists()) {
                sessionItem.isAiLocallyAvailable = true
            }

            host.dbRepository.insertSessionItem(sessionItem)
        }

        // Session details are requested after all inserts, even when the body is null or has no
        // sessions.
        host.restClient.getSessionDetails(game.id).enqueue(
            ResponseCallback(host, game, (callback as SessionFetchCallback).binding, 3)
        )
    }
}

/*
 * Deletes one game's local data in a fixed order: whiteboard rows, then each session's downloaded
 * video files and session row, then each snip file and row. Video file names are rebuilt from
 * gameId, session id and the stored user_id, so that preference must still hold the user who
 * downloaded them.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import app.download2.getAppPreferences
import com.garlato.snipbackai.room.DBRepository
import java.io.File

// Removes the game's whiteboards, session videos and snips from the database and from disk.
suspend fun clearGameData(context: Context, db: DBRepository, gameId: Int, outputDir: String, snipPath: String) {
    // Defaults to 0 when no user is stored, which then appears in every rebuilt file name.
    val userId = getAppPreferences(context).getInt("user_id", 0)

    val sessions = db.getSessionByGameId(gameId)
    val whiteboards = db.getWhiteBoardsByGameId(gameId)
    whiteboards.filterNotNull().forEach { whiteboard ->
        db.deleteWhiteBoardById(whiteboard.id!!)
    }
    sessions?.forEach { session ->
        if (!session.url.isNullOrEmpty()) {
            // Game 7, session 12, user 3 gives "7-12-3-0" and the files "7-12-3-0.mp4",
            // "7-12-3-0-hq.mp4" and "7-12-3-0-lq.mp4".
            val videoName = "${gameId}-${session.id ?: 0}-$userId-0"
            val videoFile = File(outputDir + File.separator + videoName + ".mp4")
            val videoFileHQ = File(outputDir + File.separator + videoName + "-hq.mp4")
            val videoFileLQ = File(outputDir + File.separator + videoName + "-lq.mp4")
            if (videoFile.exists()) {
                videoFile.delete()
            }
            if (videoFileHQ.exists()) {
                videoFileHQ.delete()
            }
            if (videoFileLQ.exists()) {
                videoFileLQ.delete()
            }
            session.isLocallyAvailable = false
        }
        if (!session.ballTrackUrl.isNullOrEmpty()) {
            // The ball-tracking video uses suffix 1 and "-ai", for example "7-12-3-1-ai.mp4".
            val videoName = "${gameId}-${session.id ?: 0}-$userId-1"
            val videoFile = File(outputDir + File.separator + videoName + "-ai.mp4")
            if (videoFile.exists()) {
                videoFile.delete()
            }
            session.isAiLocallyAvailable = false
        }
        // A session with a null id falls back to id 0.
        db.deleteSessionsBySessionId(session.id ?: 0)
    }
    val snips = db.getAllSnipsByGameId(gameId)
    snips.filterNotNull().forEach { snip ->
        val snipFile = File((snipPath + File.separator + snip.filename))
        if (snipFile.exists()) {
            snipFile.delete()
        }
        db.deleteSnipsBySnipId(snip.id)
    }
}

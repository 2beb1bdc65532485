/*
 * Processes the server's answer to a request for one game's sessions. On failure it sends the
 * "api_gamedata_progress_result" broadcast and logs an error. On a good response with an empty
 * list it deletes the game's stored sessions at once. Otherwise, on an IO coroutine, it flags each
 * session by which video files exist under path, stores the list, and removes stored sessions that
 * are reported deleted or no longer returned, then broadcasts "session_list_result". A message of
 * "Invalid Token" or a 401 code goes to Utils.handleInvalidToken instead, and nothing is stored.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.SessionsListResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class SessionsListCallback(
    private val context: Context,
    private val gameId: Int,
    private val sendToReceiver: Boolean,
    private val path: String,
    private val currentUserId: Int
) : Callback<SessionsListResponse?> {
    /**
     * Sends the progress broadcast whatever sendToReceiver is, so a listener waiting on game data
     * is released even when the request fails.
     */
    override fun onFailure(call: Call<SessionsListResponse?>, t: Throwable) {
        val intent = Intent("api_gamedata_progress_result")
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(intent)
        Log.d("response", t.message.toString())
        NoopHelper.logToDatabase(
            context, "getSessionsListCallback", LogLevel.ERROR, t.message ?: "Error getting sessions list")
    }

    override fun onResponse(
        call: Call<SessionsListResponse?>,
        sessionsListResponse: Response<SessionsListResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "getSessionsListCallback",
            LogLevel.INFO,
            call.request().url.toString(), call.request().method,
            "${sessionsListResponse.code()} / ${sessionsListResponse.body()?.status}",
            sessionsListResponse.body()?.message.toString()
            )
        // The message is compared as a string, so a null body gives "null" and still passes. Only
        // an explicit "Invalid Token" message or a 401 code is routed to the invalid-token
        // handling.
        if (sessionsListResponse.body()?.message.toString() != "Invalid Token" && sessionsListResponse.code() != 401) {
            val dbRepository = DBRepository(context)
            val intent = Intent("session_list_result")

            // Stays false when the body, data or session list is null. Such a response takes the
            // coroutine branch, where the session blocks are skipped and nothing is stored.
            var isEmptyList = false
            sessionsListResponse.body()?.data?.session?.isEmpty()?.let {
                isEmptyList = it
            }
            if (isEmptyList){
                // Runs on the calling thread, not in a coroutine, and deletes every stored session
                // of this game before telling listeners.
                dbRepository.deleteSessionsByGameId(gameId)
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(intent)
            } else {


                // All storing and pruning below runs in this one coroutine, in order, and
                // "session_list_result" is sent only after it.
                CoroutineScope(Dispatchers.IO).launch {
                    sessionsListResponse.body()?.data?.session?.let {

                        for (session in it) {
                            // Local names follow path/gameId-sessionId-userId-side, with "-hq" or
                            // "-ai" added for those variants. For example, path "/v", game 5,
                            // session 12 and user 3 give "/v/5-12-3-0.mp4".
                            val sessionSideOneLocalFile = (path + "/" +
                                    gameId.toString() + "-" + session.id + "-" + currentUserId + "-" + 0 + ".mp4")
                            val sessionSideOneHqLocalFile = (path + "/" +
                                    gameId.toString() + "-" + session.id + "-" + currentUserId + "-" + 0 + "-hq.mp4")
                            val sessionSideTwoOneHqLocalFile = (path + "/" +
                                    gameId.toString() + "-" + session.id + "-" + currentUserId + "-" + 1 + "-hq.mp4")

                            val sessionSideOneAILocalFile = (path + "/" +
                                    gameId.toString() + "-" + session.id + "-" + currentUserId + "-" + 1 + "-ai.mp4")

                            val file = File(sessionSideOneLocalFile)

                            val fileHq = File(sessionSideOneHqLocalFile)
                            val fileTwoHq = File(sessionSideTwoOneHqLocalFile)

                            val fileAI = File(sessionSideOneAILocalFile)
                            // The files are checked in order: plain side 0, HQ side 0, then HQ
                            // side 1. Only the first one that exists is compared with the server.
                            // Each comparison runs in its own coroutine that is not awaited, so it
                            // can finish after the insert below.
                            if (file.exists()) {
                                session.isLocallyAvailable = true
                                CoroutineScope(Dispatchers.IO).launch {
                                    Utils.compareWithServer(
                                        context, session, sessionSideOneLocalFile
                                    )
                                }
                            } else if (fileHq.exists()) {
                                session.isLocallyAvailable = true
                                CoroutineScope(Dispatchers.IO).launch {
                                    Utils.compareWithServer(
                                        context, session, sessionSideOneHqLocalFile
                                    )
                                }
                            } else if (fileTwoHq.exists()) {
                                session.isLocallyAvailable = true
                                CoroutineScope(Dispatchers.IO).launch {
                                    Utils.compareWithServer(
                                        context, session, sessionSideTwoOneHqLocalFile
                                    )
                                }
                            } else {
                                // With none of the three files present, the stored row says the
                                // video must be fetched.
                                session.isLocallyAvailable = false
                            }

                            // The AI flag is set separately from locallyAvailable, so a session
                            // can carry either flag or both. compareWithServer checks only the
                            // plain video (session.url), so the AI file is not passed to it.
                            if (fileAI.exists()) {
                                session.isAiLocallyAvailable = true
                            } else {
                                session.isAiLocallyAvailable = false
                            }


                            // Copies the timestamp only when no created date came from the server,
                            // so an existing date is never overwritten.
                            if (session.createdDate == null && session.createdAtTimestamp != null) {
                                session.createdDate = session.createdAtTimestamp
                            }

                        }
                        // The whole list is inserted after its flags are set, so each stored row
                        // carries the local-availability values computed above.
                        dbRepository.insertSession(it)
                    }

                    // delete which are not now ..
                    sessionsListResponse.body()?.data?.deletedSessions?.let {
                        // The server sends deleted ids as one comma-separated string, and pieces
                        // that are not plain integers are dropped. For example, "7,x,9" deletes 7
                        // and 9, and " 8" (with a space) is skipped.
                        val deletedSessions = ArrayList<Int>()
                        val sessions = it.split(",")
                        for (id in sessions) {
                            val sessionId = id.toIntOrNull()
                            sessionId?.let { it1 -> deletedSessions.add(it1) }
                        }
                        dbRepository.deleteSessionsBySessionIds(deletedSessions)
                    }

                    // Sessions with a null id are left out. If the list itself is null, this is
                    // null and no pruning happens below.
                    val existingSessionIds = sessionsListResponse.body()?.data?.session?.let {
                        val ids = ArrayList<Int>()
                        it.forEach {
                            val sessionId = it.id
                            sessionId?.let { it1 -> ids.add(it1) }
                        }
                        ids
                    }

                    // Read after the insert, so it holds both the just-stored sessions and older
                    // rows for this game.
                    val dbIds = dbRepository.getSessionByGameId(gameId)?.let {
                        val ids = ArrayList<Int>()
                        it.forEach { session ->
                            val sessionId = session.id
                            sessionId?.let { it1 -> ids.add(it1) }
                        }
                        ids
                    }

                    // Stored sessions of this game that the server no longer returns
                    val diff = dbIds?.let {
                        // For example, stored ids 1, 2, 3 against returned ids 1, 3 give [2],
                        // which is deleted next.
                        val result = ArrayList<Int>()
                        it.forEach { id ->
                            if (existingSessionIds != null && !existingSessionIds.contains(id)) {
                                result.add(id)
                            }
                        }
                        result
                    }

                    diff?.let {
                        dbRepository.deleteSessionsBySessionIds(diff)
                    }

                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(intent)
                }.invokeOnCompletion {
                    // Sent once the sessions are stored: the games list opens the game on the last
                    // of its data broadcasts and reads its sessions (a live one) from the local DB.
                    if (sendToReceiver) LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("api_gamedata_progress_result"))
                }
                Log.d("response", sessionsListResponse.body()?.message.toString())
                // Returns so the empty-list broadcast below is not also sent for a non-empty list.
                return
            }
            // Sent for an empty list, whose sessions are deleted at once.
            if (sendToReceiver) {
                val intent = Intent("api_gamedata_progress_result")
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(intent)
            }
            Log.d("response", sessionsListResponse.body()?.message.toString())
        } else {
            // Handled by Utils.handleInvalidToken with the server's message. Neither session
            // broadcast is sent on this path.
            Utils.handleInvalidToken(context, sessionsListResponse.body()?.message.toString())
        }
    }
}

/*
 * Syncs the snips list of one game, given by gameId, into the local database and then signals
 * "api_gamedata_progress_result". Failures are only logged. An explicitly empty list deletes that
 * game's stored snips. A non-empty list is merged on an IO coroutine: each snip is looked up by id
 * and either updated in place or queued for insertion, and the signal is sent once that coroutine
 * completes. A rejected token goes to ApiCallbacks.invalidToken instead.
 */
package com.garlato.snipbackai.rest

import app.analytics.logEventDefault
import app.analytics.logToDatabase
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.data.SnipsListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class SnipsListCallback(private val context: Context, private val gameId: Int) : Callback<SnipsListResponse> {

    /**
     * No broadcast is sent here, so a listener waiting on api_gamedata_progress_result hears
     * nothing for a failed call.
     */
    override fun onFailure(call: Call<SnipsListResponse>, t: Throwable) {

        Log.d("response",t.message.toString())
        logToDatabase(context, "getSnipsListCallback", LogLevel.ERROR, t.message ?: "Error getting snips list")
    }

    override fun onResponse(call: Call<SnipsListResponse>, snipsListResponse: Response<SnipsListResponse>) {
        logEventDefault(context, "getSnipsListCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${snipsListResponse.code()} / ${snipsListResponse.body()?.status}", snipsListResponse.body()?.message.toString())

        if (snipsListResponse.body()?.message.toString() != "Invalid Token" && snipsListResponse.code() != 401) {
            val repository = DBRepository(context)
            // Only a list that is present and empty matches. A null body, data or snips list falls
            // to the else branch, where the coroutine returns early but invokeOnCompletion still
            // broadcasts.
            if (snipsListResponse.body()?.data?.snips?.isEmpty() == true) {
                // Runs on the calling thread, outside any coroutine. Control then reaches the
                // broadcast after this if/else.
                repository.deleteSnipsByGameId(gameId)
            } else {
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    val snips = snipsListResponse.body()?.data?.snips ?: return@launch

                    // Snips already stored locally are updated, the rest are inserted
                    val updateSnipsList = arrayListOf<SnipsItem>()
                    val insertSnipsList = arrayListOf<SnipsItem>()
                    snips.forEach { snip ->
                        val snipsItem = repository.getSnipBySnipId(snip.id)
                        if (snipsItem != null) {
                            snipsItem.apply {
                                status = snip.status
                                actualDuration = snip.actualDuration
                                duration = snip.duration
                                actualUrl = snip.actualUrl
                                streamUrl = snip.streamUrl
                                organizationId = snip.organizationId
                                filename = snip.filename
                                segmentDuration = snip.segmentDuration
                            }
                            updateSnipsList.add(snipsItem)
                        } else {
                            insertSnipsList.add(snip)
                        }
                    }

                    // For example, 3 server snips of which 1 is already stored give 2 inserts and
                    // 1 update. Inserts run before updates within the same coroutine.
                    repository.insertSnips(insertSnipsList)
                    repository.updateSnips(updateSnipsList)
                }.invokeOnCompletion {
                    // Sent once the snips are stored: the games list opens the game on the last of
                    // its data broadcasts and reads the snips from the local DB.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("api_gamedata_progress_result"))
                }
                Log.d("response",snipsListResponse.body()?.message.toString())
                // Returning here skips the synchronous broadcast below, so this path broadcasts
                // exactly once, from invokeOnCompletion.
                return
            }
            // Sent for any other non-token response code.
            val intent = Intent("api_gamedata_progress_result")
            // Reached only from the empty-list branch, after deleteSnipsByGameId has been called.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

            Log.d("response",snipsListResponse.body()?.message.toString())
        } else {
            ApiCallbacks.invalidToken(context, "${snipsListResponse.body()?.message}")
        }
    }
}

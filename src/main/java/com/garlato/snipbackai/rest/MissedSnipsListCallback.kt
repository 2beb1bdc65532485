/*
 * Processes the result of one game's missed-snips request. Each response is logged. A rejected
 * token goes to ApiCallbacks.invalidToken. Otherwise the game's sync time is recorded and that
 * game's stored missed snips are either cleared or replaced through a DBRepository. Success and
 * failure both broadcast "api_gamedata_progress_result" locally, so a listener can move on either
 * way. The sync-time and save steps run in their own IO coroutines, so the broadcast can go out
 * before those writes finish.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.MissedSnipsResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.stats.LogCategory

class MissedSnipsListCallback(private val context: Context, private val gameId: Int) :
    Callback<MissedSnipsResponse> {

    override fun onResponse(
        call: Call<MissedSnipsResponse>,
        snipsListResponse: Response<MissedSnipsResponse>
    ) {
        NoopHelper.logEventDefault(
            context,
            "getMissedSnipsListCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${snipsListResponse.code()} / ${snipsListResponse.body()?.status}",
            snipsListResponse.body()?.message.toString()
        )
        // A response counts as a token rejection if either the message is "Invalid Token" or the
        // HTTP code is 401. With a null body the message text becomes "null", so only the 401
        // check can match. This branch skips the database writes and the progress broadcast.
        if (snipsListResponse.body()?.message.toString() == "Invalid Token" || snipsListResponse.code() == 401) {
            ApiCallbacks.invalidToken(context, snipsListResponse.body()?.message.toString())
        } else {
            val dbRepository = DBRepository(context)
            // The sync time is saved whenever the token is accepted, even if the body or its snip
            // list is missing.
            CoroutineScope(Dispatchers.IO).launch {
                saveGameSyncTime(gameId, dbRepository)
            }

            // The stored snips are cleared only for an explicitly empty list. A null body, data or
            // list makes isEmpty() == true false, so those cases fall through to saveMissedSnips.
            if (snipsListResponse.body()?.data?.missedSnips?.isEmpty() == true) {
                dbRepository.deleteMissedSnipsByGameId(gameId)
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    saveMissedSnips(snipsListResponse, dbRepository)
                }
            }
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("api_gamedata_progress_result"))
            Log.d("response", snipsListResponse.body()?.message.toString())
        }
    }

    /**
     * A transport failure leaves the database and sync time untouched but still sends the progress
     * broadcast, so the listener is not left waiting.
     */
    override fun onFailure(call: Call<MissedSnipsResponse>, t: Throwable) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("api_gamedata_progress_result"))
        Log.d("response", t.message.toString())
        NoopHelper.logToDatabase(
            context,
            "getMissedSnipsListCallback",
            LogCategory.ERROR,
            t.message ?: "Error getting missed snips list"
        )
    }
}

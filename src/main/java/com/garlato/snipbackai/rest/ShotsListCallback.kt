/*
 * Stores the shots list for one game and reports that the request finished. An empty list deletes
 * the game's stored shots, and a non-empty list is inserted on an IO coroutine. Both callbacks
 * send the `api_gamedata_progress_result` local broadcast, so a receiver gets exactly one signal
 * per request, success or failure.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.ShotsListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.logEventDefault
import app.analytics.logToDatabase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class ShotsListCallback(val context: Context, val gameId: Int) : Callback<ShotsListResponse> {
    override fun onResponse(
        call: Call<ShotsListResponse>,
        response: Response<ShotsListResponse>
    ) {
        logEventDefault(
            context,
            "getShotsListCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            response.code().toString() + " / " + response.body()?.status,
            response.body()?.message.toString()
        )
        val currentTimeMillis = System.currentTimeMillis()
        val dbRepository = DBRepository(context)
        // This is true only when `shots` is present and empty. A null body, data or shots goes to
        // the else branch, where `let` skips the insert and leaves the stored shots untouched.
        if (response.body()?.data?.shots?.isEmpty() == true) {
            // The delete runs directly on the thread that delivers the callback, unlike the
            // insert, which is launched on IO.
            dbRepository.deleteShotsByGameId(gameId)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                response.body()?.data?.shots?.let { dbRepository.insertShots(it) }
            }
        }
        // The broadcast goes out right after the insert is launched, so a receiver may run before
        // the shots are written.
        val intent = Intent("api_gamedata_progress_result")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        Log.d("response", response.body()?.message.toString())
    }

    /**
     * The same broadcast as on success is sent, so failure is not told apart from success by the
     * intent.
     */
    override fun onFailure(call: Call<ShotsListResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("api_gamedata_progress_result")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        // Error logging
        logToDatabase(
            this.context,
            "getShotsListCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting shots list"
        )
    }
}

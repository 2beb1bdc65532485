/*
 * Loads home and away team data for stats. A 200 response with a non-null data object is stored
 * through DBRepository.insertStatTeamsData, and then a broadcast with no extras is sent on
 * "list_stat_homeandaway_teams_receiver" to signal listeners. A transport failure sends the same
 * action with "request_failed" and the throwable's message, while token rejection goes to
 * ApiCallbacks.invalidToken.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsResponse
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListStatHomeAndAwayTeamsCallback(private val context: Context) :
    Callback<ListStatHomeAndAwayTeamsResponse> {


    override fun onFailure(call: Call<ListStatHomeAndAwayTeamsResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        // Receivers must check "request_failed" to tell this broadcast from the success one, which
        // carries no extras.
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("list_stat_homeandaway_teams_receiver")
                .putExtra("request_failed", true).putExtra("result_message", t.message)
        )
        NoopHelper.logToBackend(
            context,
            "listStatHomeAndAwayTeamsCallback",
            LogLevel.ERROR,
            t.message ?: "Error listing stat home and away teams"
        )
    }

    override fun onResponse(
        call: Call<ListStatHomeAndAwayTeamsResponse>,
        response: Response<ListStatHomeAndAwayTeamsResponse>,
    ) {
        NoopHelper.logResponse(
            context,
            "listStatHomeAndAwayTeamsCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        if(response.body()?.message.toString() == "Invalid Token" || response.code() == 401){
            ApiCallbacks.invalidToken(this.context, response.body()?.message.toString())
        }else{
            if (response.code() == 200 && response.body()?.data != null) {
                // The insert is called on the callback's own thread before the broadcast, so the
                // signal follows the store call.
                DBRepository(context).insertStatTeamsData(
                    response.body()?.data!!
                )
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(
                        Intent("list_stat_homeandaway_teams_receiver"))
            } else {
                // A non-200 code or null data is only logged here. No broadcast is sent, so
                // listeners get no reply in this case.
                Log.d(ApiCallbacks.TAG, "onResponse: ${response.body()?.message}")
            }
        }
    }

}

/*
 * Receives the result of the session details request. On failure it broadcasts
 * session_details_receiver with data set to games and records the error through NoopHelper. On a
 * response it only logs timing and a request/status summary; it sends no broadcast and stores
 * nothing.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.stats.LogCategory
import com.garlato.snipbackai.data.SessionDetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for session details API call
 */
class SessionDetailsCallback(
    private val context: Context
) : Callback<SessionDetailsResponse> {

    override fun onFailure(call: Call<SessionDetailsResponse>, t: Throwable) {
        val sessionDetailsIntent = Intent("session_details_receiver")
        // The failure intent carries only data=games and no error text or status; the throwable's
        // message goes only to the database log.
        sessionDetailsIntent.putExtra("data", "games")
        LocalBroadcastManager.getInstance(context).sendBroadcast(sessionDetailsIntent)
        Log.d(ApiCallbacks.TAG, "onResponse: session details failed in = ${System.currentTimeMillis()}")
        NoopHelper.logToDatabase(
            context,
            "sessionDetailsCallback",
            LogCategory.ERROR,
            t.message ?: "Error getting session details"
        )
    }

    override fun onResponse(call: Call<SessionDetailsResponse>, response: Response<SessionDetailsResponse>) {
        // The body is read only for its status and message, which feed the log entry below.
        Log.d(ApiCallbacks.TAG, "onResponse: session details response in ${System.currentTimeMillis()}")
        NoopHelper.logEventDefault(
            context,
            "sessionDetailsCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
    }
}

/*
 * Handles the result of a session update by logging the call, handing invalid tokens to
 * ApiCallbacks, and on a 200 storing the first returned session locally. Completion is signalled
 * through the "update_sessions_result" local broadcast, which never carries extras. The broadcast
 * is sent on success, on non-200 or session-less responses, and on network failure. A 401 or
 * "Invalid Token" response returns before any broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper
import app.stats.LogCategory

import com.garlato.snipbackai.data.UpdateSessionResponse
import com.garlato.snipbackai.room.DBRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateSessionsCallback(private val context: Context) : Callback<UpdateSessionResponse?> {
    override fun onResponse(
        call: Call<UpdateSessionResponse?>,
        response: Response<UpdateSessionResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "updateSessionsCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().url.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        Log.d(ApiCallbacks.TAG, "onResponse: update session")

        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }

        // A 200 whose session list is present but empty leaves session null. Neither branch then
        // broadcasts, so listeners waiting on "update_sessions_result" hear nothing.
        if (response.code() == 200 && response.body()?.data?.session != null) {
            val session = if (response.body()?.data?.session?.isNotEmpty() == true) {
                // Only the first session is written; any further entries in the list are ignored.
                response.body()!!.data!!.session?.get(0)
            } else {
                null
            }
            if (session != null) {
                val dbRepository = DBRepository(context)
                dbRepository.updateSessionItem(session)
                val intent = Intent("update_sessions_result")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        } else {
            // Like onFailure, this path sends "update_sessions_result" with no
            // extras, so receivers cannot tell it apart from success.
            Log.d(ApiCallbacks.TAG, "onResponse: ${response.body()?.message}")
            val intent = Intent("update_sessions_result")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * A network error or body-conversion failure lands here and still broadcasts, so waiting
     * receivers are released.
     */
    override fun onFailure(call: Call<UpdateSessionResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ${t.message}", t)
        val intent = Intent("update_sessions_result")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "updateSessionsCallback",
            LogCategory.ERROR,
            t.message ?: "Error updating session"
        )
    }
}

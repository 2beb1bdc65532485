/*
 * Handles the server reply to deleting a session. On success it removes the session rows and their
 * snips from the local database. Every reply outside the token and 308 cases then broadcasts
 * "delete_sessions_receiver", with the response applied through applyBaseResponse. A transport
 * failure broadcasts on the same action with failure extras from putRequestFailure. Token errors
 * and HTTP 308 go to shared helpers without a broadcast.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.download2.applyBaseResponse
import app.download2.getAppPreferences
import app.download2.putRequestFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class DeleteSessionsCallback(private val context: Context, private val sessionId : Int) :
    Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val result = Intent("delete_sessions_receiver")
        result.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(result)
        NoopHelper.logToDatabase(context, "deleteSessionsCallback", LogLevel.ERROR, t.message ?: "Error deleting sessions")
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        NoopHelper.logEventDefault(context, "deleteSessionsCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val baseResponse = response.body()
        // A body message of exactly "Invalid Token" wins even over a 308 status code.
        if (baseResponse?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, baseResponse?.message.toString())
        } else if (response.code() == 308) {
            //run new version
            Utils.notifyNewVersionAvailable(context)
        } else {
            // Every reply reaching here, 4xx and 5xx included, resets is_new_version_available to
            // false.
            val preferences = getAppPreferences(context)
            val editor = preferences!!.edit()
            editor.putBoolean("is_new_version_available", false)
            editor.apply()

            // Only a successful reply (HTTP 2xx with status 1) deletes the session and its snips.
            if (response.isSuccessful && baseResponse?.status == 1) {
                val dbRepository = DBRepository(context)
                // Session rows are deleted before the snips, and both calls are issued before the
                // broadcast.
                dbRepository.deleteSessionsBySessionId(sessionId)
                dbRepository.deleteSnipsBySessionId(sessionId)
            }
            // This broadcast is sent for success and refusal alike, and only what
            // applyBaseResponse adds tells them apart.
            val intent = Intent("delete_sessions_receiver")
            intent.applyBaseResponse(response)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}

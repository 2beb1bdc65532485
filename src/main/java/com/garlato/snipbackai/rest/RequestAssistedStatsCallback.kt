/*
 * Handles the reply to a request for assisted stats. A 200 with a valid token sends a
 * "request_assisted_stats_receiver" local broadcast that carries no result fields. Other codes are
 * only written to logcat, with no broadcast. Invalid-token replies go to
 * ApiCallbacks.invalidToken. Transport failures broadcast result_code 2 with the error message and
 * are logged to logcat and the database.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestAssistedStatsCallback(private val context: Context) : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        NoopHelper.logEventDefault(
            context, "requestAssistedStatsCallback", LogLevel.INFO,
            call.request().url.toString(), call.request().method,
            "${response.code()} / ${response.body()?.status}", response.body()?.message.toString()
        )

        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            // Listeners learn of success only from the broadcast arriving; a non-200 such as a 500
            // reaches them neither as success nor as error.
            if (response.code() == 200) {
                val requestAssistedStatsIntent =
                        Intent("request_assisted_stats_receiver")
                LocalBroadcastManager.getInstance(context).sendBroadcast(requestAssistedStatsIntent)
            } else {
                Log.d(ApiCallbacks.TAG, "onResponse: ${response.body()?.message}")
            }
        }

    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        val requestAssistedStatsIntent =
                Intent("request_assisted_stats_receiver").apply {
                    putExtra("result_code", 2)
                    putExtra("result_message", t.localizedMessage)
                }
        LocalBroadcastManager.getInstance(context).sendBroadcast(requestAssistedStatsIntent)
        NoopHelper.logToDatabase(context, "requestAssistedStatsCallback", LogLevel.ERROR,t.message?:"Error requesting assisted stats")

    }
}

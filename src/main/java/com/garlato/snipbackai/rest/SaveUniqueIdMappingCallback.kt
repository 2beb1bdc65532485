/*
 * Handles the reply to saving a unique id mapping and reports every reply that is not an
 * invalid-token reply on "unique_id_mapping_receiver". The intent is first filled from the
 * response through putBaseResponse, the imported alias of applyBaseResponse. An invalid-token
 * reply is handed to ApiCallbacks.invalidToken without a broadcast. Any other reply is broadcast
 * with request_failed and the status text, and a transport failure broadcasts through
 * putRequestFailure.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.applyBaseResponse as putBaseResponse
import app.download2.putRequestFailure
import app.log.LogLevel
import com.garlato.snipbackai.data.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveUniqueIdMappingCallback(
    private val context: Context
) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        NoopHelper.logEventDefault(
            context, "saveUniqueIdMappingCallback", LogLevel.INFO, call.request().url.toString(),
            call.javaClass.simpleName, "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        val result = Intent("unique_id_mapping_receiver").apply {
            putBaseResponse(response)
        }
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            // The flag is false only when the code is 200, a body exists and its status is 1.
            // response.message() is the HTTP status text.
            result.putExtra("request_failed", !(response.code() == 200 && response.body() != null && response.body()?.status == 1)).run {
                putExtra("result_message", response.message())
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(result)
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        val result = Intent("unique_id_mapping_receiver").apply {
            putRequestFailure(this, t)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(result)
        NoopHelper.logToDatabase(context,"saveUniqueIdMappingCallback", LogLevel.ERROR,t.message?:"Error saving firebase unique id mapping")
    }
}

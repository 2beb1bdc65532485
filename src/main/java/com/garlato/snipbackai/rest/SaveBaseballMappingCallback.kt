/*
 * Handles the reply to a baseball mapping save request for one game, turning each outcome into a
 * local broadcast with the action "baseball_mapping_receiver". Network failures reach onFailure,
 * while any HTTP reply reaches onResponse, which logs the call and then either hands a token
 * rejection to ApiCallbacks, stores the returned mapping under gameId on an IO coroutine, or marks
 * the request as failed. gameId is fixed at construction, so one instance serves one game's
 * request.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.BaseballMappingResponse
import com.garlato.snipbackai.room.DBRepository
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class SaveBaseballMappingCallback(private val context: Context, private val gameId: Int) : Callback<BaseballMappingResponse> {

    override fun onFailure(call: Call<BaseballMappingResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("baseball_mapping_receiver")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        // The broadcast goes out before logging, and a fixed text stands in when the throwable
        // carries no message.
        NoopHelper.log(context, "saveBaseballMappingCallback", LogLevel.ERROR, t.message ?: "Error saving baseball mapping")
    }

    override fun onResponse(call: Call<BaseballMappingResponse>, response: Response<BaseballMappingResponse>) {
        // The result column joins code and body status, for example "404 / null" when the reply
        // has no body.
        NoopHelper.logApiCall(context, "saveBaseballMappingCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val intent = Intent("baseball_mapping_receiver")
        intent.putResponseExtras(response.code(), response.body()?.status,response.body()?.message )
        // A missing body or message becomes the string "null" here, so only a literal "Invalid
        // Token" text or an HTTP 401 enters this branch, and no broadcast is sent on it.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            // A 200 reply whose data is null falls through to the failure branch like any other
            // code.
            if (response.code() == 200 && response.body()?.data != null) {
                val repository = DBRepository(context)
                CoroutineScope(Dispatchers.IO).launch {
                    response.body()?.data?.let { baseballMapping ->
                        repository.insertBaseballMapping(baseballMapping, gameId)
                    }
                    // Sending after the insert returns lets receivers read the stored mapping as
                    // soon as they are notified.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            } else {
                // response.message() is the HTTP reason phrase, separate from the body message
                // already passed to putResponseExtras.
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message", response.message())
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }
}

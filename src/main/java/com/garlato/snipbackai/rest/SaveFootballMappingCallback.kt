/*
 * Deals with the reply to saving a football mapping for a single game and signals the outcome with
 * a local broadcast whose action is "football_mapping_receiver". When no HTTP reply arrives,
 * onFailure broadcasts the throwable and logs it. Otherwise onResponse logs the call, then routes
 * a token rejection to ApiCallbacks, saves the mapping under gameId on an IO coroutine before
 * broadcasting, or broadcasts a failure flag with the HTTP reason phrase.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.FootballMappingResponse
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

class SaveFootballMappingCallback(private val context: Context, private val gameId: Int) : Callback<FootballMappingResponse> {

    override fun onFailure(call: Call<FootballMappingResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("football_mapping_receiver")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        // A fixed message replaces a null t.message, and logging follows the broadcast.
        NoopHelper.log(context, "saveFootballMappingCallback", LogLevel.ERROR, t.message ?: "Error saving football mapping")
    }

    override fun onResponse(call: Call<FootballMappingResponse>, response: Response<FootballMappingResponse>) {
        // Code and body status are joined for the log, for example "401 / null" when the body is
        // absent.
        NoopHelper.logApiCall(context, "saveFootballMappingCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val intent = Intent("football_mapping_receiver")
        intent.putResponseExtras(response.code(), response.body()?.status,response.body()?.message )
        // toString turns a null message into "null", so the check passes only for the exact
        // "Invalid Token" text or status 401, and this path broadcasts nothing.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            // Only a 200 with non-null data is saved, while a 200 with null data is reported as
            // failed.
            if (response.code() == 200 && response.body()?.data != null) {
                val repository = DBRepository(context)
                CoroutineScope(Dispatchers.IO).launch {
                    response.body()?.data?.let { footballingMappingResponse ->
                        repository.insertFootballMapping(footballingMappingResponse, gameId)
                    }
                    // The broadcast follows the insert inside the coroutine, so the mapping is
                    // stored before listeners hear about it.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            } else {
                // Marks the request failed and adds the HTTP reason phrase, which is distinct from
                // the body message set above.
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message", response.message())
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }
}

/*
 * Processes the server reply to saving a basketball mapping for one game and reports the outcome
 * through a local broadcast with the action "basketball_mapping_receiver". onFailure covers
 * requests that never produced an HTTP reply, and onResponse covers every reply, logging it first.
 * A token rejection is passed to ApiCallbacks without a broadcast, a 200 reply carrying data is
 * written to the database under gameId before broadcasting, and anything else is broadcast with a
 * failure flag.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.BasketballMappingResponse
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

class SaveBasketballMappingCallback(private val context: Context, private val gameId: Int) : Callback<BasketballMappingResponse> {

    override fun onFailure(call: Call<BasketballMappingResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("basketball_mapping_receiver")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        // Logging happens after the broadcast, with a fixed message used when t.message is null.
        NoopHelper.log(context, "saveBasketballMappingCallback", LogLevel.ERROR, t.message ?: "Error saving basketball mapping")
    }

    override fun onResponse(call: Call<BasketballMappingResponse>, response: Response<BasketballMappingResponse>) {
        // Both status and message are read through safe calls, so a bodiless reply logs "null"
        // values, as in "500 / null".
        NoopHelper.logApiCall(context, "saveBasketballMappingCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val intent = Intent("basketball_mapping_receiver")
        intent.putResponseExtras(response.code(), response.body()?.status,response.body()?.message )
        // Since a null message turns into "null" through toString, this test matches only the
        // exact "Invalid Token" text or status 401.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            // Both conditions must hold, so a 200 with null data is reported as failed below.
            if (response.code() == 200 && response.body()?.data != null) {
                val repository = DBRepository(context)
                // The insert runs off the calling thread, and the broadcast waits for it so
                // listeners never see the notice before the data exists.
                CoroutineScope(Dispatchers.IO).launch {
                    response.body()?.data?.let { basketballMapping ->
                        repository.insertBasketballMapping(basketballMapping, gameId)
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            } else {
                // Flags the failure explicitly and adds the HTTP reason phrase, which differs from
                // the body message put earlier.
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message", response.message())
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }
}

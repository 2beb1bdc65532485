/*
 * Handles the result of a Retrofit request that saves a volleyball mapping for one game and
 * reports the outcome as a local broadcast with action volleyball_mapping_receiver. Both failures
 * and responses are logged through NoopHelper. A response with status 200 and non-null data is
 * passed to saveVolleyballMapping on an IO coroutine, along with the prepared intent and gameId.
 * Token errors go to ApiCallbacks.invalidToken. Any other response is broadcast at once and marked
 * as failed.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import app.stats.LogCategory
import com.garlato.snipbackai.data.VolleyballMappingResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * gameId is used only on the success path, where it is forwarded to saveVolleyballMapping.
 */
class SaveVolleyballMappingCallback(
    private val context: Context,
    private val gameId: Int
) : Callback<VolleyballMappingResponse> {
    override fun onFailure(call: Call<VolleyballMappingResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("volleyball_mapping_receiver")
        putRequestFailure(intent, t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "saveVolleyballMappingCallback",
            LogCategory.ERROR,
            t.message ?: "Error saving volleyball mapping"
        )
    }

    override fun onResponse(
        call: Call<VolleyballMappingResponse>,
        response: Response<VolleyballMappingResponse>
    ) {
        NoopHelper.logEventDefault(
            context,
            "saveVolleyballMappingCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        val intent = Intent("volleyball_mapping_receiver")
        putResponseExtras(intent, response.code(), response.body()?.status, response.body()?.message)
        // The token check runs first, so a 200 response whose body message is Invalid Token still
        // goes to invalidToken. A null body or message becomes the string "null" and matches
        // nothing here. This branch sends no broadcast.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401
        ) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else if (response.code() == 200 && response.body()?.data != null) {
            val dbRepository = DBRepository(context)
            // The intent is not broadcast in this method on the success path; it is handed to
            // saveVolleyballMapping together with the repository.
            CoroutineScope(Dispatchers.IO).launch {
                saveVolleyballMapping(response, context, intent, dbRepository, gameId)
            }
        } else {
            intent.putExtra("request_failed", true)
            // response.message() is the HTTP status reason phrase, not the body's message field.
            intent.putExtra("result_message", response.message())
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}

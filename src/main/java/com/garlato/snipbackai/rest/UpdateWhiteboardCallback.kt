/*
 * Handles the outcome of a Retrofit whiteboard update request: each response is logged, then
 * reported through a local broadcast on "update_whiteboard_receiver". A 401 code or an "Invalid
 * Token" message is handed to ApiCallbacks.invalidToken instead of being broadcast. A 200 carrying
 * a whiteboard hands it to updateWhiteboardInsert on an IO coroutine and attaches it to the
 * broadcast, while other results set request_failed. Network failures broadcast an error intent on
 * the same action.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.logResponse
import app.analytics.logToDatabase
import app.download2.putResponseExtras
import app.log.LogLevel
import com.garlato.snipbackai.data.WhiteboardUpdateResponse
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateWhiteboardCallback(private val context: Context) :
    Callback<WhiteboardUpdateResponse> {

    override fun onResponse(call: Call<WhiteboardUpdateResponse>, response: Response<WhiteboardUpdateResponse>) {
        logResponse(
            context,
            "updateWhiteboardCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        val intent = Intent("update_whiteboard_receiver").apply {
            putResponseExtras(this, response.code(), response.body()?.status, response.body()?.message)
        }

        // A null body makes message.toString() "null", so that case is caught only by the 401 code
        // check.
        if (response.body()?.message.toString() == "Invalid Token" ||
            response.code() == 401
        ) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            // Returning here means no broadcast is sent for an invalid token.
            return
        }

        if (response.code() == 200) {
            if (response.body()?.data != null && response.body()?.data?.whiteboard != null) {
                val whiteboard = response.body()!!.data!!.whiteboard!!
                val dbRepository = DBRepository(context)
                // The broadcast below is sent without waiting for this job, so receivers may get
                // the whiteboard before updateWhiteboardInsert finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    updateWhiteboardInsert(whiteboard, context, dbRepository)
                }
                intent.putExtra("whiteboard_extra", whiteboard)
            } else {
                // A 200 without data or whiteboard counts as a failure for receivers.
                intent.putExtra("request_failed", true)
            }
        } else {
            intent.putExtra("request_failed", true)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onFailure(call: Call<WhiteboardUpdateResponse>, t: Throwable) {
        // The error intent uses the same action as responses, so one receiver handles both
        // outcomes.
        val eventIntent = AppHelpers.buildErrorIntent(call, "call", t, "t", "update_whiteboard_receiver", t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(eventIntent)
        logToDatabase(context, "updateWhiteboardCallback", LogLevel.ERROR, t.message ?: "Error updating whiteboard")
    }
}

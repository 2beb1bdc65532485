/*
 * Handles the reply to a whiteboard save request and broadcasts the result under
 * create_whiteboard_receiver, carrying the new whiteboard id when the server returns one.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper
import app.download2.putResponseExtras
import app.log.LogLevel

import com.garlato.snipbackai.data.WhiteboardSaveResponse
import com.garlato.snipbackai.room.AppHelpers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateWhiteboardCallback(
    private val appContext: Context
) : Callback<WhiteboardSaveResponse> {
    /**
     * The error intent is built for the same receiver name, so listeners see transport failures on
     * the same action as replies.
     */
    override fun onFailure(call: Call<WhiteboardSaveResponse>, t: Throwable) {
        LocalBroadcastManager.getInstance(appContext)
            .sendBroadcast(AppHelpers.buildErrorIntent(
                call, "call", t, "t", "create_whiteboard_receiver", t))
        NoopHelper.logToDatabase(appContext, "createWhiteboardCallback", LogLevel.ERROR, t.message ?: "Error creating whiteboard");
    }

    override fun onResponse(
        call: Call<WhiteboardSaveResponse>,
        response: Response<WhiteboardSaveResponse>
    ) {
        NoopHelper.logEvent(appContext, "createWhiteboardCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString(), response.body()?.data?.whiteboardId.toString());

        val intent = Intent("create_whiteboard_receiver")
        // These extras are set before the token check, but the early return below means the intent
        // is never sent for a token rejection.
        intent.putResponseExtras(response.code(), response.body()?.status, response.body()?.message)
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(appContext, response.body()?.message.toString())
            return
        }
        // A 200 without a whiteboard id counts as failure. No 308 case exists here, so such a
        // reply is broadcast with request_failed true.
        if (response.code() == 200 && response.body()?.data?.whiteboardId != null) {
            intent.putExtra(
                "whiteboard_id_extra",
                response.body()!!.data!!.whiteboardId
            )
        } else {
            intent.putExtra("request_failed", true)
        }
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

}

/*
 * Handles the whiteboard list reply during a sync. After logging and the token check, it saves any
 * returned whiteboards on an IO coroutine. It then sends an "api_progress_result" broadcast with
 * data "whiteboards" and records the "white_board" sync time. whiteBoardStart is a millisecond
 * timestamp used only to log elapsed time. On transport failure the same progress broadcast is
 * sent, but no sync time is recorded.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.WhiteBoardListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetWhiteBoardCallback(
    private val context: Context,
    private val whiteBoardStart: Long
) : Callback<WhiteBoardListResponse?> {
    override fun onResponse(
        call: Call<WhiteBoardListResponse?>,
        whiteBoardListResponse: Response<WhiteBoardListResponse?>,
    ) {
        NoopHelper.logEventDefault(
            context, "getWhiteBoardCallback", LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${whiteBoardListResponse.code()} / ${whiteBoardListResponse.body()?.status}",
            whiteBoardListResponse.body()?.message.toString()
        )
        Log.d(
            ApiCallbacks.TAG,
            "onResponse: whiteboard response in ${System.currentTimeMillis() - whiteBoardStart}"
        )
        // The repository is created before the token check, so it goes unused when that check
        // returns early.
        val dbRepository = DBRepository(context)

        if (whiteBoardListResponse.body()?.message.toString() == "Invalid Token" || whiteBoardListResponse.code() == 401) {
            ApiCallbacks.invalidToken(context, whiteBoardListResponse.body()?.message.toString())
            return
        }
        // Everything inside this coroutine runs in order, so the broadcast and the sync time
        // update come only after insertWhiteBoards returns. A non-401 reply with no whiteboard
        // list still reaches both.
        CoroutineScope(Dispatchers.IO).launch {

            val whiteboard = whiteBoardListResponse.body()?.data?.whiteboard
            if (whiteboard != null) {
                dbRepository.insertWhiteBoards(whiteboard)
            }

            val intent = Intent("api_progress_result")
            intent.putExtra("data", "whiteboards")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            Log.d("response", whiteBoardListResponse.body()?.message.toString())
            // The sync time is updated even when nothing was stored.
            ApiCallbacks.updateSyncTime(context, "white_board")
            Log.d(
                ApiCallbacks.TAG,
                "onResponse: get whiteboard done in = ${System.currentTimeMillis() - whiteBoardStart}"
            )
        }
    }

    override fun onFailure(call: Call<WhiteBoardListResponse?>, t: Throwable) {
        Log.d("response", t.message.toString())
        // Failure sends the same progress broadcast, so a receiver counting sync steps advances
        // either way.
        val intent = Intent("api_progress_result")
        intent.putExtra("data", "whiteboards")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        Log.d(
            ApiCallbacks.TAG,
            "onResponse: get whiteboard failed in = ${System.currentTimeMillis() - whiteBoardStart}"
        )
        NoopHelper.logToDatabase(
            context, "getWhiteBoardCallback", LogLevel.ERROR,
            t.message ?: "Error getting whiteboard"
        )
    }
}

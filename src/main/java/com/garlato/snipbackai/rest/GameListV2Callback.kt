/*
 * Handles a games-list response for a caller that drives paging itself. On success it stores the
 * games on an IO coroutine and hands the paging data to onSuccessAction, and on a rejected token
 * it calls ApiCallbacks.invalidToken. Elapsed times are logged as System.currentTimeMillis minus
 * gameListStart, so gameListStart must be a value of the same clock. A failed call broadcasts
 * "api_progress_result" with data "games" and then logs the error.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.EventLogger
import app.log.LogLevel

import com.garlato.snipbackai.data.GamesListResponse
import com.garlato.snipbackai.data.Paging
import com.garlato.snipbackai.room.DBRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameListV2Callback(
    private val context: Context,
    private val gameListStart: Long,
    private val onSuccessAction: (Paging?) -> Unit,
) : Callback<GamesListResponse> {

    override fun onFailure(call: Call<GamesListResponse>, t: Throwable) {
        Log.d("responsegame", t.message.toString())
        val refreshIntent = Intent("api_progress_result")
        refreshIntent.putExtra("data", "games")
        LocalBroadcastManager.getInstance(context).sendBroadcast(refreshIntent)
        Log.d(
            ApiCallbacks.TAG,
            "onResponse: get game list failed in = ${System.currentTimeMillis() - gameListStart}"
        )
        EventLogger.logToDatabase(
            context, "getGameListCallback",
            LogLevel.ERROR, t.message ?: "Error getting game list"
        )
    }

    override fun onResponse(
        call: Call<GamesListResponse>,
        gamesListResponse: Response<GamesListResponse>
    ) {
        EventLogger.logEventDefault(
            context,
            "getGameListCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${gamesListResponse.code()} / ${gamesListResponse.body()?.status}",
            gamesListResponse.body()?.message.toString()
        )
        Log.d(
            ApiCallbacks.TAG,
            "onResponse: game list response in ${System.currentTimeMillis() - gameListStart}"
        )
        val dbRepository = DBRepository(context)
        if (gamesListResponse.body()?.message.toString() != "Invalid Token"
            && gamesListResponse.code() != 401
        ) {
            // onSuccessAction below runs right after this launch, so the caller may request the
            // next page before this page's games are stored; the "done" log marks when the insert
            // finished.
            CoroutineScope(Dispatchers.IO).launch {
                gamesListResponse.body()?.data?.let { it ->
                    it.game?.let { it1 ->
                        dbRepository.insertGameItem(
                            it1
                        )
                    }
                }
                Log.d(
                    ApiCallbacks.TAG,
                    "onResponse: get game list done in = ${System.currentTimeMillis() - gameListStart}"
                )
            }
            // paging is null when the body is, e.g. a 500 response whose body Retrofit leaves
            // null, so onSuccessAction must accept null.
            onSuccessAction(gamesListResponse.body()?.data?.paging)
            Log.d("responsegame1", gamesListResponse.body()?.message.toString())
        } else {
            // Reached when the message is "Invalid Token" or the code is 401; a null body passes
            // the text "null".
            ApiCallbacks.invalidToken(
                context,
                gamesListResponse.body()?.message.toString()
            )
        }
    }

}

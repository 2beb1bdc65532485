/*
 * Receives the game list, stores it locally and hands it to the caller-supplied onSuccessAction.
 * gameListStart is a System.currentTimeMillis() timestamp from the caller, used only to log how
 * many milliseconds passed before the response, the database write or a failure. Unless the reply
 * carries "Invalid Token" or a 401, the insert runs on an IO coroutine while onSuccessAction is
 * invoked at once, so the caller may see the games before they are in the database. A failed call
 * sends an "api_progress_result" broadcast with data = "games" instead of calling onSuccessAction.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.EventLogger
import app.log.LogLevel
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.GamesListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameListCallback(private val appContext: Context,
                       private val gameListStart:Long,
                       private val onSuccessAction: (ArrayList<GameItem>?) -> Unit
) :
    Callback<GamesListResponse> {
    override fun onResponse(
        call: Call<GamesListResponse>,
        gamesListResponse: Response<GamesListResponse>,
    ) {
        EventLogger.logEvent(
            appContext,
            callbackMethod,
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${gamesListResponse.code()} / ${gamesListResponse.body()?.status}",
            gamesListResponse.body()?.message.toString()
        )
        Log.d(ApiCallbacks.TAG, "onResponse: game list response in " + (System.currentTimeMillis()-gameListStart))
        val repository = DBRepository(appContext)
        // A null body passes this check, so onSuccessAction is then called with null.
        if (gamesListResponse.body()?.message.toString() != "Invalid Token" && gamesListResponse.code() != 401) {
            CoroutineScope(Dispatchers.IO).launch {
                gamesListResponse.body()?.data?.game?.let { repository.insertGameItem(it) }
                Log.d(ApiCallbacks.TAG, "onResponse: get game list done in = "+ (System.currentTimeMillis()-gameListStart))
            }
            // The caller gets the loaded games (null without a list) on the callback's thread.
            onSuccessAction(gamesListResponse.body()?.data?.game?.let { ArrayList(it) })
            Log.d("responsegame1", gamesListResponse.body()?.message.toString())
        } else {
            // On an invalid token onSuccessAction is never invoked, so the caller gets nothing
            // back from this callback.
            ApiCallbacks.invalidToken(appContext, gamesListResponse.body()?.message.toString())
        }
    }


    override fun onFailure(call: Call<GamesListResponse>, t: Throwable) {
        Log.d("responsegame", t.message.toString())
        // The broadcast carries no error detail, only the data name "games"; the error message
        // goes to the log and EventLogger.
        val intent = Intent("api_progress_result")
        intent.putExtra("data", "games")
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
        Log.d(ApiCallbacks.TAG, "onResponse: get game list failed in = "+ (System.currentTimeMillis()-gameListStart))
        EventLogger.logError(appContext, callbackMethod, LogLevel.ERROR, t.message ?: "Error getting game list")
    }

    companion object {
        private const val callbackMethod = "getGameListCallback"
    }

}

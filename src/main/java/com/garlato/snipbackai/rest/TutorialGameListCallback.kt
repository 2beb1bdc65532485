/*
 * Handles the reply to the tutorial game list request. Each response is logged, and a token
 * rejection goes to ApiCallbacks.invalidToken. Otherwise the returned games are stored and the
 * paging is followed. gameListStart is compared with System.currentTimeMillis() only to log
 * elapsed milliseconds. Games are inserted on an IO coroutine while the next page is requested
 * through RestClientController at the same time. This callback sends no broadcast on success or
 * failure.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.util.Log
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.GamesListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TutorialGameListCallback(private val context: Context, private val gameListStart: Long) : Callback<GamesListResponse> {
    override fun onResponse(call: Call<GamesListResponse>, gamesListResponse: Response<GamesListResponse>) {
        NoopHelper.logEventDefault(
            context,
            "getTutorialGameListCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${gamesListResponse.code()} / ${gamesListResponse.body()?.status}",
            gamesListResponse.body()?.message.toString()
        )
        Log.d(ApiCallbacks.TAG, "onResponse: game list response in ${System.currentTimeMillis() - gameListStart}")
        // The repository is created before the token check but is used only by the coroutine
        // below.
        val dbRepository = DBRepository(context)
        if (gamesListResponse.body()?.message.toString() == "Invalid Token" || gamesListResponse.code() == 401) {
            ApiCallbacks.invalidToken(context, gamesListResponse.body()?.message.toString())
        } else {
            // The insert is not awaited, so the next-page request below may start before this page
            // is stored.
            CoroutineScope(Dispatchers.IO).launch {
                gamesListResponse.body()?.data?.game?.let { dbRepository.insertGameItem(it) }

                gamesListResponse.body()?.data?.paging?.next?.toInt()
                Log.d(ApiCallbacks.TAG, "onResponse: get game list done in = ${System.currentTimeMillis() - gameListStart}")
            }
            if (gamesListResponse.body()?.data?.game != null) {
                val next = gamesListResponse.body()?.data?.paging?.next
                // For example, next = 2 requests page 2, while null or -1 ends the chain. A page
                // whose game is null stops paging even if next is set.
                if (next != null && next != -1) {
                    val restClientController = RestClientController(context)
                    restClientController.getTutorialGamesList(next)
                }
            }
            Log.d("responsegame1", gamesListResponse.body()?.message.toString())
        }
    }

    /**
     * A failure is only logged, with elapsed time and a database entry; nothing retries the
     * request or notifies listeners.
     */
    override fun onFailure(call: Call<GamesListResponse>, t: Throwable) {
        Log.d("responsegame", t.message.toString())
        Log.d(ApiCallbacks.TAG, "onResponse: get game list failed in = ${System.currentTimeMillis() - gameListStart}")
        NoopHelper.logToDatabase(
            context,
            "getTutorialGameListCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting tutorial game list"
        )
    }
}

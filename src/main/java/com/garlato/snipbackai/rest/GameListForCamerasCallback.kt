/*
 * Receives the Retrofit result of a games-for-cameras request. When the token is accepted, it
 * stores the returned games in the local database, broadcasts them to local receivers and asks
 * RestClientController for the next page. The insert and broadcast run on an IO coroutine, while
 * the next-page request is issued straight away without waiting for them. A response whose message
 * is "Invalid Token" or whose code is 401 goes to ApiCallbacks.invalidToken, and a failed call is
 * only logged, which ends the paging chain.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.EventLogger
import app.log.LogLevel

import com.garlato.snipbackai.room.DBRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.garlato.snipbackai.data.GamesListResponse

/**
 * Fetches games for camList one page at a time. It requests the next page from here until
 * paging.next is -1 or absent.
 */
class GameListForCamerasCallback(
    private val context: Context,
    private val camList: String,
) : Callback<GamesListResponse> {

    override fun onFailure(call: Call<GamesListResponse>, t: Throwable) {
        Log.d("responsegame", t.message.toString())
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
            "getGameListForCamerasCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${gamesListResponse.code()} / ${gamesListResponse.body()?.status}",
            gamesListResponse.body()?.message.toString()
        )
        val dbRepository = DBRepository(context)
        // Retrofit leaves body() null for non-2xx responses, so the message becomes the text
        // "null" and a 500, for example, still enters this branch; there the null game list skips
        // storing, broadcasting and paging.
        if (gamesListResponse.body()?.message.toString() != "Invalid Token"
            && gamesListResponse.code() != 401
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                // return@launch leaves only this coroutine; the paging check below runs
                // independently of it.
                val gameListResponse =
                    gamesListResponse.body()?.data?.game ?: return@launch
                dbRepository.insertGameItem(gameListResponse)
                val intent = Intent("games_by_cam_list_result")
                // putParcelableArrayListExtra needs an ArrayList, so the list is copied into one.
                intent.putParcelableArrayListExtra("games_list_info",
                    ArrayList(gameListResponse))

                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
            if (gamesListResponse.body()?.data?.game != null) {
                // A next value of -1, or no next value, ends paging. Any other value requests that
                // page with the same camList.
                val isLastPage =
                    gamesListResponse.body()?.data?.paging?.next == null || gamesListResponse.body()?.data?.paging?.next == -1
                if (!isLastPage) {
                    // The !! holds because isLastPage is false only when next is non-null.
                    RestClientController(context).getGamesForSelectedCameras(
                        camList,
                        gamesListResponse.body()?.data?.paging?.next!!)
                }
            }

            Log.d("responsegame1", gamesListResponse.body()?.message.toString())
        } else {
            ApiCallbacks.invalidToken(
                context,
                gamesListResponse.body()?.message.toString()
            )
        }
    }

}

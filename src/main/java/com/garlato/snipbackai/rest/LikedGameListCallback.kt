/*
 * Handles one page of the liked-games list request. A response that is not a 401 and does not say
 * "Invalid Token" has its games stored through DBRepository on an IO coroutine. A paging next
 * value other than -1 requests that page through RestClientController, so each page's callback
 * starts the next. When next is -1, the storage coroutine broadcasts "games_list_result" and an
 * "api_progress_result" tagged "Liked Games". A response without games, or a network failure,
 * sends only the progress broadcast, and token rejections go to ApiCallbacks.invalidToken.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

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

class LikedGameListCallback(private val context: Context, private val gameListStart: Long, private val userId: Int):
    Callback<GamesListResponse> {
    override fun onResponse(
        call: Call<GamesListResponse>,
        gamesListResponse: Response<GamesListResponse>
    ) {
        // Records the URL, the request body, "code / status" and the message for every response
        // before any branching.
        NoopHelper.logEventDefault(context,"getLikedGameListCallback",LogLevel.INFO,call.request().url.toString(),call.request().body.toString(),
            gamesListResponse.code().toString() + " / " + gamesListResponse.body()?.status,
            gamesListResponse.body()?.message.toString()
        )
        Log.d(ApiCallbacks.TAG, "onResponse: game list response in " + (System.currentTimeMillis() - gameListStart) )


        val db = DBRepository(context)
        // A missing body or message becomes the string "null" here, so such responses pass this
        // check unless the HTTP code is 401.
        if (gamesListResponse.body()?.message
                .toString() != "Invalid Token" && gamesListResponse.code() != 401
        ) {

            // Storage runs on a fresh IO scope and is not awaited, so the next-page request below
            // can start before this page is inserted.
            CoroutineScope(Dispatchers.IO).launch {
                gamesListResponse.body()?.data?.game?.let { db.insertGameItem(it) }
                if(gamesListResponse.body()?.data?.paging?.next == -1){
                    val intent = Intent("games_list_result")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    val intent1 = Intent("api_progress_result")
                    intent1.putExtra("data", "Liked Games")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent1)
                }
                Log.d(ApiCallbacks.TAG, "onResponse: get game list done in = " + (System.currentTimeMillis() - gameListStart) )
            }
            if(gamesListResponse.body()?.data?.game != null ) {
                // This is true when next is -1, false for any other number, and null when paging
                // or next is absent; for example, next 3 gives false and requests page 3.
                val gameListStatus = gamesListResponse.body()?.data?.paging?.next?.let {
                    if (it == -1) {
                        true
                    } else {
                        false
                    }
                }

                // A next value other than -1 starts another liked-games request for that page,
                // with 400 per page.
                val nextPage = gamesListResponse.body()?.data?.paging?.next
                if(nextPage != null && true != gameListStatus)
                    RestClientController(context).getLikedGames(userId,nextPage,400)
            }else{
                val intent1 = Intent("api_progress_result")
                intent1.putExtra("data", "Liked Games")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent1)
            }

            Log.d("responsegame1", gamesListResponse.body()?.message.toString())
        } else {
            ApiCallbacks.invalidToken(context,gamesListResponse.body()?.message.toString())
        }
    }

    override fun onFailure(call: Call<GamesListResponse>, t: Throwable) {
        Log.d("responsegame", t.message.toString())
        val intent1 = Intent("api_progress_result")
        intent1.putExtra("data", "Liked Games")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1)
        NoopHelper.logToDatabase(context,"getLikedGameListCallback",LogLevel.ERROR,t.message
            ?: "Error getting liked game list" )
    }

}

/*
 * Processes one page of the shared-games list for a user. On an IO coroutine it stores the page's
 * games. While the paging value is not -1, it requests the next page through
 * RestClientController.getSharedGamesList. The last page broadcasts "games_list_result", records
 * the "shared_games" sync time and sends "api_progress_result" tagged "Shared games". Failure or a
 * page with no games sends only that progress broadcast, while an invalid token goes to
 * ApiCallbacks.invalidToken. gameListStart is a millisecond timestamp used only to log the elapsed
 * time.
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

class SharedGameListCallback(
    private val context: Context, private val gameListStart: Long,
    private val userId: Int
) : Callback<GamesListResponse?> {

    /**
     * Sends the "Shared games" progress broadcast even on failure, so the progress listener still
     * hears from this request.
     */
    override fun onFailure(call: Call<GamesListResponse?>, t: Throwable) {
        Log.d("response", t.message.toString())
        Log.d(
            ApiCallbacks.TAG,
            "onResponse: get shared game list failed in = " + (System.currentTimeMillis()
                    - gameListStart)
        )

        val intent = Intent("api_progress_result")
        intent.putExtra("data", "Shared games")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        NoopHelper.logToDatabase(
            context, "getSharedGameListCallback", LogLevel.ERROR, t.message ?: "Error getting shared game list")
    }

    override fun onResponse(
        call: Call<GamesListResponse?>,
        gamesListResponse: Response<GamesListResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "getSharedGameListCallback",
            LogLevel.INFO,
            call.request().url.toString(), call.request().method,
            "${gamesListResponse.code()} / ${gamesListResponse.body()?.status}",
            gamesListResponse.body()?.message.toString()
        )

        Log.d(
            ApiCallbacks.TAG,
            "onResponse: shared game list response in " + (System.currentTimeMillis()
                    - gameListStart)
        )
        // A null body turns into "null" here. Only an explicit "Invalid Token" message or a 401
        // code skips storing.
        if (gamesListResponse.body()?.message.toString() != "Invalid Token" && gamesListResponse.code() != 401) {


            val dbRepository = DBRepository(context)
            CoroutineScope(Dispatchers.IO).launch {

                gamesListResponse.body()?.data?.game?.let {
                    // Each page is stored as it arrives, before the next page is requested, so the
                    // database fills page by page.
                    dbRepository.insertGameItem(it)
                }


                if (gamesListResponse.body()?.data?.game != null) {
                    // A next page of -1 marks the last page
                    val isLastPage = gamesListResponse.body()?.data?.paging?.next == -1
                    // A middle page sends no broadcast. The listeners hear only from the last
                    // page's callback, after all pages are stored.
                    if (!isLastPage) {
                        val nextPageUrl = gamesListResponse.body()?.data?.paging?.next
                        RestClientController(context).getSharedGamesList(
                            userId,
                            nextPageUrl!!
                        )
                    } else {
                        val intent = Intent("games_list_result")
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

                        RestClientController(context)
                        // The sync time is recorded only after the last page, so a chain cut off
                        // midway leaves it unchanged.
                        ApiCallbacks.updateSyncTime(context, "shared_games")
                        val intent1 = Intent("api_progress_result")
                        intent1.putExtra("data", "Shared games")
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1)

                    }
                } else {
                    // With no game list in the body, no next page is requested and the sync time
                    // is not updated. Only progress is reported.
                    val intent = Intent("api_progress_result")
                    intent.putExtra("data", "Shared games")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
                // Logged after this page's work, so the time covers the first request through this
                // page.
                Log.d(
                    ApiCallbacks.TAG,
                    ("onResponse: get shared game list done in = "
                            + (System.currentTimeMillis()
                            - gameListStart))
                )
            }

        } else {
            ApiCallbacks.invalidToken(context, gamesListResponse.body()?.message.toString())
        }
    }


}

/*
 * Processes one page of the multi-stat game list. After logging and a token check, an HTTP 200
 * page has its games flagged by id in the database and has each game's team and opponent details
 * stored. If paging points to a further page, that page is requested and this coroutine returns
 * early. Because of that, only the final page writes the "multi_stat_games" sync time and sends
 * "multi_stat_games_list_receiver". A non-200 response or a page with no games list still sends
 * the broadcast, carrying the code, status and message.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.ApiSync
import com.garlato.snipbackai.data.MultiStatReadyListResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.stats.LogCategory

class MultiStatGameListCallback(private val context: Context) :
    Callback<MultiStatReadyListResponse> {
    override fun onResponse(
        call: Call<MultiStatReadyListResponse>,
        response: Response<MultiStatReadyListResponse>
    ) {
        NoopHelper.logEventDefault(
            context,
            "getMultiStatGameListCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // Unlike the other list callbacks, handling continues after the token handler runs. The
        // intent below is still built and broadcast, but a 401 fails the 200 check, so no database
        // work happens.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            Utils.handleInvalidToken(context, response.body()?.message.toString())
        }

        // The intent is built before any work so that every exit path broadcasts the same response
        // extras.
        val intent = Intent("multi_stat_games_list_receiver").apply {
            putResponseExtras(
                response.code(),
                response.body()?.status,
                response.body()?.message,
            )
        }

        CoroutineScope(Dispatchers.IO).launch {
            if (response.code() == 200) {
                // If the games list is null there are no database writes and no sync time, but
                // execution reaches the broadcast.
                response.body()?.data?.games?.let { multiStatGames ->
                    Log.d(ApiCallbacks.TAG, "onResponse: multi stat game list will update ${multiStatGames.size} games")
                    DBRepository(context).apply {
                        // This receives only the ids of the games on the current page. Ids from
                        // other pages are handled when those pages arrive.
                        updateMultiStatGameStatus(multiStatGames.map { it.gameId })
                        multiStatGames.forEach {
                            addHomeOpponentInfoToGame(it.gameId, it.teamId, it.teamName, it.opponentId, it.opponentName)
                        }

                        response.body()?.data?.paging?.let { paging ->
                            // If next cursor is valid, fetch more pages and do not update sync_time yet
                            if (paging.next != null && paging.next != -1) {
                                RestClientController(context).getMultiStatsGamesList(paging.next!!)
                                return@launch
                            }
                        }

                        // next cursor is missing or -1. Save the sync time
                        insertSyncTime(ApiSync("multi_stat_games", System.currentTimeMillis()))
                    }
                }
            }

            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * The failure intent uses the same action as success, so one receiver handles both.
     * putRequestFailure attaches the throwable's details instead of response extras.
     */
    override fun onFailure(call: Call<MultiStatReadyListResponse>, t: Throwable) {
        val intent = Intent("multi_stat_games_list_receiver").apply { putRequestFailure(t) }
        Log.d("response", t.message.toString())
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "getMultiStatGameListCallback",
            LogCategory.ERROR,
            t.message ?: "Error getting multi stat game list"
        )
    }

}

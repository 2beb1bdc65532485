/*
 * Handles the Retrofit reply to a tennis scorecard list request for one game. Each response is
 * logged. A token rejection goes to ApiCallbacks.invalidToken, and every other outcome is reported
 * by a local broadcast on "tennis_score_list_receiver". On a 200 with a scorecard, the page is
 * saved on an IO coroutine, and while paging.next is not -1 the next page is requested through
 * RestClientController with the same gameId, without broadcasting. A failed call broadcasts a
 * failure intent and is logged to the database.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import app.log.LogLevel
import com.garlato.snipbackai.data.TennisScoreListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// getTennisScorecardList
class TennisScorecardListCallback(private val context: Context, private val gameId: Int) : Callback<TennisScoreListResponse> {
    override fun onResponse(call: Call<TennisScoreListResponse>, response: Response<TennisScoreListResponse>) {
        NoopHelper.logEventDefault(
            context,
            "getTennisScorecardListCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        // A 401 or a body message of "Invalid Token" takes the token path, and no broadcast is
        // sent from this callback; a missing body turns into the string "null" here, which never
        // matches.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            val intent = Intent("tennis_score_list_receiver")
            // Code, status and message are set first, so success and failure broadcasts both carry
            // them.
            putResponseExtras(intent, response.code(), response.body()?.status, response.body()?.message)

            if (response.code() == 200) {
                response.body()?.data?.scorecard?.let {
                    val dbRepository = DBRepository(context)

                    // The save is launched and not awaited, so the next-page request or broadcast
                    // below can happen before this page is stored.
                    CoroutineScope(Dispatchers.IO).launch {
                        updateTennisScorecard(response, gameId, dbRepository)
                    }
                    // A further page is requested instead of broadcasting until the last page (-1) is reached
                    response.body()?.paging?.next?.let { nextPage ->
                        val nextPage = if (response.body()?.paging?.next == -1) -1 else nextPage
                        // A missing paging.next skips this block and the current page is treated
                        // as the last; for example, next = 3 requests page 3 and returns, while
                        // next = -1 falls through to the broadcast.
                        if (nextPage != -1) {
                            val restClientController = RestClientController(context)
                            restClientController.getTennisScorecardList(gameId, nextPage)
                            // Returning here leaves onResponse before sendBroadcast, so a page
                            // that is followed by another sends no broadcast.
                            return
                        }
                    }
                    intent.putExtra("tennis_score_list_data_extra", response.body()?.data)
                } ?: kotlin.run {
                    intent.putExtra("request_failed", true)
                    intent.putExtra("result_message", response.message())
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            } else {
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message", response.message())
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }

    /**
     * A network or conversion failure still broadcasts on the same action, so a receiver hears
     * back. A fixed text is logged when the throwable has no message.
     */
    override fun onFailure(call: Call<TennisScoreListResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("tennis_score_list_receiver")
        intent.putRequestFailure(t)

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "getTennisScorecardListCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting tennis scorecard"
        )
    }
}

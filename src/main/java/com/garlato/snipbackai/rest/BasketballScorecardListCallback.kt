/*
 * Handles the Retrofit reply for one page of a game's basketball scorecard list and reports the
 * outcome through a local broadcast on "basketball_score_list_receiver". A successful page is
 * saved to the Room repository on an IO coroutine. When the paging block names a further page, the
 * next request goes out with the same gameId and nothing is broadcast, so receivers hear only from
 * the last page or from an error. A token rejection goes to ApiCallbacks.invalidToken instead.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import app.stats.LogCategory
import com.garlato.snipbackai.data.BasketballScoreListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BasketballScorecardListCallback(
    private val context: Context,
    private val gameId: Int,
) : Callback<BasketballScoreListResponse?> {

    override fun onResponse(
        call: Call<BasketballScoreListResponse?>,
        response: Response<BasketballScoreListResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "getBasketballScorecardListCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
                    response.body()?.message.toString()
        )
        // On a null body, message.toString() yields "null", so only the 401 code can trigger this;
        // returning here means no broadcast is sent at all.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }

        val intent = Intent("basketball_score_list_receiver")
        putResponseExtras(intent, response.code(), response.body()?.status, response.body()?.message)

        // A non-200 code and a 200 with no scorecard both end as request_failed, carrying the HTTP
        // status message rather than the body's message.
        if (response.code() == 200) {
            if (response.body()?.data?.scorecard != null) {
                val dbRepository = DBRepository(context)
                // The save runs on its own scope and is not awaited, so the broadcast below can go
                // out before the rows are written.
                CoroutineScope(Dispatchers.IO).launch {
                    saveBasketballScorecard(response,gameId,dbRepository)
                }

                // A next value of null or -1 marks the last page; e.g. next = 3 requests page 3
                // and returns, while next = -1 attaches this page's scorecard list to the intent.
                if (response.body()?.data?.paging?.next != null && (response.body()?.data?.paging?.next != -1)) {
                    // Handle pagination if required
                    RestClientController(context).getBasketballScorecardList(
                        gameId, response.body()?.data?.paging?.next!!
                    )
                    return
                } else {
                    intent.putExtra("basketball_score_list_data_extra",response.body()?.data?.scorecard)
                }
            } else {
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message",response.message())
            }
        } else {
            intent.putExtra("request_failed", true)
            intent.putExtra("result_message",response.message())
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onFailure(call: Call<BasketballScoreListResponse?>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("basketball_score_list_receiver")
        putRequestFailure(intent,t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "getBasketballScorecardListCallback",
            LogCategory.ERROR,
            t.message ?: "Error getting basketball scorecard"
        )
    }
}

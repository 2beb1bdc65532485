/*
 * Handles one page of a game's baseball scorecard list. On HTTP 200 with a scorecard, an IO
 * coroutine stamps the requested gameId on the scorecard and its scores. It then creates or
 * updates the stored header row (team code names and logos) and inserts the scores. If paging
 * names another page, that page is requested and this callback returns without broadcasting.
 * Otherwise "baseball_score_list_receiver" is broadcast with the response extras plus either the
 * scorecard or a failure flag and message; an invalid token returns before any broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.BaseballScoreListResponse
import com.garlato.snipbackai.data.BaseballScorecard
import com.garlato.snipbackai.room.DBRepository
import app.analytics.logEventDefault
import app.analytics.logToDatabase
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.LogLevel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BaseballScorecardListCallback(
    private val context: Context,
    private val gameId: Int,
) : Callback<BaseballScoreListResponse> {

    override fun onResponse(
        call: Call<BaseballScoreListResponse>,
        response: Response<BaseballScoreListResponse>
    ) {
        logEventDefault(
            context,
            "getBaseballScorecardListCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(
                context,
                response.body()?.message.toString()
            )
            return
        }
        // The intent is built before the status check so that every broadcast path carries the
        // code, status and message extras.
        val intent = Intent("baseball_score_list_receiver")
        putResponseExtras(intent, response.code(), response.body()?.status, response.body()?.message)
        if (response.code() == 200) {
            val baseballScorecard = response.body()?.data?.scorecard
            if (baseballScorecard != null) {
                val repo = DBRepository(context)
                // The paging decision and broadcast continue on the calling thread without
                // waiting, so the broadcast can arrive before these database writes complete.
                CoroutineScope(Dispatchers.IO).launch {
                    // These unwraps hold because baseballScorecard was just checked non-null from
                    // the same body.
                    val savedScorecard = response.body()!!.data!!.scorecard!!
                    // The constructor's gameId replaces whatever the server sent, so the header
                    // and score rows link to the game that was requested.
                    savedScorecard.gameId = gameId
                    savedScorecard.score?.forEach { s ->
                        s.gameId = gameId
                    }
                    val localBaseballScorecard =
                        repo.getBaseballScorecard(gameId)
                    // A new header holds only team names, logos and gameId; an existing row keeps
                    // its other fields and is written back through the same insert call.
                    if (localBaseballScorecard == null) {
                        repo.insertBaseballScoreCardData(
                            BaseballScorecard(
                                awayCodeName = savedScorecard.awayCodeName,
                                awayLogo = savedScorecard.awayLogo,
                                gameId = gameId,
                                homeCodeName = savedScorecard.homeCodeName,
                                homeLogo = savedScorecard.homeLogo
                            )
                        )
                    } else {
                        localBaseballScorecard.awayCodeName = savedScorecard.awayCodeName
                        localBaseballScorecard.awayLogo = savedScorecard.awayLogo
                        localBaseballScorecard.homeCodeName = savedScorecard.homeCodeName
                        localBaseballScorecard.homeLogo = savedScorecard.homeLogo
                        repo.insertBaseballScoreCardData(localBaseballScorecard)
                    }
                    savedScorecard.score?.let {
                        repo.insertBaseballScore(it)
                    }
                }
                // A next page of -1 marks the last page; other pages are fetched before broadcasting
                if (response.body()?.data?.paging?.next != null && response.body()?.data?.paging?.next != -1) {
                    val restClientController = RestClientController(context)
                    restClientController.getBaseballScorecardList(
                        gameId,
                        response.body()?.data?.paging?.next!!
                    )
                    return
                } else {
                    // Only the last page's scorecard is attached, even though every page was
                    // stored.
                    intent.putExtra("baseball_score_list_data_extra", response.body()?.data?.scorecard)
                }
            } else {
                // A 200 response without a scorecard is reported as a failure carrying the HTTP
                // reason phrase.
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message", response.message())
            }
        } else {
            intent.putExtra("request_failed", true)
            intent.putExtra("result_message", response.message())
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Transport failures go to the same receiver action as responses, with failure extras filled
     * from t.
     */
    override fun onFailure(call: Call<BaseballScoreListResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("baseball_score_list_receiver")
        putRequestFailure(intent, t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        logToDatabase(
            context,
            "getBaseballScorecardListCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting baseball scorecard"
        )
    }
}

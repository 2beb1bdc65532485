/*
 * Handles the paged football scorecard list reply: on success it saves each page's team header and
 * score rows to the local database under gameId, then either requests the following page or, on
 * the last page, broadcasts the scorecard on "football_score_list_receiver". The success path, the
 * error paths and onFailure all use that same local broadcast action, with status extras set by
 * putResponseExtras or putRequestFailure, so one receiver sees results and errors alike. An
 * "Invalid Token" message or a 401 code skips all of this and goes to ApiCallbacks.invalidToken.
 * Saving runs on an IO coroutine while paging and broadcasting continue on the callback thread, so
 * the broadcast can arrive before the rows are written.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.EventLogger
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import app.log.LogLevel
import com.garlato.snipbackai.data.FootballScoreListResponse
import com.garlato.snipbackai.data.FootballScorecard
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * gameId is stamped onto the scorecard and every score row before saving, and passed on when the
 * next page is requested, so all pages of one list are stored under the same game.
 */
class FootballScorecardListCallback(private val appContext: Context, private val gameId: Int) :
    Callback<FootballScoreListResponse> {
    override fun onResponse(
        call: Call<FootballScoreListResponse>,
        response: Response<FootballScoreListResponse>,
    ) {
        EventLogger.logEvent(
            appContext,
            callbackMethod,
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // A null body turns into the string "null" here, so it passes this check and falls through
        // to the code-based branches below.
        if (response.body()?.message.toString() != "Invalid Token" && response.code() != 401) {
            val intent = Intent("football_score_list_receiver")
            putResponseExtras(intent, response.code(), response.body()?.status, response.body()?.message)
            // Only 200 counts as success; any other code broadcasts request_failed with the HTTP
            // reason phrase.
            if (response.code() == 200) {
                val footballScoreResponse =
                    response.body()?.data?.scorecard
                if (footballScoreResponse != null) {
                    val repository = DBRepository(appContext)
                    CoroutineScope(Dispatchers.IO).launch {
                        // The body is read again inside the coroutine; the null check above has
                        // already confirmed that the scorecard exists.
                        val item = response.body()!!.data!!.scorecard
                        item!!.gameId = gameId
                        item.score?.forEach {
                            it.gameId = gameId
                        }
                        // Works as an upsert: a missing header row is created from the four team
                        // fields, while an existing row keeps its other fields and has only these
                        // four overwritten before it is written back.
                        val card = repository.getFootballScorecard(gameId)
                        if (card == null) {
                            repository.insertFootballScoreCardData(
                                FootballScorecard(
                                    awayCodeName = item.awayCodeName,
                                    awayLogo = item.awayLogo,
                                    homeCodeName = item.homeCodeName,
                                    homeLogo = item.homeLogo,
                                    gameId = gameId
                                )
                            )
                        }else{
                            card.awayCodeName = item.awayCodeName
                            card.awayLogo = item.awayLogo
                            card.homeCodeName = item.homeCodeName
                            card.homeLogo = item.homeLogo
                            repository.insertFootballScoreCardData(
                                card)
                        }
                        // Score rows are written after the header, each already carrying gameId.
                        item.score?.let { repository.insertFootballScore(it) }
                    }
                    // A next page of -1 marks the last page
                    val hasnext =
                        response.body()?.data?.paging?.next == null || response.body()?.data?.paging?.next == -1
                    if (!hasnext) {
                        RestClientController(appContext).getFootballScorecardList(
                            gameId,
                            response.body()?.data?.paging?.next!!
                        )
                    } else {
                        // Only the final page's scorecard is attached; earlier pages reach the
                        // receiver only through the database.
                        intent.putExtra(
                            "football_score_list_data_extra",
                            response.body()?.data?.scorecard
                        )
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
                    }
                } else {
                    // A 200 reply without a scorecard is also reported as a failure.
                    intent.putExtra("request_failed", true)
                    intent.putExtra("result_message", response.message())
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
                }
            } else {
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message", response.message())
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
            }
        }else{
            ApiCallbacks.invalidToken(appContext,response.body()?.message.toString())
        }
    }


    /**
     * Network or parsing failures broadcast on the same action as responses, so the receiver needs
     * no separate path for errors.
     */
    override fun onFailure(call: Call<FootballScoreListResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
       val intent = Intent("football_score_list_receiver")
        putRequestFailure(intent, t)
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
        EventLogger.logError(appContext, callbackMethod, LogLevel.ERROR, t.message ?: "Error getting football scorecard")
    }

    companion object {
        /**
         * Name under which every event and error of this callback is logged.
         */
        private const val callbackMethod = "getFootballScorecardListCallback"
    }

}

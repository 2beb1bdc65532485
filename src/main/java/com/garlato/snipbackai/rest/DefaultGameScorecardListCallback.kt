/*
 * Handles the Retrofit reply for one game's default scorecard list. It logs the call and sends
 * invalid-token replies to ApiCallbacks.invalidToken. Otherwise it saves the scorecard header and
 * scores to the local database on an IO coroutine. When paging reports a next page other than -1,
 * it requests that page through RestClientController and sends no broadcast itself, so only the
 * last page or a failure ends in a "defaultgame_score_list_receiver" local broadcast. The
 * constructor's gameId is written onto the scorecard and onto each score before saving.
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
import com.garlato.snipbackai.data.DefaultGameScoreListResponse
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * gameId keys the database lookup, the rows written and every follow-up page request.
 */
class DefaultGameScorecardListCallback(
    private val context: Context,
    private val gameId: Int,
) : Callback<DefaultGameScoreListResponse> {

    override fun onResponse(call: Call<DefaultGameScoreListResponse>, response: Response<DefaultGameScoreListResponse>) {

        NoopHelper.logEventDefault(context,
            "getDefaultGameScorecardListCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            "${call.request().method} / ${call.request().body?.contentType().toString()} / ${call.request().body?.contentLength()}",
            response.code().toString() + " / " + response.body()?.status,
            response.body()?.message.toString())
        // Either a body message of "Invalid Token" or HTTP 401 counts as an invalid token; this
        // branch sends no broadcast, so listeners on this action receive nothing.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        }else {
            val responseIntent = Intent("defaultgame_score_list_receiver")
            // Code, status and message are added before branching, so every broadcast from this
            // path carries them.
            responseIntent.putResponseExtras(response.code(), response.body()?.status, response.body()?.message)
            if (response.code() == 200) {
                if (response.body()?.data?.scorecard != null) {
                    val scoreStatsRepository = DBRepository(context)
                    // The save runs in a detached IO coroutine and onResponse does not wait for
                    // it, so the next page request or the broadcast can happen before the rows are
                    // written.
                    CoroutineScope(Dispatchers.IO).launch {
                        val scorecard = response.body()!!.data!!.scorecard
                        scorecard!!.gameId = gameId
                        scorecard.score?.forEach { it.gameId = gameId }

                        // An existing row is passed back with only the logos and code names
                        // changed, so its other fields keep their stored values.
                        val scoreCard = scoreStatsRepository.getDefaultGameScorecard(gameId)
                        if (scoreCard == null) {
                            scoreStatsRepository.insertDefaultGameScoreCardData(
                                DefaultGameScorecard(
                                    gameId = gameId,
                                    awayLogo = scorecard.awayLogo,
                                    homeLogo = scorecard.homeLogo,
                                    awayCodeName = scorecard.awayCodeName,
                                    homeCodeName = scorecard.homeCodeName
                                )
                            )
                        } else {
                            scoreCard.awayCodeName = scorecard.awayCodeName
                            scoreCard.awayLogo = scorecard.awayLogo
                            scoreCard.homeCodeName = scorecard.homeCodeName
                            scoreCard.homeLogo = scorecard.homeLogo

                            scoreStatsRepository.insertDefaultGameScoreCardData(scoreCard)
                        }

                        scorecard.score?.let { scoreStatsRepository.insertDefaultGameScore(it) }
                    }
                    // This condition reduces to next being non-null and not -1; for example next =
                    // 3 requests page 3, while next = -1 or null ends paging here.
                    if (response.body()?.data?.paging?.next != null && (response.body()?.data?.paging?.next == null || response.body()?.data?.paging?.next != -1)) {
                        val restClientController = RestClientController(context)
                        restClientController.getDefaultGameScorecardList(
                            gameId,
                            response.body()?.data?.paging?.next!!,
                        )
                        // The next page's callback sends the broadcast
                        return
                    } else {
                        // Only the final page's scorecard goes into the broadcast; earlier pages
                        // reach receivers only through the database.
                        responseIntent.putExtra("basketball_score_list_data_extra", response.body()?.data?.scorecard)
                    }
                } else {
                    // A 200 reply with no scorecard is reported as a failure, using the HTTP
                    // reason phrase as the message.
                    responseIntent.putExtra("request_failed", true)
                    responseIntent.putExtra("result_message", response.message())
                }
            } else {
                responseIntent.putExtra("request_failed", true)
                responseIntent.putExtra("result_message", response.message())
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(responseIntent)

        }
    }

    /**
     * Runs when no usable reply arrived; it broadcasts the same action with failure extras so
     * listeners do not wait forever, then logs the error to the database.
     */
    override fun onFailure(call: Call<DefaultGameScoreListResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val responseIntent = Intent("defaultgame_score_list_receiver")
        responseIntent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(responseIntent)
        NoopHelper.logToDatabase(context, "getDefaultGameScorecardListCallback", LogLevel.ERROR, t.message ?: "Error getting default game scorecard")
    }
}

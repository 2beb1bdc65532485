/*
 * Fetches a game's volleyball scorecard page by page, stores each page in the local database, and
 * tells listeners only after the last page arrives. Each 200 reply with a scorecard is stamped
 * with mGameId, together with its scores, and saved on an IO coroutine. If paging points to
 * another page, the next request goes through RestClientController and this callback returns
 * without broadcasting. Failures, non-200 codes and pages without a scorecard end the chain with a
 * "volleyball_score_list_receiver" broadcast marked request_failed. An invalid token ends it with
 * no broadcast at all.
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
import com.garlato.snipbackai.data.VolleyballScoreListResponse
import com.garlato.snipbackai.data.VolleyballScorecard
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mGameId is the key that the saved scorecard and scores are written under, because the server
 * payload is stamped with it before storage.
 */
class GetVolleyballScorecardListCallback (
    private val mContext: Context, private val mGameId: Int) :
    Callback<VolleyballScoreListResponse?> {

    override fun onFailure(call: Call<VolleyballScoreListResponse?>, t: Throwable) {
        Log.d("response", t.message.toString());
        val intent = Intent("volleyball_score_list_receiver")
        putRequestFailure(intent, t)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)

        NoopHelper.logToDatabase(mContext, "getVolleyballScorecardListCallback", LogLevel.ERROR,
            t.message ?: "Error getting volleyball scorecard")
    }

    override fun onResponse(
        call: Call<VolleyballScoreListResponse?>,
        response: Response<VolleyballScoreListResponse?>,
    ) {
        NoopHelper.logEventDefault(mContext, "getVolleyballScorecardListCallback", LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            response.code().toString() + " / " + response.body()?.status,
            response.body()?.message.toString())
        // A null body turns message into "null", so only code 401 leads here in that case.
        // Returning skips the broadcast entirely.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(mContext, response.body()?.message.toString())
            return
        }

        val intent = Intent("volleyball_score_list_receiver")
        putResponseExtras(intent, response.code(), response.body()?.status, response.body()?.message)
        if (response.code() == 200) {
            if (response.body()?.data?.scorecard != null) {
                val dbRepository = DBRepository(mContext)
                CoroutineScope(Dispatchers.IO).launch {
                    val scorecard = response.body()!!.data!!.scorecard!!
                    scorecard.gameId = mGameId
                    scorecard.score?.forEach {
                        it.gameId = mGameId
                    }
                    // The header row is upserted. Either a new row is built from the four team
                    // fields, or the stored row has those four fields copied onto it, keeps its
                    // other values, and is saved again.
                    var scorecardDB = dbRepository.getVolleyballScorecard(mGameId)
                    if (scorecardDB == null) {
                        dbRepository.insertVolleyballScoreCardData(
                            VolleyballScorecard(gameId = mGameId, awayCodeName = scorecard.awayCodeName,
                                awayLogo = scorecard.awayLogo, homeCodeName = scorecard.homeCodeName,
                                homeLogo = scorecard.homeLogo))
                    } else {
                        scorecardDB.awayCodeName = scorecard.awayCodeName
                        scorecardDB.awayLogo = scorecard.awayLogo
                        scorecardDB.homeCodeName = scorecard.homeCodeName
                        scorecardDB.homeLogo = scorecard.homeLogo
                        dbRepository.insertVolleyballScoreCardData(scorecardDB)
                    }

                    // Scores are inserted after the header row in the same coroutine, and each
                    // already carries mGameId.
                    scorecard.score?.let { dbRepository.insertVolleyballScore(it) }
                }
                // For example, next = 3 requests page 3 and returns, while next = null or -1 marks
                // the last page. The database coroutine above is not awaited, so the next request
                // or the broadcast can run while the page is still being written.
                if (response.body()?.data?.paging?.next != null && (response.body()?.data?.paging?.next != -1)) {
                    // More pages remain: request the next one without broadcasting this page
                    RestClientController(mContext).getVolleyballScorecardList(mGameId,
                        response.body()?.data?.paging?.next!!
                    )
                    return
                } else {
                    intent.putExtra("baseball_score_list_data_extra", response.body()?.data?.scorecard)
                }
            } else {
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message", response.message())
            }
        } else {
            intent.putExtra("request_failed", true)
            intent.putExtra("result_message", response.message())
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }
}

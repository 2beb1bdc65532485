/*
 * Handles the reply to a weightlifting scorecard request for one game. It logs the call and hands
 * token failures to ApiCallbacks.invalidToken. Each successful page of scorecards is stored
 * through DBRepository on an IO coroutine. If the paging block names a next page, it asks
 * RestClientController for that page; otherwise it sends a "weight_lifting_score_receiver" local
 * broadcast carrying either the scorecard list or request_failed with the HTTP message. Transport
 * failures send the same action with putRequestFailure extras and are logged to the database.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import app.download2.applyListWeightLiftingResult
import app.download2.putRequestFailure
import com.garlato.snipbackai.data.ListWeightLiftingResponse
import com.garlato.snipbackai.data.WeightliftingScorecardItem
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetWeightLiftingScoreCallback(
    private val context: Context,
    private val gameId: Int,
) : Callback<ListWeightLiftingResponse?> {
    override fun onResponse(
        call: Call<ListWeightLiftingResponse?>,
        response: Response<ListWeightLiftingResponse?>,
    ) {
        NoopHelper.logEventDefault(
            context, "getWeightLiftingScoreCallback", LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // This check runs before any intent is built, so a token failure sends no broadcast at
        // all. With a null body, message.toString() yields "null", so only the 401 code catches
        // that case.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }

        val intent = Intent("weight_lifting_score_receiver")
        // applyListWeightLiftingResult fills its extras first, so every broadcast from this method
        // carries them, success or failure.
        applyListWeightLiftingResult(intent, response)
        if (response.code() == 200) {
            val weightliftingScorecardItems = response.body()?.data?.scorecard
            if (weightliftingScorecardItems != null) {
                val dbRepository = DBRepository(context)
                // The scope is not tied to any lifecycle and is not awaited, so the next-page
                // request or the broadcast below may happen before these rows are written.
                CoroutineScope(Dispatchers.IO).launch {
                     dbRepository.insertWeightliftingScoreCards(response)
                }

                // Paging stops when next is null or -1. For example, next = 3 asks for page 3 and
                // returns without broadcasting. Only the last page's scorecards reach the
                // receiver; earlier pages exist only in the database.
                if (response.body()?.data?.paging?.next != null && response.body()?.data?.paging?.next != -1) {
                    // More pages remain: request the next one instead of broadcasting this page
                    val restClientController = RestClientController(context)
                    restClientController.getWeightLiftingScores(
                        gameId,
                        response.body()?.data?.paging?.next!!
                    )
                    return
                } else {
                    // The cast only succeeds if the deserialized scorecard list is an ArrayList at
                    // runtime. It is non-null here because of the check above.
                    intent.putExtra(
                        "weight_lifting_score_data_extra",
                        response.body()?.data?.scorecard as ArrayList<WeightliftingScorecardItem>
                    )
                }

            } else {
                // A 200 reply without a scorecard list is reported the same way as a non-200
                // reply.
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message", response.message())
            }
        } else {
            intent.putExtra("request_failed", true)
            intent.putExtra("result_message", response.message())
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onFailure(call: Call<ListWeightLiftingResponse?>, t: Throwable) {

        Log.d("response", t.message.toString())
        val intent = Intent("weight_lifting_score_receiver")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context, "getWeightLiftingScoreCallback", LogLevel.ERROR,
            t.message ?: "Error getting weightlifting score"
        )
    }
}

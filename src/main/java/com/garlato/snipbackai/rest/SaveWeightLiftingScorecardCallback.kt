/*
 * Handles the result of a Retrofit request that saves weightlifting scorecards and reports the
 * outcome as a local broadcast with action weight_lifting_scorecard_saved_receiver. Both failures
 * and responses are logged through NoopHelper. A successful response stores every returned
 * scorecard through DBRepository on an IO coroutine and only then broadcasts. Token errors go to
 * ApiCallbacks.invalidToken without a broadcast. Any other response is broadcast at once and
 * marked as failed.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.applyListWeightLiftingResult
import app.download2.putRequestFailure
import app.stats.LogCategory
import com.garlato.snipbackai.data.ListWeightLiftingResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveWeightLiftingScorecardCallback(
    private val context: Context
) : Callback<ListWeightLiftingResponse> {
    override fun onFailure(call: Call<ListWeightLiftingResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("weight_lifting_scorecard_saved_receiver")
        putRequestFailure(intent, t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "saveWeightLiftingScorecardCallback",
            LogCategory.ERROR,
            t.message ?: "Error saving weightlifting scorecard"
        )
    }

    override fun onResponse(
        call: Call<ListWeightLiftingResponse>,
        response: Response<ListWeightLiftingResponse>
    ) {
        NoopHelper.logEventDefault(
            context,
            "saveWeightLiftingScorecardCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        val intent = Intent("weight_lifting_scorecard_saved_receiver")
        // The intent is filled from the response before branching, so each broadcast below carries
        // whatever extras applyListWeightLiftingResult sets.
        applyListWeightLiftingResult(intent, response)
        // A body message of Invalid Token takes precedence over the status code, and this branch
        // sends no broadcast.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401
        ) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else if (response.code() == 200 && response.body()?.data != null) {
            val dbRepository = DBRepository(context)
            CoroutineScope(Dispatchers.IO).launch {
                // The inner lambda parameter shadows the list name scorecard, so inside forEach it
                // refers to one item. A null scorecard list skips the inserts, but the broadcast
                // still follows.
                response.body()?.data?.scorecard?.let { scorecard ->
                    scorecard.forEach { scorecard ->
                        dbRepository.insertWeightliftingScoreCardData(scorecard)
                    }
                }
                // This is sent inside the coroutine after the inserts, so receivers are notified
                // only once every scorecard has been written.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        } else {
            intent.putExtra("request_failed", true)
            // result_message here is the body's message. It is null when the body is null, as
            // Retrofit returns for non-2xx responses.
            intent.putExtra("result_message", response.body()?.message)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}

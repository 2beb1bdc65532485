/*
 * Receives the reply to a default game mapping save and turns its logos and team code names into a
 * scorecard row for one game, announcing each outcome with a local broadcast whose action is
 * "defaultgame_mapping_receiver". onFailure handles requests that produced no HTTP reply.
 * onResponse logs every reply, then sends token rejections to ApiCallbacks, stores a scorecard
 * built from a successful reply's data on an IO coroutine, or broadcasts a failure flag. Unlike
 * the sport-specific callbacks, the response data is copied into a new DefaultGameScorecard rather
 * than stored as received.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.DefaultGameMappingResponse
import com.garlato.snipbackai.data.DefaultGameScorecard
import com.garlato.snipbackai.room.DBRepository
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class SaveDefaultGameMappingCallback(private val context: Context, private val gameId: Int) : Callback<DefaultGameMappingResponse> {

    override fun onFailure(call: Call<DefaultGameMappingResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("defaultgame_mapping_receiver")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        // When t.message is null, the fixed text keeps the log entry non-empty.
        NoopHelper.log(context, "saveDefaultGameMappingCallback", LogLevel.ERROR, t.message ?: "Error saving default game mapping")
    }

    override fun onResponse(call: Call<DefaultGameMappingResponse>, response: Response<DefaultGameMappingResponse>) {
        // The logged result pairs the HTTP code with the body status, giving "403 / null" when no
        // body came back.
        NoopHelper.logApiCall(context, "saveDefaultGameMappingCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val intent = Intent("defaultgame_mapping_receiver")
        intent.putResponseExtras(response.code(), response.body()?.status,response.body()?.message )
        // With a null body the message converts to "null", so the branch depends solely on the
        // exact "Invalid Token" text or a 401 code, and it sends no broadcast.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            // A 200 reply lacking data takes the failure branch below.
            if (response.code() == 200 && response.body()?.data != null) {
                val repository = DBRepository(context)
                CoroutineScope(Dispatchers.IO).launch {
                    // The constructor arguments are positional, so the order of away logo, home
                    // code name, away code name and home logo must stay aligned with the
                    // DefaultGameScorecard parameters, with a leading 0 and this callback's
                    // gameId.
                    response.body()?.data?.let { defaultGameDataResponse ->
                        val defaultGameScoreCard = DefaultGameScorecard(
                            0, gameId,
                            defaultGameDataResponse.awayLogo,
                            defaultGameDataResponse.homeCodeName,
                            defaultGameDataResponse.awayCodeName, defaultGameDataResponse.homeLogo
                        )
                        repository.insertDefaultGameScoreCardData(defaultGameScoreCard)
                    }
                    // Broadcasting only after the scorecard insert finishes means receivers can
                    // load it straight away.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            } else {
                // The reason phrase from the HTTP status line is added alongside the body message
                // placed by putResponseExtras.
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message", response.message())
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }
}

/*
 * Handles the reply to a tennis mapping request for one game, storing the player names and logos
 * locally before notifying listeners on "tennis_mapping_receiver". After logging, an invalid-token
 * reply goes to ApiCallbacks.invalidToken with no broadcast. A 200 reply with data is applied on
 * an IO coroutine. That coroutine either inserts a new mapping for gameId or updates the existing
 * scorecard, and it broadcasts only after the database work is done. Other replies broadcast at
 * once with request_failed and the HTTP status text, and transport failures broadcast through
 * putRequestFailure.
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
import com.garlato.snipbackai.data.TennisMappingResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * gameId keys both the scorecard lookup and the insert, so one instance serves a single game.
 */
class SaveTennisMappingCallback(private val context: Context, private val gameId: Int) : Callback<TennisMappingResponse> {
    override fun onResponse(call: Call<TennisMappingResponse>, response: Response<TennisMappingResponse>) {
        NoopHelper.logEventDefault(
            context, "saveTennisMappingCallback", LogLevel.INFO, call.request().url.toString(),
            call.javaClass.simpleName, "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        val result = Intent("tennis_mapping_receiver").apply {
            putResponseExtras(this, response.code(), response.body()?.status, response.body()?.message)
        }
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            if (response.code() == 200 && response.body()?.data != null) {
                val dbRepository = DBRepository(context)
                CoroutineScope(Dispatchers.IO).launch {
                    response.body()?.data?.apply {
                        // A null scorecard means no row exists yet for this game, so a fresh
                        // mapping is inserted. Otherwise only the four name and logo fields of the
                        // existing row are overwritten, and the rest of the row is kept.
                        val obj = dbRepository.getTennisScorecard(gameId)
                        if(obj == null) {
                            dbRepository.insertTennisMapping(this, gameId)
                        } else {
                            obj.awayPlayerName = awayPlayerName
                            obj.awayPlayerLogo = awayLogo
                            obj.homePlayerName = homePlayerName
                            obj.homePlayerLogo = homeLogo
                            dbRepository.updateTennisScoreCardData(obj)
                        }
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(result)
                }
            } else {
                result.putExtra("request_failed", true).run {
                    putExtra("result_message", response.message())
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(result)
            }
        }
    }

    override fun onFailure(call: Call<TennisMappingResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val result = Intent("tennis_mapping_receiver").apply {
            putRequestFailure(this, t)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(result)
        NoopHelper.logToDatabase(context,"saveTennisMappingCallback", LogLevel.ERROR,t.message?:"Error saving tennis mapping")
    }
}

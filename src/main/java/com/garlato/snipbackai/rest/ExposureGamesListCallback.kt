/*
 * Fetches the exposure games list result and forwards it to local listeners as an
 * "exposure_games_list_result" broadcast. Each response is logged, and its code, status and
 * message are copied into the intent. An invalid token goes to ApiCallbacks.invalidToken without a
 * broadcast. When the call fails, the intent carries request_failed=true instead.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download2.putResponseExtras
import app.analytics.logEventDefault
import app.stats.LogCategory
import com.garlato.snipbackai.data.ExposureGameItem
import com.garlato.snipbackai.data.ExposureGameListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExposureGamesListCallback(private val context: Context) :
    Callback<ExposureGameListResponse> {

    override fun onResponse(
        call: Call<ExposureGameListResponse>,
        response: Response<ExposureGameListResponse>
    ) {
        logEventDefault(
            context,
            "exposureGamesListCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // Response extras are added first, so every non-token broadcast carries them even when no
        // games are attached.
        val responseMsg = Intent("exposure_games_list_result").apply {
            putResponseExtras(this, response.code(), response.body()?.status, response.body()?.message)
        }
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            // The non-null assertions on the next line depend on this check of body and data.
            if (response.code() == 200 && response.body()?.data != null) {
                val games = response.body()!!.data!!.game
                if (games != null) {
                    // filterIsInstanceTo copies only non-null ExposureGameItem elements into a
                    // fresh ArrayList, which an Intent extra can hold as Serializable; for
                    // example, [a, null, b] yields [a, b].
                    responseMsg.putExtra(
                        "games_list_info",
                        games.filterIsInstanceTo(ArrayList<ExposureGameItem>())
                    )
                }

            }
            // games_list_info is missing when the code is not 200, data is null, or game is null;
            // listeners must allow for that.
            LocalBroadcastManager.getInstance(context).sendBroadcast(responseMsg)
        }
    }

    override fun onFailure(call: Call<ExposureGameListResponse>, t: Throwable) {
        val responseMsg = Intent("exposure_games_list_result").apply {
            putExtra("request_failed", true)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(responseMsg)
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        logEventDefault(
            context,
            "exposureGamesListCallback",
            LogCategory.ERROR,
            message = t.message ?: "Error getting exposure games list"
        )
    }


}

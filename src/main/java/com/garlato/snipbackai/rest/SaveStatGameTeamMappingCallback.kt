/*
 * Handles the reply to a stat game team mapping save and signals success with a local broadcast on
 * "stat_game_team_mapping_receiver". Every reply is logged. An invalid-token reply goes to
 * ApiCallbacks.invalidToken, a 200 reply with data triggers the broadcast, and any other reply is
 * only written to the debug log, with no broadcast. A transport failure broadcasts on the same
 * action after putRequestFailure fills the intent.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putRequestFailure
import app.log.LogLevel
import com.garlato.snipbackai.data.StatGameTeamMappingResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveStatGameTeamMappingCallback(private val context: Context) : Callback<StatGameTeamMappingResponse> {
    override fun onResponse(call: Call<StatGameTeamMappingResponse>, response: Response<StatGameTeamMappingResponse>) {
        NoopHelper.logEventDefault(
            context, "saveStatGameTeamMappingCallback", LogLevel.INFO, call.request().url.toString(),
            call.javaClass.simpleName, "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        // On the success path the intent carries no extras, so listeners learn only that the save
        // went through.
        val result = Intent("stat_game_team_mapping_receiver")
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            if (response.code() == 200 && response.body()?.data != null) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(result)
            } else {
                Log.d(ApiCallbacks.TAG, "onResponse: ${response.body()?.message}")
            }
        }
    }

    override fun onFailure(call: Call<StatGameTeamMappingResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        val result = Intent("stat_game_team_mapping_receiver").apply {
            putRequestFailure(this, t)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(result)
        NoopHelper.logToDatabase(context,"saveStatGameTeamMappingCallback", LogLevel.ERROR,t.message?:"Error saving stat game team mapping")
    }
}

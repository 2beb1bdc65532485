/*
 * Handles the reply to a stat game team mapping edit and notifies local listeners through the
 * "stat_game_team_mapping_receiver" action. Each response is logged first, and an invalid token is
 * handed to ApiCallbacks.invalidToken. A 200 reply with data broadcasts a bare intent. A network
 * failure broadcasts the same action with request_failed=true, so receivers tell the two apart by
 * that extra.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.logEventDefault
import app.stats.LogCategory
import com.garlato.snipbackai.data.StatGameTeamMappingResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditStatGameTeamMappingCallback(private val context: Context) :
    Callback<StatGameTeamMappingResponse> {

    override fun onResponse(
        call: Call<StatGameTeamMappingResponse>,
        response: Response<StatGameTeamMappingResponse>
    ) {
        logEventDefault(
            context,
            "editStatGameTeamMappingCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // A null body makes the message "null", so only a 401 code sends that case to token
        // handling.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            // Both conditions must hold: for example, a 200 reply whose data is null goes to the
            // else branch.
            if (response.code() == 200 && response.body()?.data != null) {
                // The success intent carries no extras at all.
                val responseMsg = Intent("stat_game_team_mapping_receiver")
                LocalBroadcastManager.getInstance(context).sendBroadcast(responseMsg)
            } else {
                // Non-200 replies and replies without data are only logged, so listeners get no
                // broadcast for them.
                Log.e(ApiCallbacks.TAG, "onResponse: ${response.body()?.message}")
            }
        }
    }

    override fun onFailure(call: Call<StatGameTeamMappingResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        val responseMsg = Intent("stat_game_team_mapping_receiver").apply {
            putExtra("request_failed", true)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(responseMsg)
        logEventDefault(
            context,
            "editStatGameTeamMappingCallback",
            LogCategory.ERROR,
            message = t.message ?: "Error editing stat game team mapping"
        )

    }

}

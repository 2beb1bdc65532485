/*
 * Handles the reply that returns a duplicated team. After logging, an invalid-token reply goes to
 * ApiCallbacks.invalidToken. Otherwise an IO coroutine stores the team, saves its id under
 * "team_id" in app preferences, broadcasts "teams_duplicate_receiver" and records the "teams" sync
 * time. The success broadcast carries no extras, so receivers must read the database or
 * preferences for the result.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.log.LogLevel
import com.garlato.snipbackai.data.DuplicateTeamResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DuplicateTeamsCallback(private val context: Context) : Callback<DuplicateTeamResponse> {
    override fun onResponse(call: Call<DuplicateTeamResponse>, teamsListResponse: Response<DuplicateTeamResponse>) {
        NoopHelper.logEventDefault(context,
            "getDuplicateTeamsCallback",
            LogLevel.INFO,
        call.request().url.toString(),
        "${call.request().method} / ${call.request().body?.contentType().toString()} / ${call.request().body?.contentLength()}",
        teamsListResponse.code().toString() + " / " + teamsListResponse.body()?.status,
        teamsListResponse.body()?.message.toString())
        Log.d(ApiCallbacks.TAG, "onResponse: teams response in " + System.currentTimeMillis())
        // The repository is created before the token check but is used only inside the coroutine.
        val scoreStatsRepository = DBRepository(context)
        if (teamsListResponse.body()?.message.toString() == "Invalid Token" || teamsListResponse.code() == 401) {
            ApiCallbacks.invalidToken(context, teamsListResponse.body()?.message.toString())
        } else {

            // HTTP error codes other than 401 also take this path; with no team in the body
            // nothing is stored, yet the broadcast and the sync-time update still happen.
            CoroutineScope(Dispatchers.IO).launch {
                val teamItem = teamsListResponse.body()?.data?.team
                if (teamItem != null) {
                    scoreStatsRepository.insertTeamItem(teamItem)
                    // Save team_id in SharedPreferences
                    teamItem.id?.let { getAppPreferences(context).edit().putInt("team_id",it.toInt()).apply() }
                }

                // The broadcast follows the insert in the same coroutine, so a receiver that reads
                // the database sees the new team.
                val responseIntent = Intent("teams_duplicate_receiver")
                LocalBroadcastManager.getInstance(context).sendBroadcast(
                    responseIntent
                )

                ApiCallbacks.updateSyncTime(context, "teams")
                Log.d(ApiCallbacks.TAG, "onResponse: get teams done in = " + System.currentTimeMillis())
            }
            Log.d("response", teamsListResponse.body()?.message.toString())
        }
    }

    /**
     * The failure broadcast differs from the success one only by the "data" extra set to "teams",
     * and the sync time is not updated.
     */
    override fun onFailure(call: Call<DuplicateTeamResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val responseIntent = Intent("teams_duplicate_receiver")
        responseIntent.putExtra("data", "teams")
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            responseIntent
        )
        Log.d(ApiCallbacks.TAG, "onResponse: get teams failed in = " + System.currentTimeMillis())
        NoopHelper.logToDatabase(context, "getDuplicateTeamsCallback", LogLevel.ERROR, t.message ?: "Error getting duplicate teams")
    }
}

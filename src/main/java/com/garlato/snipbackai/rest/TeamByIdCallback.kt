/*
 * Handles the Retrofit result of a single-team request. A 401 status or an "Invalid Token" message
 * is passed to ApiCallbacks.invalidToken. Otherwise the returned team is stored through
 * DBRepository on an IO coroutine, and two local broadcasts announce that the teams step has
 * finished. On failure only the progress broadcast is sent, so no listener is told that team data
 * changed.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.GetTeamResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeamByIdCallback(private val context: Context) : Callback<GetTeamResponse> {

    override fun onResponse(call: Call<GetTeamResponse>, teamsListResponse: Response<GetTeamResponse>) {
        NoopHelper.logEventDefault(context, "getTeamByIdCallback", LogLevel.INFO,call.request().url.toString(), call.request().method, "${teamsListResponse.code()} / ${teamsListResponse.body()?.status}", teamsListResponse.body()?.message.toString())
        val repository = DBRepository(context)
        // A missing body or message becomes the text "null" here, so only the exact server message
        // or a 401 code takes the token path, and that path sends no broadcast.
        if (teamsListResponse.body()?.message.toString() == "Invalid Token" || teamsListResponse.code() == 401){
            ApiCallbacks.invalidToken(context, teamsListResponse.body()?.message.toString())
        }else {
            CoroutineScope(Dispatchers.IO).launch {
                teamsListResponse.body()?.data?.team?.let {
                    repository.insertTeamItem(it)
                }
                // Sent even when the body holds no team, so a listener waiting for the "teams"
                // progress result is still released.
                val intent1 = Intent("api_progress_result")
                intent1.putExtra("data", "teams")
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(intent1)

                val intent3 = Intent("teams_update_receiver")
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(intent3)
            }
            Log.d("response", "${teamsListResponse.body()?.message}")
        }
    }

    override fun onFailure(call: Call<GetTeamResponse>, t: Throwable) {
        Log.d("response","${t.message}")
        val intent1 = Intent("api_progress_result")
        intent1.putExtra("data", "teams")
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(intent1)
        NoopHelper.logToDatabase(context,"getTeamByIdCallback", LogLevel.ERROR, t.message ?: "Error getting team by id")
    }
}

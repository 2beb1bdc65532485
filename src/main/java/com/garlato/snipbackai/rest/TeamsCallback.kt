/*
 * Pulls the user's teams page by page. Each successful response stores its teams through
 * DBRepository. If the server's paging.next names another page, that page is requested through
 * RestClientController.getTeams with the user_id taken from app preferences. Only after the last
 * page are the progress and teams-update broadcasts sent and the "teams" sync time recorded. A 401
 * status or an "Invalid Token" message goes to ApiCallbacks.invalidToken instead.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.log.LogLevel
import com.garlato.snipbackai.data.TeamsListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * teamStart is a System.currentTimeMillis() value, and every timing log prints now minus it; a
 * start of 1000 with a response at 1750 logs 750.
 */
class TeamsCallback(private val context: Context, private val teamStart: Long) : Callback<TeamsListResponse> {

    override fun onResponse(call: Call<TeamsListResponse>, teamsListResponse: Response<TeamsListResponse>) {
        NoopHelper.logEventDefault(context, "getTeamsCallback", LogLevel.INFO,call.request().url.toString(), call.request().toString(), "${teamsListResponse.code()} / ${teamsListResponse.body()?.status}", teamsListResponse.body()?.message.toString())
        Log.d(ApiCallbacks.TAG, "onResponse: teams response in ${System.currentTimeMillis() - teamStart}")
        val repository = DBRepository(context)
        // A missing body or message becomes the text "null", so only the exact server message or a
        // 401 code stops the paging; nothing is stored or broadcast on that path.
        if (teamsListResponse.body()?.message.toString() == "Invalid Token" || teamsListResponse.code() == 401){
            ApiCallbacks.invalidToken(context, teamsListResponse.body()?.message.toString())
        }else {
            CoroutineScope(Dispatchers.IO).launch {
                teamsListResponse.body()?.data?.team?.let {
                    repository.insertTeams(it)
                }
                // Fetch the next page while the server reports one
                if (teamsListResponse.body()?.data?.paging?.next != null && teamsListResponse.body()!!.data!!.paging!!.next!! != -1){
                    // A next value of 3 requests page 3 for the stored user_id, or 0 if none is
                    // saved; a null or -1 takes the else branch instead, so the broadcasts and
                    // sync time below happen once per full run rather than once per page.
                    val restClientController = RestClientController(context)
                    restClientController.getTeams(getAppPreferences(context).getInt("user_id", 0), teamsListResponse.body()!!.data!!.paging!!.next!!)
                    Log.d(ApiCallbacks.TAG, "onResponse: get teams done in = ${System.currentTimeMillis() - teamStart}")
                } else {
                    val intent1 = Intent("api_progress_result")
                    intent1.putExtra("data", "teams")
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(intent1)

                    val intent3 = Intent("teams_update_receiver")
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(intent3)

                    // This is the only place the teams sync time is updated, so a failed or
                    // token-rejected page leaves it unchanged.
                    ApiCallbacks.updateSyncTime(context, "teams")

                    Log.d(ApiCallbacks.TAG, "onResponse: get teams done in = ${System.currentTimeMillis() - teamStart}")
                }
            }
            Log.d("response", "${teamsListResponse.body()?.message}")
        }
    }

    override fun onFailure(call: Call<TeamsListResponse>, t: Throwable) {
        Log.d("response","${t.message}")
        // On failure the progress listener is released, but no teams update broadcast or sync time
        // follows, and pages stored earlier in the run are not removed here.
        val intent1 = Intent("api_progress_result")
        intent1.putExtra("data", "teams")
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(intent1)
        Log.d(ApiCallbacks.TAG, "onResponse: get teams failed in = ${System.currentTimeMillis() - teamStart}")
        NoopHelper.logToDatabase(context,"getTeamsCallback", LogLevel.ERROR, t.message ?: "Error getting teams")
    }
}

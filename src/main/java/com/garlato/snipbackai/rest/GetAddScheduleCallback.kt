/*
 * Stores the result of creating a schedule and then tells local listeners through
 * "schedule_created_receiver". After logging and the invalid-token check, a coroutine on
 * Dispatchers.IO looks up the game named by the returned schedule. It writes the schedule's
 * additional settings, with their id and game_id taken from the schedule, and saves the game's
 * updated schedule_type. A network failure broadcasts the same action with a "data" extra instead.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import kotlinx.coroutines.Dispatchers
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.analytics.logEventDefault
import app.stats.LogCategory
import com.garlato.snipbackai.data.SaveScheduleResponse
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetAddScheduleCallback(private val context: Context) :
    Callback<SaveScheduleResponse> {

    override fun onResponse(call: Call<SaveScheduleResponse>, saveScheduleResponse: Response<SaveScheduleResponse>) {
        logEventDefault(context, "getAddScheduleCallback", LogCategory.INFO, call.request().url.toString(), call.request().method, "${saveScheduleResponse.code()} / ${saveScheduleResponse.body()?.status}", saveScheduleResponse.body()?.message.toString())
        Log.d(ApiCallbacks.TAG, "onResponse: teams response in ${System.currentTimeMillis()}")
        val dbRepository = DBRepository(context)
        if (saveScheduleResponse.body()?.message.toString() == "Invalid Token" || saveScheduleResponse.code() == 401) {
            ApiCallbacks.invalidToken(context, saveScheduleResponse.body()?.message.toString())
        } else {
            // Database work runs in a coroutine on Dispatchers.IO, so onResponse returns before it
            // finishes. The broadcast is sent inside the launch after the writes, so receivers see
            // the stored rows.
            CoroutineScope(Dispatchers.IO).launch {
                if (saveScheduleResponse.body() != null) {
                    if (saveScheduleResponse.body()!!.data != null) {
                        // Both values come from the same schedule object; gameId becomes 0 when
                        // the schedule or its game_id is missing, and the lookup still runs with
                        // that 0.
                        val additionalSetting = saveScheduleResponse.body()?.data?.schedule?.additional_details
                        val gameId = saveScheduleResponse.body()?.data?.schedule?.game_id ?: 0
                        val gameDetail = dbRepository.getGameById(gameId)

                        // Nothing is written unless additional_details is present; without it the
                        // game keeps its old schedule_type, but the broadcast below is still sent.
                        if (additionalSetting != null) {
                            if (gameDetail != null) {
                                // The new schedule_type is only set in memory here and is
                                // persisted by updateGame after the settings insert.
                                gameDetail.schedule_type = saveScheduleResponse.body()?.data?.schedule?.schedule_type ?: 0
                            }
                            // The settings row is tied to the schedule's own id and game_id, each
                            // falling back to 0.
                            additionalSetting.id = saveScheduleResponse.body()?.data?.schedule?.id ?: 0
                            additionalSetting.game_id = saveScheduleResponse.body()?.data?.schedule?.game_id ?: 0
                            dbRepository.insertscheduleAdditionalSettings(additionalSetting)
                            if (gameDetail != null) {
                                dbRepository.updateGame(gameDetail)
                            }

                        } 
                    }
                }
                // Sent with no extras on every non-token path, including a null body or null data.
                val responseMsg = Intent("schedule_created_receiver")
                LocalBroadcastManager.getInstance(context).sendBroadcast(responseMsg)
                Log.d(ApiCallbacks.TAG, "onResponse: get teams done in = ${System.currentTimeMillis()}")
            }
            // Runs on the calling thread right after launch, so it may log before the database
            // writes finish.
            Log.d("response", saveScheduleResponse.body()?.message.toString())
        }
    }


    override fun onFailure(call: Call<SaveScheduleResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val responseMsg = Intent("schedule_created_receiver").apply {
            // Unlike the success intent, the failure intent carries data="teams", which is the
            // only extra that marks the failure.
            putExtra("data", "teams")
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(responseMsg)
        Log.d(ApiCallbacks.TAG, "onResponse: get teams failed in = ${System.currentTimeMillis()}")
        logEventDefault(context, "getAddScheduleCallback", LogCategory.ERROR, message = t.message ?: "Error getting add schedule")

    }

}

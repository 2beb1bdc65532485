/*
 * Handles the reply to saving game stat settings by sending "insert_game_stat_setting_receiver"
 * when the server returns 200 with data. Other replies are only logged, and an invalid token goes
 * to ApiCallbacks.invalidToken; neither of these sends a broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.EventLogger
import app.log.LogLevel
import com.garlato.snipbackai.data.InsertGameStatSettingsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InsertGameStatSettingsCallback(val context: Context) : Callback<InsertGameStatSettingsResponse?> {
    override fun onResponse(call: Call<InsertGameStatSettingsResponse?>, response: Response<InsertGameStatSettingsResponse?>) {
        EventLogger.logEventDefault(context, "insertGameStatSettingsCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            if (response.code() == 200 && response.body()?.data != null) {
                val intent = Intent("insert_game_stat_setting_receiver")
                // The intent carries no extras, so it signals only that the save finished.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            } else {
                Log.d(ApiCallbacks.TAG, "onResponse: ${response.body()?.message}")
            }
        }
    }

    override fun onFailure(call: Call<InsertGameStatSettingsResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: $t")
        // The same bare intent is sent on a network failure, so receivers cannot tell it from a
        // success.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("insert_game_stat_setting_receiver"))
        EventLogger.logToDatabase(context, "insertGameStatSettingsCallback", LogLevel.ERROR, t.message ?: "Error inserting game stat settings")
    }
}

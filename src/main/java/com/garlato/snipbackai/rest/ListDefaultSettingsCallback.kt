/*
 * Replaces a team's stored default settings with the ones the server returns. After logging, an
 * invalid token goes to ApiCallbacks.invalidToken and stops here. For a 200 with status 1 and a
 * non-null default_settings list, an IO coroutine deletes the existing rows for the first entry's
 * team_id and then inserts only the entries of type 1 or 2. Other replies and transport failures
 * fill an Intent with "team creation failed" and request_failed = true.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import app.analytics.NoopHelper
import app.stats.LogCategory
import com.garlato.snipbackai.data.DefaultTeamSettings
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListDefaultSettingsCallback(private val context: Context) : Callback<DefaultTeamSettings?> {

    override fun onResponse(call: Call<DefaultTeamSettings?>, response: Response<DefaultTeamSettings?>) {
        NoopHelper.logEventDefault(context, "listDefaultSettings", LogCategory.INFO,
            call.request().url.toString(), call.request().method,
            "${response.code()} / ${response.body()?.status}", "${response.body()?.message}")

        if (response.body()?.message == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, "${response.body()?.message}")
            return
        }

        val sendIntent = Intent("team_update_receiver")
        if (response.code() == 200 && response.body()?.status == 1) {
            // Ensure default_settings is not null
            val defaultSettings = response.body()?.data?.default_settings
            if (defaultSettings != null) {
                // An empty list skips both the deletion and the insertion but still takes the
                // success path below.
                val teamSettingsList = response.body()?.data?.default_settings ?: emptyList()
                val repository = DBRepository(context)
                if (teamSettingsList.isNotEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        // Delete existing default settings
                        val teamId = teamSettingsList.firstOrNull()?.team_id ?: 0
                        repository.deleteDefaultSettings(teamId)

                        // Deletion runs before insertion in the same coroutine, so entries of
                        // other types end up neither stored nor kept. For example, entries of
                        // types 1, 2 and 3 leave only the first two saved.
                        val notificationSettings =
                            teamSettingsList.filter { it.type in listOf(1, 2)}
                        // Insert the new list of DefaultSetting
                        repository.insertDefaultSettingList(notificationSettings)
                    }
                }
                sendIntent.putExtra("data", "team created")
                sendIntent.putExtra("request_failed", false)
                // Returning here keeps the success extras from being overwritten by the failure
                // extras below.
                return
            }
        }

        // Fallback to failure intent
        sendIntent.putExtra("data", "team creation failed")
        sendIntent.putExtra("request_failed", true)
    }

    override fun onFailure(call: Call<DefaultTeamSettings?>, t: Throwable) {
        val sendIntent = Intent("team_update_receiver")
        sendIntent.putExtra("data", "team creation failed")
        sendIntent.putExtra("request_failed", true)
        Log.d(ApiCallbacks.TAG, "onResponse: team creation failed in = ${System.currentTimeMillis()}")
        NoopHelper.logToDatabase(context, "listDefaultSettings", LogCategory.ERROR, t.message ?: "Error listing default settings")
    }
}

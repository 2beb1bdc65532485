/*
 * Handles the result of a team update by logging the call, routing 401 and 308 responses to
 * app-wide handlers, and reporting the outcome on "team_update_receiver" with the team id. Success
 * needs both code 200 and body status 1. In that case the first returned team is written to the
 * database and, when both default settings were given, a follow-up request saves them. Any other
 * code or status sends the same action with request_failed true. The 401 and 308 paths send no
 * broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper
import app.stats.LogCategory

import app.download2.getAppPreferences
import app.download2.toTeamDefaultSettingParam

import com.garlato.snipbackai.data.SaveTeamDefaultsParam
import com.garlato.snipbackai.data.UpdateTeamResponse
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSetting
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * homeSetting and awaySetting are only sent as a pair, and id is used both as team_id_extra and as
 * the string encTeamId.
 */
class UpdateTeamCallback(
    private val context: Context,
    private val homeSetting: TeamDefaultSetting?,
    private val awaySetting: TeamDefaultSetting?,
    private val id: Int
) :
    Callback<UpdateTeamResponse?> {
    override fun onResponse(
        call: Call<UpdateTeamResponse?>,
        response: Response<UpdateTeamResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "updateTeamCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().url.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // Built before the early returns, but sent only from the success and failure branches.
        val intent = Intent("team_update_receiver")

        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }

        if(response.code() == 308) {
            Utils.notifyNewVersionAvailable(context)
            return
        }

        // Any response past the 401 and 308 checks resets the update flag, whatever its outcome.
        val sharedPref = context.getAppPreferences().edit()
        sharedPref.putBoolean("is_new_version_available", false)
        sharedPref.apply()

        // A 200 with status 0 or a missing status takes the failure branch.
        if (response.code() == 200 && response.body()?.status != null && response.body()?.status == 1) {
            val dbRepository = DBRepository(context)
            val team = response.body()?.data?.team
            // An empty or missing team list skips the database write but still reports success.
            if (team != null && team.isNotEmpty()) {
                dbRepository.updateTeam(team.first())
            }
            // Handle the successful team update
            intent.putExtra("data", "team updated")
            intent.putExtra("team_id_extra", id)
            intent.putExtra(
                "request_failed",
                false
            ) // This is a success broadcast

            // If only one of the two settings is non-null, neither is saved.
            if(homeSetting != null && awaySetting != null) {
                NoopHelper.logToDatabase(
                    context,
                    "updateTeamCallback",
                    LogCategory.INFO,
                    "Updating default settings for the team $homeSetting and $awaySetting"
                )
                // The defaults request is started before the success broadcast. For id 42,
                // encTeamId is "42".
                RestClientController(context).saveTeamDefaults(
                    SaveTeamDefaultsParam(
                        defaultSettings = listOf(homeSetting.toTeamDefaultSettingParam(context), awaySetting.toTeamDefaultSettingParam(context)),
                        encTeamId = id.toString()
                    )
                )
            }

            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        } else {
            // Handle the failure case
            intent.putExtra("data", "team updated failed")
            intent.putExtra("team_id_extra", id)
            intent.putExtra(
                "request_failed",
                true
            ) // This is a failure broadcast
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Sends the same action and extras shape as a failed response, differing only in the "data"
     * text.
     */
    override fun onFailure(call: Call<UpdateTeamResponse?>, t: Throwable) {
        val intent = Intent("team_update_receiver")
        intent.putExtra("data", "team failed to updated")
        intent.putExtra("team_id_extra", id)
        intent.putExtra("request_failed", true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        Log.d(ApiCallbacks.TAG, "onResponse: team update failed in = ${System.currentTimeMillis()}")
        NoopHelper.logToDatabase(
            context,
            "updateTeamCallback",
            LogCategory.ERROR,
            t.message ?: "Error updating team"
        )
    }
}

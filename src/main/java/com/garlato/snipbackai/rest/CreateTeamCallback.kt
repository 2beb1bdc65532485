/*
 * Handles the server's reply to a team-creation request and reports the outcome as a local
 * broadcast with action team_create_receiver. On success, the returned team becomes a TeamItem.
 * Its comma-separated player fields are paired by position into TeamPlayerItem rows, and the item
 * is inserted into the local database on an IO coroutine. When both home and away settings were
 * given at construction, a second request then saves them as the new team's defaults, using the id
 * the server returned.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper
import app.download2.showToastAsync
import app.download2.toTeamDefaultSettingParam
import app.log.LogLevel

import com.garlato.snipbackai.data.CreateTeamResponse
import com.garlato.snipbackai.data.SaveTeamDefaultsParam
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamPlayerItem
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSetting
import com.garlato.snipbackai.room.DBRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateTeamCallback(
    private val appContext: Context,
    private val homeSetting: TeamDefaultSetting?,
    private val awaySetting: TeamDefaultSetting?
) : Callback<CreateTeamResponse> {
    /**
     * Transport-level failure with no HTTP reply: receivers get request_failed true, the error is
     * written to the database log, and no toast is shown.
     */
    override fun onFailure(call: Call<CreateTeamResponse>, t: Throwable) {
        val intent = Intent("team_create_receiver")
        intent.putExtra("data", "team creation failed")
        intent.putExtra("request_failed", true)
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
        Log.d(ApiCallbacks.TAG, "onResponse: team creation failed in = ${System.currentTimeMillis()}")
        NoopHelper.logToDatabase(appContext, "createTeamCallback", LogLevel.ERROR, t.message ?: "Error creating team");
    }

    override fun onResponse(
        call: Call<CreateTeamResponse>,
        response: Response<CreateTeamResponse>
    ) {
        NoopHelper.logEventDefault(appContext, "createTeamCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        // A null body makes message.toString() yield "null", so only a 401 or an explicit "Invalid
        // Token" message takes this branch. It returns before any toast or broadcast, so
        // team_create_receiver listeners hear nothing in that case.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(appContext, response.body()?.message.toString())
            return
        }
        val intent = Intent("team_create_receiver")
        when {
            // Success needs all three conditions: HTTP 200, status 1 and a non-null team. Anything
            // else, including a 200 with status 0, takes the failure branch.
            response.code() == 200 && response.body()?.status == 1 && response.body()?.data?.team != null -> {
                val team = response.body()?.data?.team!!
                val repository = DBRepository(appContext)
                team.default_settings
                val defaultSettings: MutableList<TeamPlayerItem> = mutableListOf()
                // Player ids and jersey numbers arrive as comma-separated lists
                val playerNames = team.playersList?.split(",")?.toList()
                val jerseyNumbers = team.playerJerseyNumbers?.split(",")?.toList()
                // Entries are paired by index. For example, playersList "12,7" with
                // playerJerseyNumbers "10" gives (12, "10") and (7, "null"), because getOrNull
                // returns null past the end and toString turns that into text. A non-numeric id
                // becomes 0.
                playerNames?.indices?.forEach {
                defaultSettings.add(
                    TeamPlayerItem(
                        userId = playerNames[it].toIntOrNull() ?: 0,
                        jerseyNumber = jerseyNumbers?.getOrNull(it).toString()
                    )
                )
                }
                // noOfPlayers is the count of parsed entries, not a server field.
                val teamItem = TeamItem(
                    organizationId = team.organizationId,
                    name = team.name,
                    noOfPlayers = defaultSettings.size,
                    team_type = 0,
                    stat_enable = team.stat_enable,
                    sharecode_Id = team.sharecode_Id,
                    sharecode_short_url = team.sharecode_short_url,
                    id = team.id,
                    playersList = defaultSettings
                )
                // The insert is not awaited, so the broadcast below can reach receivers before the
                // row exists.
                CoroutineScope(Dispatchers.IO).launch {
                    repository.insertTeamItem(teamItem)
                }
                intent.putExtra("data", response.body()?.message ?: "team creation failed")
                intent.putExtra("request_failed", false)
                // A null team id is sent as "0".
                if (homeSetting != null && awaySetting != null) {
                    NoopHelper.logToDatabase(appContext, "createTeamCallback", LogLevel.INFO, "Creating default settings for the team $homeSetting and $awaySetting");
                    RestClientController(appContext).saveTeamDefaults(
                        SaveTeamDefaultsParam(
                            listOf(
                                homeSetting.toTeamDefaultSettingParam(appContext),
                                awaySetting.toTeamDefaultSettingParam(appContext)
                            ),
                            (team.id ?: 0).toString()
                        )
                    )
                }
            }
            else -> {
                intent.putExtra("data", "team creation failed")
                intent.putExtra("request_failed", true)
            }
        }
        // The toast is shown for every non-token reply, whether it succeeded or failed.
        appContext.showToastAsync(
            response.body()?.message.toString(),
            false
        )
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

}

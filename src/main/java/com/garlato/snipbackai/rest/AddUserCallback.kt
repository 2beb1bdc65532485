/*
 * Handles the reply to adding a player and reports it on "add_player_receiver". Every broadcast
 * carries the fail and playerId extras. A network failure sends fail=true with playerId 0 and logs
 * the error. An invalid token hands off to ApiCallbacks.invalidToken without broadcasting.
 * Otherwise a toast may show, and a 200 with player data is saved together with its organisation
 * memberships on an IO coroutine. The intent then carries the new id, role, the jerseyNumber given
 * at construction and the user in a list. Any other outcome sets request_failed and the body
 * message.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.showToastAsync
import app.stats.LogCategory
import com.garlato.snipbackai.data.AddPlayerResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * jerseyNumber is not sent to the server here; it is only echoed back in the success broadcast.
 */
class AddUserCallback(private val context: Context, private val jerseyNumber: String?) :
    Callback<AddPlayerResponse> {

    override fun onFailure(call: Call<AddPlayerResponse>, t: Throwable) {
        val intent = Intent("add_player_receiver")
        intent.putExtra("data", "profile failed to updated")
        intent.putExtra("fail", true)
        // Receivers get 0 whenever no player was created. The success branch also falls back to 0
        // when the returned id is null.
        intent.putExtra("playerId", 0)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        Log.e(ApiCallbacks.TAG, "onResponse: profile update failed in = ${System.currentTimeMillis()}")
        NoopHelper.logToDatabase(
            context,
            "addUserCallback",
            LogCategory.ERROR,
            t.message ?: "Error adding user",
        )
    }

    override fun onResponse(
        call: Call<AddPlayerResponse>,
        response: Response<AddPlayerResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "addUserCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        if (response?.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response?.body()?.message.toString())
        } else {
            // Only 500 and 200 show a toast. Other codes, such as 400, go straight to the failure
            // broadcast without one.
            when (response.code()) {
                500 -> {
                    showToastAsync(context, "API Error StatusCode 500", false)
                }

                200 -> {
                    showToastAsync(
                        context,
                        response.body()?.message.toString(),
                        false
                    )
                }
            }

            val addPlayerIntent = Intent("add_player_receiver")
            // A 200 without players data is reported as a failure, just like a non-200 code.
            if (response.code() == 200 && response.body()?.data?.players != null) {
                val playerData = response.body()!!.data!!.players!!
                // The broadcast below does not wait for this coroutine, so a receiver can get the
                // intent before the user and membership rows are written.
                CoroutineScope(Dispatchers.IO).launch {
                    DBRepository(context).insertUserItem(playerData)
                    // Its memberships too, as the users sync stores them (AllUsersCallback), so the
                    // organization's lists show the new member.
                    val repository = DBRepository(context)
                    // Each membership is given the new player's id before storing. For player 42
                    // with membership 7, it looks up (42, 7) and inserts only if that lookup is
                    // null, so a repeated response does not add a duplicate. Null ids are looked
                    // up as 0.
                    playerData.organization?.forEach { membership ->
                        membership.userId = playerData.id
                        if (repository.getOrganizationByUserId(playerData.id ?: 0, membership.id ?: 0) == null) repository.insertOrganizations(listOf(membership))
                    }
                }
                addPlayerIntent.putExtra("data", "user added")
                addPlayerIntent.putExtra("fail", false)
                addPlayerIntent.putExtra("playerId", playerData.id ?: 0)
                addPlayerIntent.putExtra("jerseyNumber", jerseyNumber)
                addPlayerIntent.putExtra("role", playerData.roleId)
                // The single player is wrapped in an ArrayList, so this extra carries a list even
                // when only one user was added.
                addPlayerIntent.putExtra(
                    "user_list_extra",
                    arrayListOf(playerData)
                )
            } else {
                addPlayerIntent.putExtra("request_failed", true)
                addPlayerIntent.putExtra("fail", true)
                addPlayerIntent.putExtra("playerId", 0)
                // This is null when the response has no body, for example on an error code with an
                // unparsed body.
                addPlayerIntent.putExtra(
                    "result_message",
                    response.body()?.message
                )
            }
            Log.e(ApiCallbacks.TAG, "onResponse: profile update failed in = ${response.body().toString()}")
            LocalBroadcastManager.getInstance(context).sendBroadcast(addPlayerIntent)
        }
    }
}

/*
 * Handles the Retrofit result of a profile update by logging the call, handing invalid-token (401)
 * and 308 responses to app-wide handlers, and on a 200 with a user payload syncing local state and
 * notifying listeners. On success, data flows from the response user into the stored user row and
 * its per-organization roles, then a team refresh for the stored user_id, then a local broadcast.
 * That broadcast mixes response fields with values from the request's UpdateUser. isUserUpdate
 * picks the broadcast action and whether the stored user_name is overwritten. Network failures
 * always broadcast on "profile_update_receiver" with request_failed true.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper
import app.stats.LogCategory
import app.stats.UserRole

import app.download2.getAppPreferences
import app.download2.showToastAsync

import com.garlato.snipbackai.data.UpdateProfileResponse
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateUser
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateProfileDetailsCallback(
    private val context: Context,
    private val isUserUpdate: Boolean,
    private val updateUser: UpdateUser?
) :
    Callback<UpdateProfileResponse?> {
    override fun onResponse(
        call: Call<UpdateProfileResponse?>,
        response: Response<UpdateProfileResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "updateProfileDetailsCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        // When the body is null, message.toString() yields the text "null", so only the 401 code
        // can trigger this path.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }

        // Checked before the flag reset below, so a 308 leaves "is_new_version_available" as the
        // handler set it.
        if(response.code() == 308) {
            Utils.notifyNewVersionAvailable(context)
            return
        }

        // Every response that gets past the 401 and 308 checks clears the flag, including error
        // codes.
        val sharedPref = context.getAppPreferences().edit()
        sharedPref.putBoolean("is_new_version_available", false)
        sharedPref.apply()

        // The toast appears for error responses too, and shows "null" when the body or message is
        // missing.
        context.showToastAsync(response.body()?.message.toString(), false)

        // Only this branch touches the database or broadcasts; other codes end after the toast
        // with no broadcast.
        if (response.code() == 200 && response.body()?.profileData?.user != null) {
            val user = response.body()!!.profileData!!.user!!
            val organizations = response.body()!!.profileData!!.user!!.organization

            // Update organization role
            val dbRepository = DBRepository(context)
            // A null id looks up 0. If no row matches, the user fields and user_name stay
            // unchanged, but the team refresh and broadcast below still run.
            val dbuser = dbRepository.getUser(user.id ?: 0)
            if (dbuser != null) {
                dbuser.name = user.name ?: ""
                dbuser.username = user.username ?: ""
                dbuser.avatar = user.avatar

                dbRepository.updateUser(dbuser)

                // Null organization entries fall back to the PLAYER role with userId 0 and orgId
                // 0.
                organizations?.forEach { organization ->
                    // Update the role for each organization where the userId matches
                    dbRepository.updateUserOrganizationRoleByUserId(
                        roleId = organization?.roleId ?: UserRole.PLAYER.roleId,
                        userId = organization?.userId ?: 0,
                        orgId = organization?.id ?: 0
                    )
                }

                if (!isUserUpdate) {
                    val sharedPref = context.getAppPreferences().edit()
                    sharedPref.putString("user_name", user.name)
                    sharedPref.apply()
                }
            }
            // The user id comes from preferences (0 if unset), not from the response user.
            RestClientController(context).getTeams(
                context.getAppPreferences().getInt(
                    "user_id", 0
                ), 1
            )

            // Player-profile edits and own-profile edits go to separate receivers.
            val intent: Intent = when (isUserUpdate) {
                true -> {
                    Intent("player_profile_update_receiver")
                }
                else -> {
                    Intent("profile_update_receiver")
                }
            }

            intent.putExtra("data", "profile updated")
            intent.putExtra("user_dp_received", user.avatar)
            intent.putExtra("user_name_received", user.name)
            intent.putExtra("playerId", user.id ?: 0)
            // The jersey number defaults to the string "0" while the role defaults to the int 0,
            // so receivers must read the matching extra types.
            intent.putExtra("jerseyNumber", updateUser?.jerseyNumber ?: "0")
            intent.putExtra("role", updateUser?.newrole ?: 0)
            intent.putExtra("newRole", response.body()?.profileData?.newRoleId ?: 0)
            intent.putExtra("existingRole", response.body()?.profileData?.existingRole ?: 0)
            intent.putExtra("roleCheck", response.body()?.profileData?.roleCheck ?: 0)
            intent.putExtra(
                "request_failed",
                false
            ) // This is a success broadcast

            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * The action here does not depend on isUserUpdate, so player-profile listeners get no failure
     * broadcast.
     */
    override fun onFailure(call: Call<UpdateProfileResponse?>, t: Throwable) {
        val intent = Intent("profile_update_receiver")
        intent.putExtra("data", "profile failed to updated")
        intent.putExtra("request_failed", true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        Log.d(ApiCallbacks.TAG, "onResponse: profile update failed in = ${System.currentTimeMillis()}")
        NoopHelper.logToDatabase(
            context,
            "updateProfileDetailsCallback",
            LogCategory.ERROR,
            t.message ?: "Error updating profile"
        )
    }
}

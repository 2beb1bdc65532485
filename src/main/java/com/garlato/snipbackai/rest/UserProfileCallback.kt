/*
 * Handles the user profile reply. Each response is logged, a token rejection goes to
 * ApiCallbacks.invalidToken, and a 308 triggers Utils.notifyNewVersionAvailable. On a 200 with a
 * user, the user is written to the database and its name and email to app preferences on an IO
 * coroutine, followed by an "api_progress_result" broadcast with data "Profile". The failure path
 * sends the same broadcast. Other codes, or a 200 without a user, send none.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.log.LogLevel
import com.garlato.snipbackai.data.UserProfileResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserProfileCallback(private val context: Context) : Callback<UserProfileResponse> {
    override fun onResponse(call: Call<UserProfileResponse>, response: Response<UserProfileResponse>) {
        NoopHelper.logEventDefault(
            context,
            "getUserProfileCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            // The 308 check comes before the preference reset, so on 308 the
            // "is_new_version_available" flag keeps its earlier value.
            if (response.code() == 308) {
                Utils.notifyNewVersionAvailable(context)
            } else {
                // Every code other than 308 clears the flag, error codes such as 500 included.
                context.getAppPreferences().edit().putBoolean("is_new_version_available", false).apply()
                if (response.code() == 200) {
                    response.body()?.data?.user?.let { user ->
                        response.body()?.data?.user!!
                        val dbRepository = DBRepository(context)

                        // The broadcast is sent inside the coroutine after the database and
                        // preference writes, so a receiver that reads them afterwards sees the new
                        // values.
                        CoroutineScope(Dispatchers.IO).launch {
                            dbRepository.updateUser(user)
                            val preferences = context.getAppPreferences()
                            preferences.edit().putString("user_name", user.name).apply()
                            preferences.edit().putString("user_email", user.email).apply()
                            val intent = Intent("api_progress_result")
                            intent.putExtra("data", "Profile")
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * On a call failure listeners get the same "Profile" progress broadcast as on success, so they
     * stop waiting; the error is then logged with a fallback text.
     */
    override fun onFailure(call: Call<UserProfileResponse>, t: Throwable) {
        val intent = Intent("api_progress_result")
        intent.putExtra("data", "Profile")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "getUserProfileCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting user profile"
        )
    }
}

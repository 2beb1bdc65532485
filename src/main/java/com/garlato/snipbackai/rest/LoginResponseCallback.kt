/*
 * Handles the login response and reports it as a login_result local broadcast. A network failure
 * broadcasts the throwable text under "t" and logs an error. A 308 clears the session and
 * announces a new app version without broadcasting. Any other response resets the
 * is_new_version_available preference and broadcasts the code, status and message. On a 200 with a
 * user id, it also saves the user info and attaches it as user_login_info.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.download2.putResponseExtras
import app.log.LogLevel
import com.garlato.snipbackai.data.LoginResponse
import com.garlato.snipbackai.utils.Utils

class LoginResponseCallback(private val context: Context) : retrofit2.Callback<LoginResponse> {
    override fun onFailure(call: retrofit2.Call<LoginResponse>, t: Throwable) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("login_result").putExtra("t", t.toString())
        )
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        NoopHelper.logToDatabase(
            context,
            "loginResponseCallback",
            LogLevel.ERROR,
            t.message ?: "Error logging in user"
        )
    }

    override fun onResponse(call: retrofit2.Call<LoginResponse>, response: retrofit2.Response<LoginResponse>) {
        NoopHelper.logEventDefault(
            context,
            "loginResponseCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        val intent: Intent = Intent("login_result")
        intent.putResponseExtras(response.code(), response.body()?.status, response.body()?.message)

        // The early return skips both the preference reset and the broadcast.
        if (response.code() == 308) {
            Utils.clearUserSession(context)
            Utils.notifyNewVersionAvailable(context)
            return
        }

        // This runs for every response except 308, error codes included.
        val currentPreference = getAppPreferences(context)
        currentPreference.edit {
            putBoolean("is_new_version_available", false)
        }

        if (response.code() == 200 && response.body() != null) {
            val userData = response.body()!!.data?.user
            // A 200 body without a user or user id still broadcasts, just without user_login_info.
            if (userData?.id != null) {
                ApiCallbacks.saveUserInfo(context, userData, false)
                intent.putExtra("user_login_info", userData)
            }
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}

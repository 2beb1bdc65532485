/*
 * Handles the sign-up response and reports it through a "register_result" local broadcast. The
 * intent is built first from the code, status and message. It is then given either the saved user
 * object or a redirect-to-login flag. A 308 only triggers the new-version notice; other codes
 * clear the stored update flag. onFailure broadcasts result_code 2 with the error message and logs
 * it to logcat and the database.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.download2.putResponseExtras
import app.log.LogLevel
import com.garlato.snipbackai.data.RegisterResponse
import com.garlato.snipbackai.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterResponseCallback(private val context: Context) : Callback<RegisterResponse> {

    override fun onResponse(call: Call<RegisterResponse>, response: Response<RegisterResponse>) {
        val registerResult = Intent("register_result").apply{
            putResponseExtras(this, response.code(), response.body()?.status, response.body()?.message)
        }
        // The return skips everything below, so a 308 sends no broadcast and is not logged.
        if (response.code() == 308) {
            Utils.notifyNewVersionAvailable(context)
            return
        } else {
            val prefs = context.getAppPreferences()
            val editor = prefs.edit()
            editor.putBoolean("is_new_version_available", false)
            editor.apply()
        }
        // Only a 200 with a body adds extras; any other code is broadcast with just the fields set
        // above.
        if (response.code() == 200 && response.body()!= null) {
            val user = response.body()!!.data?.user
            // A user without an id is not saved, and listeners get redirect_user_to_login instead.
            if (user?.id != null) {
                ApiCallbacks.saveUserInfo(context, user, false)
                registerResult.putExtra("register_result", user)
            }else {
                registerResult.putExtra("redirect_user_to_login", true)
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(registerResult)
        NoopHelper.logEventDefault(
            context, "registerResponseCallback", LogLevel.INFO,
            call.request().url.toString(), call.request().method,
            "${response.code()} / ${response.body()?.status}", response.body()?.message.toString()
        )
    }

    override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
        val registerResult =
                Intent("register_result").apply {
                    putExtra("result_code", 2)
                    putExtra("result_message", t.localizedMessage)
                }
        LocalBroadcastManager.getInstance(context).sendBroadcast(registerResult)
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        NoopHelper.logToDatabase(context, "registerResponseCallback", LogLevel.ERROR, t.message?:"Error registering user")

    }
}

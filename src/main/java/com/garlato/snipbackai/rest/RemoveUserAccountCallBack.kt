/*
 * Delivers the result of an account-deletion request as a "delete_user_account_receiver" local
 * broadcast. The intent is filled by applyBaseResponse before any branching, but it is sent only
 * when the token check passes and the code is not 308. A 308 triggers
 * Utils.notifyNewVersionAvailable. Every other reply clears the stored is_new_version_available
 * flag and then broadcasts. Transport failures broadcast result_code 2 with the error message.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.applyBaseResponse
import app.download2.getAppPreferences
import app.log.LogLevel
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoveUserAccountCallBack(private val context: Context) : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        NoopHelper.logEventDefault(
            context, "removeUserAccountCallBack", LogLevel.INFO,
            call.request().url.toString(), call.request().method,
            "${response.code()} / ${response.body()?.status}", response.body()?.message.toString()
        )

        val removeUserAccountIntent = Intent("delete_user_account_receiver")
        removeUserAccountIntent.applyBaseResponse(response)
        // Invalid-token replies, matched by message text or by HTTP 401, go to
        // ApiCallbacks.invalidToken and produce no broadcast.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            if (response.code() == 308) {
                Utils.notifyNewVersionAvailable(context)
            } else {
                // Every non-308 reply that passes the token check resets the flag, whether or not
                // the deletion succeeded; a 500, for example, still clears it and is broadcast.
                val prefs = context.getAppPreferences()
                val editor = prefs.edit()
                editor.putBoolean("is_new_version_available", false)
                editor.apply()
                LocalBroadcastManager.getInstance(context).sendBroadcast(removeUserAccountIntent)
            }
        }

    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        val removeUserAccountIntent =
                Intent("delete_user_account_receiver").apply {
                    putExtra("result_code", 2)
                    putExtra("result_message", t.localizedMessage)
                }
        LocalBroadcastManager.getInstance(context).sendBroadcast(removeUserAccountIntent)
        NoopHelper.logToDatabase(context, "removeUserAccountCallBack", LogLevel.ERROR, t.message?:"Error removing user account")

    }
}

/*
 * Reports the outcome of a password-recovery request through a "recover_password_receiver" local
 * broadcast. Each response is logged first. An invalid-token reply goes to
 * ApiCallbacks.invalidToken instead of being broadcast, and any other reply is copied into the
 * intent by applyBaseResponse. A transport failure sends result_code 2 with the throwable's
 * localized message and records the error.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.applyBaseResponse
import app.log.LogLevel
import com.garlato.snipbackai.data.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecoverPasswordCallback(private val context: Context) : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        NoopHelper.logEventDefault(
            context, "recoverPasswordCallback", LogLevel.INFO,
            call.request().url.toString(), call.request().method,
            "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())


        val recoverPasswordIntent = Intent("recover_password_receiver")
        // The token check runs before any status handling, so a 401 never reaches listeners of
        // this broadcast.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            recoverPasswordIntent.applyBaseResponse(response)
            LocalBroadcastManager.getInstance(context).sendBroadcast(recoverPasswordIntent)
        }

    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        val recoverPasswordResult =
                Intent("recover_password_receiver").apply {
                    putExtra("result_code", 2)
                    putExtra("result_message", t.localizedMessage)
                }
        LocalBroadcastManager.getInstance(context).sendBroadcast(recoverPasswordResult)
        // Logged after the broadcast, with fixed fallback text when the throwable has no message.
        NoopHelper.logToDatabase(context, "recoverPasswordCallback", LogLevel.ERROR, t.message?:"Error recovering password")

    }
}

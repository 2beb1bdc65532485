/*
 * Forwards the result of an OTP registration request as a "register_otp_request_result" local
 * broadcast. Unlike the other callbacks here, onResponse does no token check. Every HTTP response,
 * whatever its code, is logged, copied into the intent by applyBaseResponse and broadcast. On a
 * transport failure the broadcast carries result_code 2 and the throwable's localized message, and
 * the error is stored through NoopHelper.logToDatabase.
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

class RegisterOtpResponseCallback(private val context: Context) : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        NoopHelper.logEventDefault(
            context, "registerOtpResponseCallback", LogLevel.INFO,
            call.request().url.toString(), call.request().method,
            "${response.code()} / ${response.body()?.status}", response.body()?.message.toString()
        )

        val signupDirectResponseIntent = Intent("register_otp_request_result")
        signupDirectResponseIntent.applyBaseResponse(response)
        LocalBroadcastManager.getInstance(context).sendBroadcast(signupDirectResponseIntent)
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        val registerResult =
                Intent("register_otp_request_result").apply {
                    putExtra("result_code", 2)
                    // localizedMessage can be null, in which case this extra is stored as null.
                    putExtra("result_message", t.localizedMessage)
                }
        LocalBroadcastManager.getInstance(context).sendBroadcast(registerResult)
        NoopHelper.logToDatabase(context, "registerOtpResponseCallback", LogLevel.ERROR, t.message?:"Error registering otp")
    }
}

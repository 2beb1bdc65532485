/*
 * Handles the outcome of a Retrofit OTP verification request: each response is logged with its
 * URL, method, code and body status, then copied onto a "verify_otp_request_result" local
 * broadcast through applyBaseResponse. No success check is made here, so receivers must read the
 * result from the extras. A failed call broadcasts an error intent on the same action and writes
 * an error log entry.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.logResponse
import app.analytics.logToDatabase
import app.download2.applyBaseResponse
import app.log.LogLevel
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.room.AppHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyOtpResponseCallback(private val context: Context) : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        logResponse(
            context,
            "verifyOtpResponseCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        val intent = Intent("verify_otp_request_result")
        intent.applyBaseResponse(response)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        val eventIntent = AppHelpers.buildErrorIntent(call, "call", t, "t", "verify_otp_request_result", t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(eventIntent)
        // The fixed text is used when the throwable has no message.
        logToDatabase(context, "verifyOtpResponseCallback", LogLevel.ERROR, t.message ?: "Error verifying otp")
    }
}

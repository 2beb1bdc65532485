/*
 * Handles the Retrofit reply to an AWS credential request by passing the URL, method, status and
 * message to NoopHelper.logOnSuccess, then branching on the result. An invalid-token reply goes to
 * ApiCallbacks.invalidToken and nothing is broadcast. An HTTP 200 reply with an aws block stores
 * the key and secret in app preferences and broadcasts them on "amazon_credential_receiver". Other
 * replies send no broadcast. On transport failure an error intent goes out on the same action, so
 * a single receiver handles both outcomes.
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
import com.garlato.snipbackai.aws.AwsResponse
import com.garlato.snipbackai.room.AppHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AwsCredentialCallback(private val context: Context): Callback<AwsResponse> {
    override fun onResponse(call: Call<AwsResponse>, response: Response<AwsResponse>) {
        val requestInfo = call.request().url.toString()
        val operation = call.request().method
        NoopHelper.logOnSuccess(
            context,
            "awsCredentialCallback",
            LogLevel.INFO,
            requestInfo,
            operation,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        val preferences = getAppPreferences(context)
        val intent = Intent("amazon_credential_receiver")
        putResponseExtras(intent, response.code(), response.body()?.status, response.body()?.message)
        // A null body or message becomes the string "null" here, so a reply without a body is
        // caught only by the 401 check.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }

        if (response.code() == 200) {
            response.body()?.data?.aws?.let { aws ->
                intent.putExtra("aws_access_key", aws.key)
                intent.putExtra("aws_secret_key", aws.secret)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so receivers of the broadcast below already see the new values.
                with(preferences.edit()) {
                    putString("ai_aws_key", aws.key)
                    putString("ai_aws_sec", aws.secret)
                    apply()
                }
                Log.d(ApiCallbacks.TAG, "onResponse: Amazon credentials updated")
                val broadcastManager = LocalBroadcastManager.getInstance(context)
                broadcastManager.sendBroadcast(intent)
            }
        }
    }
    override fun onFailure(call: Call<AwsResponse>, t: Throwable) {
        // The throwable message is also logged, falling back to a fixed text when the message is
        // null.
        val intent = AppHelpers.buildErrorIntent(call, "call", t, "t", "amazon_credential_receiver", t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "awsCredentialCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting aws credentials"
        )
    }
}

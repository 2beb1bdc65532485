/*
 * Requests a web access token and reports it to local listeners on "web_token_receiver", with the
 * token under "web_token_data_extra" on success. Every path, failure included, ends in that
 * broadcast. Errors carry request_failed and a result_message taken from the throwable or from the
 * HTTP status text. Unlike the other callbacks, the invalid-token check here does not return.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putResponseExtras
import app.log.LogLevel
import com.garlato.snipbackai.data.WebTokenResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetWebAccessTokenCallback (private val mContext: Context) :
    Callback<WebTokenResponse?> {

    override fun onFailure(call: Call<WebTokenResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: " + t.message, t)
        val intent = Intent("web_token_receiver")
        intent.putExtra("request_failed", true)
        intent.putExtra("result_message", t.message)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)

        NoopHelper.logToDatabase(mContext, "getWebAccessTokenCallback", LogLevel.ERROR,
            t.message ?: "Error getting web access token")
    }

    override fun onResponse(
        call: Call<WebTokenResponse?>,
        response: Response<WebTokenResponse?>
    ) {
        NoopHelper.logEventDefault(mContext, "getWebAccessTokenCallback", LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            response.code().toString() + " / " + response.body()?.status,
            response.body()?.message.toString())
        // With no return here, a 401 both calls the invalid-token handler and then broadcasts a
        // failure. Since 401 is not 200, the else branch sets request_failed with
        // response.message().
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(mContext, response.body()?.message.toString())
        }

        val intent = Intent("web_token_receiver")
        putResponseExtras(intent, response.code(), response.body()?.status, response.body()?.message)
        // A 200 reply that has no token is handled the same way as an error reply.
        if (response.code() == 200 && response.body()?.data?.token != null) {
            intent.putExtra("web_token_data_extra", response.body()?.data?.token)
        } else {
            Log.d(ApiCallbacks.TAG, "onResponse: " + response.body()?.message)
            intent.putExtra("request_failed", true)
            intent.putExtra("result_message", response.message())
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }
}

/*
 * Passes the outcome of the bookmark roster request to listeners of the local broadcast
 * "list_bookmarkroaster_receiver". A network failure sends that action with no extras and logs the
 * error. A response is logged, and an invalid token is handed to `ApiCallbacks.invalidToken` with
 * no broadcast. Otherwise the broadcast carries only the code, status and message; the listed data
 * in the body is not attached to the intent.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download2.putResponseExtras
import com.garlato.snipbackai.data.ListBookmarkRoasterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.stats.LogCategory

class ListBookmarkRoasterCallback(private val context: Context) :
    Callback<ListBookmarkRoasterResponse?> {
    override fun onFailure(call: Call<ListBookmarkRoasterResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: " + t.message, t)
        // The same action string as the response path is used, so one receiver gets both cases.
        // This intent simply lacks the response extras.
        val intent = Intent("list_bookmarkroaster_receiver")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "listBookmarkRoasterCallback",
            LogCategory.ERROR,
            t.message ?: "Error listing bookmark roaster"
        )
    }

    override fun onResponse(
        call: Call<ListBookmarkRoasterResponse?>,
        response: Response<ListBookmarkRoasterResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "listBookmarkRoasterCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            response.code().toString() + " / " + response.body()?.status,  response.body()?.message.toString()
        )
        // Returning here means a receiver waiting on "list_bookmarkroaster_receiver" gets no
        // broadcast for an auth failure.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }
        val intent = Intent("list_bookmarkroaster_receiver")
        // Status and message may be null when the body is missing, and the code is always present.
        putResponseExtras(
            intent,
            response.code(),
            response.body()?.status,
            response.body()?.message
        )
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}

/*
 * Receives the result of an active-sessions request and relays it as a local broadcast on the
 * action "active_sessions_result". A network failure becomes an error intent built by AppHelpers,
 * plus a database log entry. A response is first logged with its URL, request body, code and
 * status, then checked for an invalid token, and only then broadcast. Every broadcast response
 * carries the code, status and message extras, and a 200 with devices also carries the device
 * list.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putResponseExtras
import app.stats.LogCategory
import com.garlato.snipbackai.data.ActiveSessionsResponse
import com.garlato.snipbackai.data.AttachedDevices
import com.garlato.snipbackai.room.AppHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActiveSessionsCallback(private val context: Context) :
    Callback<ActiveSessionsResponse> {

    override fun onFailure(call: Call<ActiveSessionsResponse>, t: Throwable) {
        // Failures go to the same action as responses, so one receiver handles both outcomes.
        val intent = AppHelpers.buildErrorIntent(call, "call", t, "t", "active_sessions_result", t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "activeSessionsCallback",
            LogCategory.ERROR,
            t.message ?: "Error getting active sessions",
        )
    }

    override fun onResponse(
        call: Call<ActiveSessionsResponse>,
        response: Response<ActiveSessionsResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "activeSessionsCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        val resultIntent = Intent("active_sessions_result")
        resultIntent.putResponseExtras(response.code(), response?.body()?.status, response?.body()?.message)

        // Either the exact "Invalid Token" body message or HTTP 401 counts. The method returns
        // before broadcasting, so listeners hear nothing. A missing message becomes the string
        // "null" through toString() and never matches.
        if (response?.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response?.body()?.message.toString())
            return
        }

        // Only 200 adds data. Every other code still broadcasts with just the response extras.
        when (response.code()) {
            200 -> {
                if (response?.body()?.sessionDeviceInfo?.devices != null) {
                    // Intent has no putExtra overload for a plain List, hence the copy into an
                    // array. The null check just above is what keeps these !! assertions from
                    // throwing.
                    val deviceArray: Array<AttachedDevices> = response?.body()!!.sessionDeviceInfo!!.devices!!.toTypedArray()
                    resultIntent.putExtra(
                        "active_device_list",
                        deviceArray
                    )
                }
            }
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(resultIntent)
    }
}

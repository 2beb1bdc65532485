/*
 * Handles the result of the snipreels list request and reports it through local broadcasts on the
 * "snipreels_list_receiver" action. A failed call broadcasts an error intent built by AppHelpers
 * and logs the throwable. A response is logged first. It is then either handed to
 * ApiCallbacks.invalidToken when the token is rejected, or sent as a broadcast that carries the
 * reels or a request_failed flag. Non-empty reel lists are also written to the local database on
 * an IO coroutine that is not awaited, so a receiver can get the list before the insert finishes.
 */
package com.garlato.snipbackai.rest

import app.analytics.logEventDefault
import app.analytics.logToDatabase
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.ListSnipreelResponse
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.download2.putResponseExtras
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class SnipreelsCallback(private val context: Context) : Callback<ListSnipreelResponse> {

    override fun onFailure(call: Call<ListSnipreelResponse>, t: Throwable) {
        val intent = AppHelpers.buildErrorIntent(call, "call", t, "t",  "snipreels_list_receiver", t)

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        logToDatabase(context, "getSnipreelsCallback", LogLevel.ERROR, t.message ?: "Error getting snipreels")
    }

    override fun onResponse(call: Call<ListSnipreelResponse>, response: Response<ListSnipreelResponse>) {
        logEventDefault(context, "getSnipreelsCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())

        val intent = Intent("snipreels_list_receiver")

        putResponseExtras(intent, response.code(), response.body()?.status, response.body()?.message)

        // A body message of "Invalid Token" or an HTTP 401 counts as a rejected token, and then no
        // list broadcast is sent; a null message becomes the string "null" and passes this check.
        if (response?.body()?.message.toString() != "Invalid Token" && response.code() != 401) {
            if (response.code() == 200 && response?.body()?.data != null) {
                // The non-null assertions rely on the check above for code 200 and non-null data.
                val snipReel = response?.body()!!.data!!.snipReel
                // A null or empty reel list is reported as request_failed, not as an empty list
                // extra.
                if (snipReel != null && snipReel.isNotEmpty()) {
                    val repository = DBRepository(context)
                    val scope = CoroutineScope(Dispatchers.IO)
                    scope.launch {
                        // The insert runs in its own IO scope, and nothing waits for it before the
                        // broadcast below.
                        repository.insertSnipsReels(snipReel.filterIsInstance(SnipReelItem::class.java) as ArrayList<SnipReelItem>)
                    }
                    intent.putExtra("snipreels_list_extra", snipReel.filterIsInstance(SnipReelItem::class.java) as ArrayList<SnipReelItem>)
                } else {
                    intent.putExtra("request_failed", true)
                }

            } else {
                intent.putExtra("request_failed", true)
            }
            // Sent for every non-token outcome, carrying either the reel list or request_failed
            // next to the response extras.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        } else {
            ApiCallbacks.invalidToken(context, "${response?.body()?.message}")
        }
    }
}

/*
 * Handles the reply to a snip reel save or update request and reports the outcome to in-app
 * listeners through a local broadcast on the "snipreels_list_receiver" action. Each reply is
 * logged first. An invalid-token reply is handed to ApiCallbacks.invalidToken and produces no
 * broadcast. A usable reply has its snip reels written to the local database on an IO coroutine
 * before the broadcast is sent, while other replies broadcast at once with a request_failed flag.
 * Transport failures broadcast on the same action after putRequestFailure fills the intent.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import app.log.LogLevel
import com.garlato.snipbackai.data.InsertSnipReelResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveSnipreelsCallback(
    private val context: Context,
    private val isUpdate: Boolean
) : Callback<InsertSnipReelResponse> {
    override fun onResponse(call: Call<InsertSnipReelResponse>, response: Response<InsertSnipReelResponse>) {
        NoopHelper.logEventDefault(
            context, "saveSnipreelsCallback", LogLevel.INFO, call.request().url.toString(),
            call.javaClass.simpleName, "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        val result = Intent("snipreels_list_receiver")
        result.putResponseExtras(response.code(), response.body()?.status, response.body()?.message)
        // Listeners read "Type" to tell an update (true) from a first save (false).
        result.putExtra("Type", isUpdate)
        // When the body is null, message.toString() yields the string "null", so a reply without a
        // body only takes this branch through the 401 check.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            if (response.code() == 200 && response.body()?.data != null) {
                val data = response.body()!!.data!!
                val getSnips = data.snipReel
                if (getSnips != null) {
                    val dbRepository = DBRepository(context)
                    // The insert runs on an IO coroutine, not on the callback thread.
                    // The broadcast is sent once the insert has finished.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            dbRepository.insertSnipsReel(getSnips)
                        } finally {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(result)
                        }
                    }
                    // Returning here keeps the broadcast below from also firing, so this path
                    // sends only the broadcast made inside the coroutine.
                    return
                } else {
                    result.putExtra("request_failed", true)
                }
            } else {
                result.putExtra("request_failed", true)
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(result)
        }
    }

    override fun onFailure(call: Call<InsertSnipReelResponse>, t: Throwable) {
        val result = Intent("snipreels_list_receiver").apply {
            putRequestFailure(this, t)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(result)
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        NoopHelper.logToDatabase(context,"saveSnipreelsCallback", LogLevel.ERROR,t.message?:"Error saving snipreels")
    }
}

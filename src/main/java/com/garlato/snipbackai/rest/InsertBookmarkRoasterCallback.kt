/*
 * Handles the reply to a bookmark roster insert by saving the returned rosters with a sync time,
 * clearing custom tag players and then broadcasting "insert_bookmarkroaster_receiver". The
 * broadcast carries the response code, status and message passed to putResponseExtras, so
 * receivers can tell a success from an error. An invalid token goes to ApiCallbacks.invalidToken
 * and sends no broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download2.putResponseExtras
import app.analytics.EventLogger
import app.log.LogLevel
import com.garlato.snipbackai.data.InsertBookmarkRoasterResponse
import com.garlato.snipbackai.data.RostersItem
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.room.insertRosterMappingWithSyncTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InsertBookmarkRoasterCallback(val context: Context) : Callback<InsertBookmarkRoasterResponse?> {
    override fun onResponse(call: Call<InsertBookmarkRoasterResponse?>, response: Response<InsertBookmarkRoasterResponse?>) {
        EventLogger.logEventDefault(context, "insertBookmarkRoasterCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val intent = Intent("insert_bookmarkroaster_receiver")
        // Extras are filled before the token check, so the same intent serves both success and
        // error replies.
        intent.putResponseExtras(response.code(), response.body()?.status, response.body()?.message)
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            if (response.body()?.data?.rosters != null) {
                val dbRepository = DBRepository(context)
                CoroutineScope(Dispatchers.IO).launch {
                    // filterIsInstance drops null entries from the list before it is stored.
                    val rosters = response.body()?.data?.rosters!!
                        .filterIsInstance(RostersItem::class.java)
                    dbRepository.insertRosterMappingWithSyncTime(rosters.toMutableList())
                }
                // Runs on the callback's thread straight away, without waiting for the insert
                // launched above.
                dbRepository.deleteCustomTagPlayer()
            }
            // Sent whether or not any rosters came back.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    override fun onFailure(call: Call<InsertBookmarkRoasterResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: $t")
        // The failure intent has no extras.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("insert_bookmarkroaster_receiver"))
        EventLogger.logToDatabase(context, "insertBookmarkRoasterCallback", LogLevel.ERROR, t.message ?: "Error inserting bookmark roaster")
    }

}

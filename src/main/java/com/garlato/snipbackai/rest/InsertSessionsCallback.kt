/*
 * Handles the reply to a session-creation request and reports it with a local broadcast named
 * "insert sessions result". A network failure broadcasts that action with no extras. A 200 reply
 * with a session list stores the first session on an IO coroutine and saves its id as
 * `current_session`. That broadcast also carries the livestream uid and RTMP fields. On the
 * calling thread, the reply writes device session logs to Firebase and Room and sets
 * `CameraControl.sessionId`. Any other reply broadcasts with `request_failed` set.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download2.applyInsertSessionResult
import app.download2.getAppPreferences
import com.garlato.snipbackai.control.CameraControl
import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.InsertSessionResponse
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.room.DBRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.stats.LogCategory

class InsertSessionsCallback(private val context: Context) : Callback<InsertSessionResponse?> {
    override fun onFailure(call: Call<InsertSessionResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: " + t.message, t)
        // This broadcast has no result extras, so a receiver learns only that the call ended.
        val intent = Intent("insert sessions result")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
         NoopHelper.logToDatabase(
            context,
            "insertSessionsCallback",
             LogCategory.ERROR,
             t.message ?: "Error inserting session"
        )
    }

    override fun onResponse(
        call: Call<InsertSessionResponse?>,
        response: Response<InsertSessionResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "insertSessionsCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            response.code().toString() + " / " + response.body()?.status,  response.body()?.message.toString()
        )
        // The token check returns before any intent is built, so an auth failure sends no "insert
        // sessions result" broadcast.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }
        val intent = Intent("insert sessions result")
        // Success needs exactly code 200 and a non-null session list. An empty list leaves the
        // item null, so no DB insert happens and a failed result is broadcast. The device log below is still
        // written with id 0.
        if (response.code() == 200 && response.body()?.data?.session != null) {
            var item: SessionItem? = null
            // Only the first session in the list is used, and the rest are ignored.
            val item1 = response.body()!!.data!!.session !!.isNotEmpty()
            if (item1)
                item = response.body()!!.data!!.session!![0]


            val dbRepository = DBRepository(context)
            val sharedPref = getAppPreferences(context)
            // This is an unchanging copy of `item` for the coroutine to capture. The code after
            // the coroutine also reads it.
            val finalItem = item
            // Store the session and broadcast the result off the main thread
            CoroutineScope(Dispatchers.IO).launch {
                finalItem?.let {
                    dbRepository.insertSessionItem(it)
                    sharedPref.edit {
                        // A session with a null id is stored as 0.
                        putInt("current_session", it.id ?: 0)
                    }
                    // The result extras are applied before the stream fields, so the stream values
                    // are added on top of them.
                    applyInsertSessionResult(intent, response)
                    intent.putExtra("livestream_uid", it.livestream_uid)
                    intent.putExtra("rtmp_stream_url", it.rtmp_stream_url)
                    intent.putExtra("rtmp_stream_key", it.rtmp_stream_key)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
                if (finalItem == null) {
                    applyInsertSessionResult(intent, response)
                    intent.putExtra("request_failed", true)
                    intent.putExtra("result_message", response.body()?.message)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }

            val contextRef = WeakReference(context)
            // The start and end times are both the current Unix time in seconds. For example,
            // 1700000123456 ms becomes 1700000123.
            FirebaseUtil.updateDeviceSessionLogs(
                contextRef,
                sharedPref.getInt("selected_game_id", 0),
                item?.id ?: 0,
                System.currentTimeMillis() / 1000,
                System.currentTimeMillis() / 1000,
                0
            )

            Log.d(ApiCallbacks.TAG, "onResponse: updating device session log number of files " + 0)
            val uId =
                finalItem?.id ?: 0
            val gId = sharedPref.getInt("selected_game_id", 0)
            val dId =
                sharedPref.getInt("unique_id", 0)
            // This local log record passes 1 as its last argument, where the Firebase call above
            // passes 0. It also uses id 0 when no session was returned.
            val dLog = DeviceSessionLogs(
                uId,
                gId,
                dId,
                System.currentTimeMillis() / 1000,
                System.currentTimeMillis() / 1000,
                1
            )

            dbRepository.insertDeviceSessionLog(dLog)

            CameraControl.sessionId =  finalItem?.id ?: 0

        } else {
            // This branch takes every code other than 200, including other 2xx codes, and also a
            // 200 reply whose session list is null.
            Log.d(ApiCallbacks.TAG, "onResponse: error " + response.body()?.message)
            applyInsertSessionResult(intent, response)
            intent.putExtra("request_failed", true)
            intent.putExtra("result_message", response.body()?.message)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}

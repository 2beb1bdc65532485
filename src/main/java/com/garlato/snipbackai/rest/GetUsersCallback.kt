/*
 * Handles the reply to a users request. It logs the call, stops on an invalid token, launches
 * background work for each player, and then tells local listeners that the request is over.
 * Success and failure both broadcast the same "api_progress_result" intent with data "users", so a
 * listener gets one signal either way. The exception is the token check, which returns before any
 * broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.UserListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUsersCallback (private val mContext: Context) : Callback<UserListResponse?> {
    override fun onFailure(call: Call<UserListResponse?>, t: Throwable) {
        Log.d("response", t.message.toString());
        val intent = Intent("api_progress_result")
        intent.putExtra("data", "users")
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)

        NoopHelper.logToDatabase(mContext, "getUsersCallback", LogLevel.ERROR,
            t.message ?: "Error getting users")
    }

    override fun onResponse(call: Call<UserListResponse?>, response: Response<UserListResponse?>) {
        NoopHelper.logEventDefault(mContext, "getUsersCallback", LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            response.code().toString() + " / " + response.body()?.status,
            response.body()?.message.toString())

        // When the body is null, message.toString() yields "null", so only a 401 code can reach
        // the token path, and that path returns without broadcasting.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(mContext, response.body()?.message.toString())
            return
        }

        val players = response.body()?.data?.players
        if (players != null) {
            // One coroutine is launched for each non-null entry, each on a new IO scope. Null
            // entries are skipped.
            for (user in players) {
                if (user != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        usersCallbackOnResponse()
                    }
                }
            }
        }
        // This is sent right away, without waiting for the coroutines above, so listeners may run
        // before that work ends.
        val intent = Intent("api_progress_result")
        intent.putExtra("data", "users")
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
        Log.d("response", response.body()?.message.toString());

    }
}

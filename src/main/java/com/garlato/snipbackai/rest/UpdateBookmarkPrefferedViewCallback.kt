/*
 * Handles the reply to a change of a bookmark's preferred view. A failure broadcasts the error on
 * "insert_bookmark_result" and writes an ERROR log entry. A 200 reply with a bookmark shows a
 * toast, stores the bookmark and broadcasts "bookmark_list_result" without extras. An
 * invalid-token reply goes to ApiCallbacks.invalidToken and returns early; any other reply is only
 * logged.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.InsertBookmarkResponse
import com.garlato.snipbackai.room.DBRepository
import app.download2.putRequestFailure
import app.download2.showToastAsync
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class UpdateBookmarkPrefferedViewCallback(
    private val context: Context,
) : Callback<InsertBookmarkResponse?> {
    override fun onFailure(call: Call<InsertBookmarkResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: " + t.message)
        val intent = Intent("insert_bookmark_result")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context, "updateBookmarkPrefferedViewCallback",
            LogLevel.ERROR,
            t.message ?: "Error updating bookmark preferred view"
        )
    }

    override fun onResponse(
        call: Call<InsertBookmarkResponse?>,
        response: Response<InsertBookmarkResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "updateBookmarkPrefferedViewCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // A body message of "Invalid Token" counts even when the status code is not 401; with no
        // body, message.toString() yields "null", which matches neither case.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }
        if (response.code() == 200 && response.body()?.data != null && response.body()?.data?.bookmark != null) {
            val bookmark = response.body()!!.data!!.bookmark
            val dbRepository = DBRepository(context)

            context.showToastAsync("Preferred view updated", false)

            // Unlike UpdateBookmarkCallback, the update runs directly in this callback rather than
            // in a coroutine, and it comes before the list broadcast.
            dbRepository.updateBookmark(bookmark!!)
            val intent = Intent("bookmark_list_result")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        } else Log.d(
            ApiCallbacks.TAG,
            "onResponse: error " + response.body()?.message
        )
    }
}

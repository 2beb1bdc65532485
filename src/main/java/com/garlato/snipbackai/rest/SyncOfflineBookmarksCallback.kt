/*
 * Handles the server's reply to a batch upload of bookmarks saved while offline, and reports the
 * outcome with a local broadcast on the "offline_bookmark_sync_receiver" action. A failure
 * broadcasts the error and writes an ERROR log entry. Every response is logged first, and an
 * invalid-token reply triggers token handling. A 200 reply that carries bookmarks hands the local
 * list, the server list and the prepared intent to syncOfflineBookmarks on an IO coroutine; any
 * other reply is broadcast at once.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.InsertOfflineBookmarkResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

/**
 * offlineBookmarksList is the local list that was sent, kept here so it can be passed to
 * syncOfflineBookmarks together with the server's bookmark list.
 */
class SyncOfflineBookmarksCallback(
    private val context: Context,
    private val offlineBookmarksList: List<BookmarksItem>,
) : Callback<InsertOfflineBookmarkResponse?> {
    override fun onFailure(call: Call<InsertOfflineBookmarkResponse?>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("offline_bookmark_sync_receiver")
        intent.putRequestFailure(t)

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "syncOfflineBookmarksCallback",
            LogLevel.ERROR,
            t.message ?: "Error syncing offline bookmarks"
        )
    }

    override fun onResponse(
        call: Call<InsertOfflineBookmarkResponse?>,
        response: Response<InsertOfflineBookmarkResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "syncOfflineBookmarksCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // Token handling does not end the method: the intent is still built, and since a 401 fails
        // the 200 check below, it is broadcast from the else branch.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            Utils.handleInvalidToken(context, response.body()?.message.toString())
        }

        val intent = Intent("offline_bookmark_sync_receiver")
        intent.putResponseExtras(response.code(), response.body()?.status, response.body()?.message)

        if (response.code() == 200 && response.body()?.data != null && response.body()?.data?.bookmarks != null) {
            response.body()!!.data!!.bookmarks!!.let {

                val dbRepository = DBRepository(context)

                CoroutineScope(Dispatchers.IO).launch {
                    syncOfflineBookmarks(offlineBookmarksList, dbRepository, it, context, intent)
                }
            }
        } else {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}

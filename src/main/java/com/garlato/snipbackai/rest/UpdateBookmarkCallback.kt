/*
 * Applies the server's reply to a bookmark edit to the local database and tells listeners on
 * "bookmark_list_result". A transport failure broadcasts the error and logs it. An invalid-token
 * reply is handed to ApiCallbacks.invalidToken, and the method stops without a broadcast. A 200
 * reply with a bookmark updates the stored row and replaces its custom tag mappings inside a
 * Main-dispatcher coroutine, then broadcasts an intent with no extras; any other reply is only
 * written to the debug log.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.data.InsertBookmarkResponse
import com.garlato.snipbackai.room.DBRepository
import app.download2.putRequestFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class UpdateBookmarkCallback(
    private val context: Context
) : Callback<InsertBookmarkResponse?> {
    override fun onFailure(call: Call<InsertBookmarkResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: " + t.message)
        val intent = Intent("bookmark_list_result")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context, "updateBookmarkCallback",
            LogLevel.ERROR,
            t.message ?: "Error updating bookmark"
        )
    }

    override fun onResponse(
        call: Call<InsertBookmarkResponse?>,
        response: Response<InsertBookmarkResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "updateBookmarkCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }

        if (response.code() == 200 && response.body()?.data != null && response.body()?.data?.bookmark != null) {
            val bookmark = response.body()!!.data!!.bookmark!!
            val dbRepository = DBRepository(context)
            CoroutineScope(Dispatchers.Main).launch {
                dbRepository.updateBookmark(bookmark)
                val customTagMappingList = ArrayList<CustomTagMappingItem?>()
                // Old mappings are deleted before the new ones are inserted, so the stored set for
                // this bookmark is replaced rather than added to; a bookmark without an id is
                // treated as id 0.
                dbRepository.deleteCustomTagRosterMappingByBookmarkId(bookmark.id ?: 0)
                if (bookmark.customTagMapping != null) {
                    for (customTagMappingItem in bookmark.customTagMapping) {
                        if (customTagMappingItem != null) {
                            // Each mapping is stamped with the bookmark's gameId, overriding
                            // whatever game id it came with, and null entries are skipped.
                            customTagMappingItem.game_Id = bookmark.gameId
                            customTagMappingList.add(customTagMappingItem)
                        }
                    }
                }

                dbRepository.insertCustomTagRosterMappingList(customTagMappingList.filterNotNull())

                // This broadcast is sent after the update, delete and insert calls in the same
                // coroutine.
                val intent = Intent("bookmark_list_result")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        } else Log.d(
            ApiCallbacks.TAG,
            "onResponse: error " + response.body()?.message
        )
    }
}

/*
 * Handles the result of a Retrofit request that inserts a bookmark and announces the outcome with
 * a local broadcast on insert_bookmark_result in every case. On success, the returned bookmark is
 * attached to the intent and written locally on an IO coroutine. The write also appends its custom
 * tag to the game's default snip reel and stores its tag mappings with the game id filled in.
 * Token errors call ApiCallbacks.invalidToken before broadcasting.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putResponseExtras
import app.stats.LogCategory
import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.data.InsertBookmarkResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetBookmarkCallback(private val context: Context) : Callback<InsertBookmarkResponse> {

    override fun onFailure(call: Call<InsertBookmarkResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        // The throwable is sent as its toString() under extra t, which is the exception class name
        // followed by its message.
        val intent = Intent("insert_bookmark_result").putExtra("t", t.toString())
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "setBookmarkCallback",
            LogCategory.ERROR,
            t.message ?: "Error setting bookmark"
        )
    }

    override fun onResponse(
        call: Call<InsertBookmarkResponse>,
        response: Response<InsertBookmarkResponse>
    ) {
        NoopHelper.logEventDefault(
            context,
            "setBookmarkCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        val intent = Intent("insert_bookmark_result")
        putResponseExtras(intent, response.code(), response.body()?.status, response.body()?.message)
        // Unlike the other non-success paths, this branch calls invalidToken first and then still
        // broadcasts the intent.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401
        ) {
            ApiCallbacks.invalidToken(
                context,
                response.body()?.message.toString()
            )
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        } else if (response.code() == 200 && response.body()?.data?.bookmark != null) {
            val bookmarkData = response.body()!!.data!!.bookmark!!
            intent.putExtra("inserted_bookmark_info", bookmarkData)

            val dbRepository = DBRepository(context)
            CoroutineScope(Dispatchers.IO).launch {
                dbRepository.insertBookMarkItem(bookmarkData)

                val snipReel =
                    dbRepository.getDefaultSnipsReelsByGameId(bookmarkData.gameId ?: 0)
                snipReel?.apply {
                    // This appends the bookmark's tag to a comma-separated list. For tag 5, a null
                    // or empty value becomes "5" and "3,7" becomes "3,7,5". An id already present
                    // is appended again.
                    customTagId = if (customTagId.isNullOrEmpty()) "${bookmarkData.customTagId}"
                    else "$customTagId,${bookmarkData.customTagId}"
                    dbRepository.updateSnipreelItem(this)
                }

                val customTagMappingItems: ArrayList<CustomTagMappingItem> = ArrayList()
                // Null entries are dropped, and each kept item is stamped with the bookmark's
                // gameId. The list is inserted even when it ends up empty.
                bookmarkData.customTagMapping?.forEach { item ->
                    if (item != null) {
                        item.game_Id = bookmarkData.gameId
                        customTagMappingItems.add(item)
                    }
                }
                dbRepository.insertCustomTagRosterMappingList(customTagMappingItems)
            }

            // This is sent right after launch without waiting for the coroutine, so receivers may
            // get it before the database writes finish.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            Log.d(ApiCallbacks.TAG, "onResponse: " + bookmarkData)
        } else {
            Log.d(
                ApiCallbacks.TAG,
                "onResponse: error " + response.body()?.message
            )
            // The error branch broadcasts the intent with only the extras set by
            // putResponseExtras.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

}

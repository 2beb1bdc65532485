/*
 * Handles the server's reply to a bookmark insert. It stores the returned bookmark locally, adds
 * its tag to the game's default snip reel, saves its custom tag mappings and tells listeners
 * through a local broadcast. A 401 code or an "Invalid Token" message goes to
 * ApiCallbacks.invalidToken and nothing else happens. Database work runs in a new IO coroutine; a
 * toast is then shown on the main thread, the shared tag preferences are reset, and
 * "insert_bookmark_result" is sent last. A network failure sends the same broadcast without
 * extras, so receivers learn only that the call ended.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.EventLogger
import app.log.LogLevel
import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.data.InsertBookmarkResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InsertBookmarkCallback(val context: Context) : Callback<InsertBookmarkResponse?> {
    override fun onResponse(call: Call<InsertBookmarkResponse?>, response: Response<InsertBookmarkResponse?>) {
        EventLogger.logEventDefault(context, "insertBookmarkCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        // A null body turns the message into the text "null", so only a real "Invalid Token"
        // message or a 401 code takes this branch, and that branch sends no broadcast.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            if (response.code() == 200 && response.body()?.data?.bookmark != null) {
                val bookmarkItem = response.body()!!.data!!.bookmark
                val dbRepository = DBRepository(context)
                CoroutineScope(Dispatchers.IO).launch {
                    if (bookmarkItem != null) {
                        dbRepository.insertBookMarkItem(bookmarkItem)
                        val dbSnipReel =
                            dbRepository.getDefaultSnipsReelsByGameId(
                                bookmarkItem.gameId ?: 0
                            )
                        if (dbSnipReel != null) {
                            dbSnipReel.customTagId =
                                dbSnipReel.customTagId + "," + bookmarkItem.customTagId
                            dbRepository.updateSnipreelItem(dbSnipReel)
                        }
                        val dbRosterMapping = ArrayList<CustomTagMappingItem>()
                        // Null mapping entries are dropped, and each kept one is stamped with the
                        // bookmark's game id; an empty list is still passed to the insert below.
                        bookmarkItem.customTagMapping?.forEach { item ->
                            if (item != null) {
                                item.game_Id = bookmarkItem.gameId
                                dbRosterMapping.add(item)
                            }
                        }
                        dbRepository.insertCustomTagRosterMappingList(dbRosterMapping)
                        withContext(Dispatchers.Main) {
                            showSnipAddedToast(context)
                        }
                        // Clears the stored tag colour and audio path once the bookmark has been
                        // saved.
                        val prefs = context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
                        with(prefs.edit()) {
                            putInt("tag_colour", 0)
                            putString("tag_audio_path", "")
                            apply()
                        }
                    }
                    // Sent after all the steps above, and also when bookmarkItem is null.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("insert_bookmark_result"))
                }
                Log.d(ApiCallbacks.TAG, "onResponse: $bookmarkItem")
            } else {
                // Replies that are not 200 or carry no bookmark are only logged, and no broadcast
                // is sent.
                Log.d(ApiCallbacks.TAG, "onResponse: error ${response.body()?.message}")
            }
        }
    }

    override fun onFailure(call: Call<InsertBookmarkResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: $t")
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("insert_bookmark_result"))
        EventLogger.logToDatabase(context, "insertBookmarkCallback", LogLevel.ERROR, t.message ?: "Error inserting bookmark")
    }

}

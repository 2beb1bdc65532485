/*
 * Handles the Retrofit response for a shared game's snip reel details and stores what it returns.
 * Every response is first logged as an analytics event. An invalid-token message or a 401 goes to
 * ApiCallbacks.invalidToken. A 200 launches an IO coroutine that writes bookmarks, tag mappings,
 * custom tags, snip reels and users, then resets two tag preferences. Any other code is only
 * logged. Network failures are logged and recorded through NoopHelper.logToDatabase.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.util.Log

import androidx.core.content.edit

import app.analytics.NoopHelper

import app.log.LogLevel

import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.data.SharedGameSnipReelsDetailsResponse
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.room.DBRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareGameSnipreelsDetailsCallback(private val context: Context) :
    Callback<SharedGameSnipReelsDetailsResponse> {
    override fun onResponse(
        call: Call<SharedGameSnipReelsDetailsResponse?>,
        response: Response<SharedGameSnipReelsDetailsResponse>
    ) {
        NoopHelper.logEventDefault(
            context,
            "shareGameSnipreelsDetailsCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            response.code().toString() + " / " + response.body()?.status,
            response.body()?.message.toString()
        )
        // The token check runs before the status check, so a 200 whose message reads Invalid Token
        // still goes to invalidToken; a missing body makes the message the string "null", which
        // never matches.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }
        if (response.code() == 200) {
            val db = DBRepository(context)
            // The writes run off the main thread in a scope that is not kept anywhere, so nothing
            // cancels them and they can finish after this callback has returned.
            CoroutineScope(Dispatchers.IO).launch {
                saveSharedGameDetails(response, context, db)
            }
        } else {
            Log.d(ApiCallbacks.TAG, "onResponse: error ${response.body()?.message}")
        }
    }

    override fun onFailure(call: Call<SharedGameSnipReelsDetailsResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        NoopHelper.logToDatabase(
            context,
            "shareGameSnipreelsDetailsCallback",
            LogLevel.ERROR,
            t.message ?: "Error sharing game snipreels details"
        )
    }

    // Stores the shared bookmarks, tags, snip reels and users, then resets the tag preferences
    private suspend fun saveSharedGameDetails(
        response: Response<SharedGameSnipReelsDetailsResponse>,
        context: Context,
        db: DBRepository
    ) {
        // The bookmark list may contain nulls; filterIsInstance drops them for the bulk insert,
        // and the loop below skips them with its own null check.
        response.body()!!.data!!.bookmarks?.let { bookmarksList ->
            db.insertBookMarks(bookmarksList.filterIsInstance(BookmarksItem::class.java))
            for (bookmark in bookmarksList) {
                // Deleted bookmarks are still inserted above, but only bookmarks with isDeleted ==
                // 0 get their tag mappings stored, each stamped with the bookmark's gameId.
                if (bookmark != null && bookmark.isDeleted == 0) {
                    val customTagMappingList = bookmark.customTagMapping
                    customTagMappingList?.let {
                        for (tagMapping in it) {
                            tagMapping.game_Id = bookmark.gameId
                            db.insertCustomTagRosterMapping(tagMapping)
                        }
                    }
                }
            }
        }

        // Each remaining list is optional in the response and has its nulls stripped the same way
        // before insertion.
        response.body()!!.data!!.customTag?.let { customTagList ->
            db.insertCustomTagList(customTagList.filterIsInstance(CustomTag::class.java))
        }
        response.body()!!.data!!.snipReel?.let { snipReelList ->
            db.insertSnipsReels(snipReelList.filterIsInstance(SnipReelItem::class.java))
        }
        response.body()!!.data!!.user?.let { userList ->
            db.insertUsers(userList.filterIsInstance(Players::class.java))
        }

        // Once everything is saved, the stored tag colour is set back to 0 and the tag audio path
        // is cleared.
        val sharedPref = context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        sharedPref.edit {
            putInt("tag_colour", 0)
            putString("tag_audio_path", "")
        }
    }
}

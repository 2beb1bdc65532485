/*
 * Handles the Retrofit reply for one page of a game's bookmarks, writing the bookmarks and their
 * custom tag mappings to the Room repository on an IO coroutine. When the paging block gives a
 * next page, the same gameId is requested again. Otherwise "bookmark_list_result" and
 * "api_gamedata_progress_result" are broadcast, so these fire once, after the last page. onFailure
 * sends only the progress broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.stats.LogCategory
import com.garlato.snipbackai.data.BookMarksResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookMarksListCallback(
    private val context: Context,
    private val gameId: Int,
) : Callback<BookMarksResponse?> {

    override fun onResponse(
        call: Call<BookMarksResponse?>,
        bookMarksResponse: Response<BookMarksResponse?>
    ) {
        NoopHelper.logEventDefault(
            context, "getBookMarksListCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${bookMarksResponse.code()} / ${bookMarksResponse.body()?.status}",
            bookMarksResponse.body()?.message.toString()
        )
        val dbRepository = DBRepository(context)
        // There is no return after the invalid-token handling, so the body, if any, is still
        // processed below.
        if (bookMarksResponse.body()?.message.toString() == "Invalid Token" || bookMarksResponse.code() == 401) {
            Utils.handleInvalidToken(
                context,
                bookMarksResponse.body()?.message.toString()
            )
        }
        val bookmarks = bookMarksResponse.body()?.data?.bookmarks
        val paging = bookMarksResponse.body()?.data?.paging
        CoroutineScope(Dispatchers.IO).launch {
            if (bookmarks != null) {
                for (book in bookmarks) {
                    // Only mappings of bookmarks whose isDeleted is exactly 0 are stored; a null
                    // isDeleted is treated as deleted here.
                    if (book.isDeleted != null && book.isDeleted == 0) {
                        book.customTagMapping?.apply {
                            // This line executes only if bookmark_custom_tag_mapping is not null
                            forEach {
                                // Each mapping takes the gameId of the first bookmark in the page,
                                // not that of its own bookmark.
                                it.game_Id = bookmarks[0].gameId
                                dbRepository.insertCustomTagRosterMapping(it)
                            }
                        }
                    }
                }
                // The whole page is inserted, including bookmarks flagged as deleted.
                bookmarks.let { dbRepository.insertBookMarks(it) }
            }
            // A null paging or null next becomes -1 and ends the chain; e.g. next = 2 fetches page
            // 2 and sends no broadcast from this page.
            if ((paging?.next ?: -1) != -1) {
                RestClientController(context).getBookMarksList(gameId, paging?.next ?: 1)
            } else {
                var intent = Intent("bookmark_list_result")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                intent = Intent("api_gamedata_progress_result")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
            Log.d("response", bookMarksResponse.body()?.message.toString())
        }
    }

    override fun onFailure(call: Call<BookMarksResponse?>, t: Throwable) {
        val intent = Intent("api_gamedata_progress_result")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        Log.d("response", t.message.toString())
        NoopHelper.logToDatabase(context, "getBookMarksListCallback", LogCategory.ERROR,t.message ?: "Error getting bookmarks list")
    }

}

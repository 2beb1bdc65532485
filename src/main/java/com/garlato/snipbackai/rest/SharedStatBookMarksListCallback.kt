/*
 * Handles one page of the shared-stat bookmark list for a game. Each response is logged, and an
 * invalid token or a 401 is handed to the token handler. An IO coroutine then stores the tag
 * mappings and bookmarks from the page. If the paging block names a next page, it requests that
 * page for the same `gameId`, so pages are fetched one after another until `next` is null. A
 * failure is only logged, and that ends the chain.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.util.Log
import com.garlato.snipbackai.data.BookMarksResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.logEventDefault
import app.analytics.logToDatabase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class SharedStatBookMarksListCallback(val context: Context, val gameId: Int) : Callback<BookMarksResponse> {
    override fun onResponse(
        call: Call<BookMarksResponse>,
        response: Response<BookMarksResponse>
    ) {
        logEventDefault(
            context,
            "getSharedStatBookMarksListCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            response.code().toString() + " / " + response.body()?.status,
            response.body()?.message.toString()
        )
        val dbRepository = DBRepository(context)
        // Handling the invalid token does not return early, so any body that came with the 401 is
        // still stored below.
        if (response.body()
                ?.message.toString() == "Invalid Token" || response.code() == 401
        ) {
            Utils.handleInvalidToken(context, response.body()?.message.toString())
        }
        val bookmarks = response.body()?.data?.bookmarks
        val paging = response.body()?.data?.paging
        // Store tag mappings of non-deleted bookmarks, then the bookmarks, then fetch the next page
        CoroutineScope(Dispatchers.IO).launch {
            // Only bookmarks with `isDeleted == 0` contribute tag mappings; deleted ones still
            // reach `insertBookMarks` below.
            bookmarks?.forEach { bookmark ->
                if (bookmark.isDeleted == 0) {
                    bookmark.customTagMapping?.forEach { item ->
                        item.game_Id = bookmarks[0].gameId
                        dbRepository.insertCustomTagRosterMapping(item)
                    }
                }
            }
            bookmarks?.let { dbRepository.insertBookMarks(it) }
            // -1 is the stop value: a null paging block or a null `next` leaves it at -1, and then
            // no request is made. With `next = 3`, page 3 is requested.
            var currentPage = -1
            if (paging != null) {
                currentPage = paging.next ?: -1
            }
            if (currentPage != -1) {
                val clientController = RestClientController(context)
                // The `?: 1` fallback is never reached here, because this line only runs when
                // `next` was non-null.
                clientController.getSharedStatBookMarksList(gameId, paging?.next ?: 1)
            }
        }
    }

    /**
     * No retry or next-page request is made, so pagination stops at the page that failed.
     */
    override fun onFailure(
        call: Call<BookMarksResponse>,
        t: Throwable
    ) {
        // Error logging
        Log.d("response", t.message.toString())
        logToDatabase(
            this.context,
            "getSharedStatBookMarksListCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting shared stat bookmarks list"
        )
    }
}

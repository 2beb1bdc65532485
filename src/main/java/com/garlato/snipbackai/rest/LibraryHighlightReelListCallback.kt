/*
 * Handles a page of library highlight reels. When the token is accepted, the code is 200 and
 * status is 1, it stores the page's highlights through DBRepository on an IO coroutine and
 * requests the next page from RestClientController. Any other accepted response does nothing
 * beyond the event log, a rejected token goes to ApiCallbacks.invalidToken, and a failed call is
 * only logged, which ends the paging chain. The next page is requested without waiting for the
 * current insert to finish.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import android.content.Intent


import app.analytics.EventLogger
import app.log.LogLevel

import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.LibraryResponse.LibraryHighlightReelListResponse
import com.garlato.snipbackai.room.DBRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LibraryHighlightReelListCallback(
    private val context: Context,
) : Callback<LibraryHighlightReelListResponse> {

    override fun onFailure(call: Call<LibraryHighlightReelListResponse>, t: Throwable) {
        EventLogger.logToDatabase(
            context, "listmergeBookmarkCallback",
            LogLevel.ERROR, t.message ?: "Error listing merged bookmark"
        )
    }

    override fun onResponse(
        call: Call<LibraryHighlightReelListResponse>,
        response: Response<LibraryHighlightReelListResponse>
    ) {
        EventLogger.logEventDefault(
            context,
            "listmergeBookmarkCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        val refreshIntent = Intent("list_highlight_result")
        if (response.body()?.message.toString() != "Invalid Token"
            && response.code() != 401
        ) {
            if (response.code() == 200) {
                // status must be 1; a 200 with any other status stores nothing and stops paging.
                if (response.body()?.status == 1) {
                    val dbRepository = DBRepository(context)
                    val mergedBookmarksResponses = response.body()?.data?.highlights
                    CoroutineScope(Dispatchers.IO).launch {
                        mergedBookmarksResponses?.let { bookMarks ->
                            val mergedBookmarksList = mutableListOf<Highlights>()
                            // Null entries are dropped, so the stored list can be shorter than the
                            // page.
                            bookMarks.forEach {
                                it?.let {
                                    // Null short URLs are stored as "", e.g. a highlight with
                                    // shorturl_with_audio null is saved with an empty string.
                                    it.shorturl_with_audio =
                                        it.shorturl_with_audio ?: ""
                                    it.shorturl_without_audio =
                                        it.shorturl_without_audio ?: ""
                                    mergedBookmarksList.add(it)
                                }
                            }
                            // One insert per page holds every non-null highlight collected above.
                            dbRepository.insertHighLightItems(
                                mergedBookmarksList.toList()
                            )
                        }
                    }
                    // Load the next page unless there is none (next absent or -1)
                    val isLastPage =
                        response.body()?.data?.paging?.next == null || response.body()?.data?.paging?.next == -1
                    // The !! holds since isLastPage is false only when next is non-null; next = 2,
                    // for example, requests page 2.
                    if (!isLastPage) RestClientController(context).getLibraryHighlightreelList(
                        response.body()?.data?.paging?.next!!
                    )
                }
            }
        } else {
            ApiCallbacks.invalidToken(
                context,
                response.body()?.message.toString()
            )
        }
    }

}

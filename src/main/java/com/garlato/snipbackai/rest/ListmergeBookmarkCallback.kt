/*
 * Stores the highlights returned by a merged-bookmark list request. When a reel id was given, it
 * also broadcasts that reel's audio mix URL on list_highlight_result. Only an HTTP 200 whose body
 * status is 1 writes to the database; token rejections go to ApiCallbacks.invalidToken, and other
 * outcomes are only logged. The insert and the broadcast run in one coroutine on Dispatchers.IO,
 * with the insert first.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.ListCustBookmarkMergeResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListmergeBookmarkCallback(private val context: Context, private val reelId: Int) :
    retrofit2.Callback<ListCustBookmarkMergeResponse> {
    /**
     * Failures are only logged, and no broadcast is sent, so listeners on list_highlight_result
     * hear nothing.
     */
    override fun onFailure(call: retrofit2.Call<ListCustBookmarkMergeResponse>, t: Throwable) {
        NoopHelper.logToDatabase(context, "listmergeBookmarkCallback", LogLevel.ERROR, t.message ?: "Error listing merged bookmark")
    }

    override fun onResponse(call: retrofit2.Call<ListCustBookmarkMergeResponse>, response: retrofit2.Response<ListCustBookmarkMergeResponse>) {
        NoopHelper.logEventDefault(
            context,
            "listmergeBookmarkCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        val intent = Intent("list_highlight_result")
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            if (response.code() == 200) {
                if (response.body()?.status == 1) {
                    val db = DBRepository(context)
                    val highlights = response.body()?.data?.highlights
                    CoroutineScope(Dispatchers.IO).launch {
                        highlights?.let { highlightList ->
                            // Missing short URLs are stored as empty strings
                            val bookMarkListItemList = highlightList.mapNotNull { entity ->
                                entity?.apply {
                                    shorturl_with_audio = shorturl_with_audio ?: ""
                                    shorturl_without_audio = shorturl_without_audio ?: ""
                                }
                            }

                            // mapNotNull has already dropped null entries, so the insert gets only
                            // non-null highlights, and apply has changed them in place.
                            db.insertHighLightItems(bookMarkListItemList.toList())

                            // A reelId of 0 or less stores the list without sending any broadcast.
                            if (reelId > 0) {
                                val obj =
                                    highlightList.filter handle@{
                                        // If no highlight matches reelId, obj is null and reelurl
                                        // is put as null, but the broadcast still goes out.
                                        if (it == null) return@handle false else return@handle it.id == reelId
                                    }.firstOrNull()

                                intent.putExtra("reelurl", obj?.audioMixUrl)
                                intent.putExtra("Id", reelId)

                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                            }
                        }
                    }
                }
            }
        }
    }
}

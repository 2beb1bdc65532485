/*
 * Handles the reply to a bookmark-merge request. Every response is logged, and token failures go
 * to ApiCallbacks.invalidToken. A successful merge hands the returned highlights to
 * handleMergeBookmarkResponse on a background coroutine. Any other outcome, including a transport
 * failure, broadcasts "merge_bookmark_result" with result_code 2.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.CustBookmarkMergeResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MergeBookmarkCallback(private val context: Context, private val isShare: Boolean) :
    Callback<CustBookmarkMergeResponse> {
    override fun onResponse(
        call: Call<CustBookmarkMergeResponse>,
        response: Response<CustBookmarkMergeResponse>
    ) {
        NoopHelper.logEventDefault(
            context, "mergeBookmarkCallback", LogLevel.INFO,
            call.request().url.toString(), call.request().method,
            "${response.code()} / ${response.body()?.status}", response.body()?.message.toString()
        )

        val responseIntent = Intent("merge_bookmark_result")
        // message.toString() turns a missing body or message into the text "null", so only a real
        // "Invalid Token" message or an HTTP 401 lands here; this branch sends no broadcast
        // itself.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            // Success needs all three conditions: HTTP 200, status 1 and non-null highlights; the
            // `!!` below relies on this check.
            if (response.code() == 200 && response.body()?.status == 1 && response.body()?.data?.highlights != null) {
                val db = DBRepository(context)
                val mergedBookmarkData = response.body()?.data?.highlights!!
                // Null short URLs become empty strings before the data is handed off.
                mergedBookmarkData.shorturl_with_audio = mergedBookmarkData.shorturl_with_audio ?: ""
                mergedBookmarkData.shorturl_without_audio = mergedBookmarkData.shorturl_without_audio ?: ""
                // The scope is not kept by this class, and the intent passed on is still empty, so
                // any success broadcast is left to handleMergeBookmarkResponse.
                CoroutineScope(Dispatchers.Default).launch {
                    handleMergeBookmarkResponse(db, mergedBookmarkData, responseIntent, context, response, isShare)
                }
            } else {
                responseIntent.putExtra("result_code", 2)
                LocalBroadcastManager.getInstance(context).sendBroadcast(responseIntent)
            }
        }
    }

    override fun onFailure(call: Call<CustBookmarkMergeResponse>, t: Throwable) {
        val responseIntent = Intent("merge_bookmark_result").apply {
            putExtra("result_code", 2)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(responseIntent)
        NoopHelper.logToDatabase(context, "mergeBookmarkCallback", LogLevel.ERROR, t.message?:"Error merging bookmark")
    }
}

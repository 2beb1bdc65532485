/*
 * Stores paged custom tag listings for one user in the local database and requests pages one after
 * another until the last one. Each 200 page with tags is inserted on an IO coroutine. If
 * paging.next is not -1, RestClientController.listCustomTag is called for that page and this
 * method returns. Only the final page broadcasts "tag updated" on "custom_tag_receiver", records
 * the "custom_tags" sync time and reports progress on "api_progress_result". An invalid token goes
 * to ApiCallbacks.invalidToken and ends the chain with no progress broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.stats.LogCategory
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.data.ListCustomTagResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * userId is passed to each chained page request, so every page is fetched for the same user.
 */
class ListCustomTagCallback(val context: Context, val userId: Int) : Callback<ListCustomTagResponse> {
    override fun onResponse(call: Call<ListCustomTagResponse>, response: Response<ListCustomTagResponse>) {
        NoopHelper.logEventDefault(context, "listCustomTagCallback", LogCategory.INFO,
            call.request().url.toString(), call.request().method,
            "${response.code()} / ${response.body()?.status}", "${response.body()?.message}")
        if (response.body()?.message == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, "${response.body()?.message}")
        } else {
            if (response.code() == 200 && response.body()?.data?.customTags != null) {
                val customTags = response.body()?.data?.customTags
                // The insert runs on a new scope without being awaited, so the next page request
                // or the final broadcasts can run before this page's rows are written.
                CoroutineScope(Dispatchers.IO).launch {
                    val repository = DBRepository(context)
                    if (customTags != null) {
                        repository.insertCustomTagList(customTags)
                    }
                }
                // A next page of -1 means all pages have been fetched
                if (response.body()?.data?.paging?.next != -1) {
                    RestClientController(context).listCustomTag(userId, response.body()?.data?.paging?.next ?: 1)
                    return
                }
                val sendIntent = Intent("custom_tag_receiver")
                sendIntent.putExtra("data", "tag updated")
                val broadcastManager = LocalBroadcastManager.getInstance(
                    context
                )
                broadcastManager.sendBroadcast(sendIntent)
                ApiCallbacks.updateSyncTime(context, "custom_tags")
                val sendProgressIntent = Intent("api_progress_result")
                sendProgressIntent.putExtra("data", "Custom tags")
                LocalBroadcastManager.getInstance(context).sendBroadcast(
                    sendProgressIntent
                )
            } else {
                // A non-200 reply or a missing tag list still records the sync time and reports
                // progress, but sends nothing on "custom_tag_receiver".
                ApiCallbacks.updateSyncTime(context, "custom_tags")
                val sendProgressIntent = Intent("api_progress_result")
                sendProgressIntent.putExtra("data", "Custom tags")
                LocalBroadcastManager.getInstance(context).sendBroadcast(
                    sendProgressIntent
                )
            }
        }
    }

    override fun onFailure(call: Call<ListCustomTagResponse>, t: Throwable) {
        // On a transport failure, receivers on "custom_tag_receiver" get a failure string and the
        // "Custom tags" progress message is still sent, but the sync time is not updated.
        val sendIntent = Intent("custom_tag_receiver")
        sendIntent.putExtra("data", "profile failed to updated")
        val broadcastManager = LocalBroadcastManager.getInstance(
            context
        )
        broadcastManager.sendBroadcast(sendIntent)
        Log.d(ApiCallbacks.TAG, "onResponse: profile update failed in = ${System.currentTimeMillis()}")

        val sendProgressIntent = Intent("api_progress_result")
        sendProgressIntent.putExtra("data", "Custom tags")
        LocalBroadcastManager.getInstance(context).sendBroadcast(sendProgressIntent)
        NoopHelper.logToDatabase(context, "listCustomTagCallback", LogCategory.ERROR, t.message ?: "Error getting custom tags")
    }
}

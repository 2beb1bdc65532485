/*
 * Fetches the user's custom tag collections page by page, stores them locally, and reports on two
 * actions: "tag_collections_receiver" with the response extras, and "api_progress_result" with
 * data "Custom tags list". Each page's tags are marked isHome when their organization matches the
 * home user, then inserted on an IO coroutine. If paging names a next page, RestClientController
 * requests it. Otherwise the sync time is recorded, and both broadcasts go out on the main
 * dispatcher after the final page's insert job ends. A failure also sends both actions, so a
 * progress listener hears from either outcome.
 */
package com.garlato.snipbackai.rest

import app.analytics.logEventDefault
import app.analytics.logToDatabase
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.ListTagCollectionsResponse
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.download2.putResponseExtras
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

/**
 * currentUserId is passed along when the next page is requested.
 */
class TagCollectionsCallback(private val context: Context, private val currentUserId: Int) : Callback<ListTagCollectionsResponse> {

    override fun onFailure(call: Call<ListTagCollectionsResponse>, t: Throwable) {
        val intent = AppHelpers.buildErrorIntent(call, "call", t, "t",  "tag_collections_receiver", t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        val intent1 = Intent("api_progress_result")
        intent1.putExtra("data", "Custom tags list")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1)

        logToDatabase(context, "getTagCollectionsCallback", LogLevel.ERROR, t.message ?: "Error getting tag collections")
    }

    override fun onResponse(call: Call<ListTagCollectionsResponse>, response: Response<ListTagCollectionsResponse>) {
        logEventDefault(context, "getTagCollectionsCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())

        val intent = Intent("tag_collections_receiver")

        putResponseExtras(intent, response.code(), response.body()?.status, response.body()?.message)

        if (response?.body()?.message.toString() != "Invalid Token" && response.code() != 401) {
            // Holds only this page's insert job. Earlier pages were handled by earlier callback
            // invocations, so the final join waits only on the last page's insert.
            var insertJob: Job? = null
            when (response.code()) {
                200 -> {
                    if (response?.body()?.data?.customTagList != null) {
                        val tagsList = response?.body()!!.data!!.customTagList
                        // A 200 with a null or empty list sets request_failed, but the paging
                        // check below still runs.
                        if (tagsList != null && tagsList.isNotEmpty()) {
                            val repository = DBRepository(context)
                            val scope = CoroutineScope(Dispatchers.IO)
                            insertJob = scope.launch {
                                tagsList.forEach {
                                    // A null organizationId is checked as 0.
                                    if (Utils.isHomeUserInOrg(it.organizationId ?: 0, context)) {
                                        it.isHome = 1
                                    }
                                }
                                repository.insertTagCollections(tagsList)
                            }
                        } else {
                            intent.putExtra("request_failed", true)
                        }
                    } else {
                        intent.putExtra("request_failed", true)
                    }
                }
                else -> {
                    intent.putExtra("request_failed", true)
                }
            }
            // Pages are requested until the server marks the last one with -1
            val next = response.body()?.data?.paging?.next
            // For example, next = 3 requests page 3 and broadcasts nothing now. A missing next or
            // -1 ends the chain. Intents built for intermediate pages, including their
            // request_failed flags, are never broadcast.
            if (next != null && next != -1) {
                RestClientController(context).getTagCollections(currentUserId, next)
            } else {
                // Recorded before the last page's insert has necessarily finished.
                ApiCallbacks.updateSyncTime(context, "custom_tag_list")
                val pendingInsert = insertJob
                CoroutineScope(Dispatchers.Main).launch {
                    // Waits for the insert so receivers can read the stored tags. The job is null
                    // when the last page had no tags, and then the broadcasts go out at once.
                    pendingInsert?.join()
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

                    val intent1 = Intent("api_progress_result")
                    intent1.putExtra("data", "Custom tags list")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent1)
                }
            }
        } else {
            // A rejected token sends neither broadcast and does not follow paging.
            ApiCallbacks.invalidToken(context, "${response?.body()?.message}")
        }
    }
}

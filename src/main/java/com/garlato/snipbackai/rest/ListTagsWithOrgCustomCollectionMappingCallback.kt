/*
 * Handles the result of the tag-listing request and reports it through a local broadcast on the
 * list_tags_with_org_custom_collection_mapping_receiver action. A network failure logs an error
 * and sends the throwable's text under "call". A token rejection goes to ApiCallbacks.invalidToken
 * and sends no broadcast. Any other response carries the code, status and message, plus either the
 * tag list or a failure flag.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putResponseExtras
import app.log.LogLevel
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.ListTagsWithOrgCustomCollectionMappingResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListTagsWithOrgCustomCollectionMappingCallback(private val context: Context) :
    retrofit2.Callback<ListTagsWithOrgCustomCollectionMappingResponse> {
    override fun onFailure(
        call: retrofit2.Call<ListTagsWithOrgCustomCollectionMappingResponse>,
        t: Throwable
    ) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("list_tags_with_org_custom_collection_mapping_receiver").putExtra(
                "call",
                t.toString()
            )
        )

        NoopHelper.logToDatabase(
            context,
            "listTagsWithOrgCustomCollectionMappingCallback",
            LogLevel.ERROR,
            t.message ?: "Error listing tags with org custom collection mapping"
        )
    }

    override fun onResponse(
        call: retrofit2.Call<ListTagsWithOrgCustomCollectionMappingResponse>,
        response: retrofit2.Response<ListTagsWithOrgCustomCollectionMappingResponse>
    ) {
        // Log event
        NoopHelper.logEventDefault(
            context,
            "listTagsWithOrgCustomCollectionMappingCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        // message.toString() turns a null message into "null", so only a literal "Invalid Token"
        // message or an HTTP 401 takes this branch.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            val intent: Intent =
                Intent("list_tags_with_org_custom_collection_mapping_receiver")
            with(response) {
                intent.putResponseExtras(
                    response.code(),
                    response.body()?.status,
                    response.body()?.message
                )
            }
            if (response.code() == 200 && response.body()
                    ?.data?.customTagList != null
            ) {
                val data = response.body()!!.data!!.customTagList

                // Kotlin needs the cast to pick putExtra's Serializable overload, and it throws if
                // the list is some other List type at run time.
                intent.putExtra("list_tags_org_mapping_data_extra", (response.body()?.data?.customTagList as java.util.ArrayList<CustomTag>))

                // Insertion is launched on Dispatchers.IO and not awaited, so the broadcast below
                // can reach receivers before the tags are saved.
                CoroutineScope(Dispatchers.IO).launch {
                    ListTagsWithOrgCustomCollectionMappingCallbackOnResponse(context, data!!).insertTags()
                }

                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            } else {
                Log.d(ApiCallbacks.TAG, "onResponse: ${response.body()?.message}")
                // A 200 with no tag list also lands here, and result_message is the HTTP reason
                // phrase, not the body's message.
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message", response.message())
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }
}

/*
 * Handles the result of the tag-collection-mapping list request by logging it, sending token
 * rejection to ApiCallbacks.invalidToken, and otherwise reporting the outcome on the local
 * broadcast action "list_tag_collection_mapping_receiver". On success the list is both attached to
 * the intent and stored through DBRepository. On a transport failure, or on any other response,
 * the same action carries "request_failed" and a message, so one receiver handles every outcome
 * except the token case.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putResponseExtras
import app.log.LogLevel
import com.garlato.snipbackai.data.ListTagCollectionMappingResponse
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListOrgCustomTagCollectionMappingCallback(private val context: Context) :
    Callback<ListTagCollectionMappingResponse> {


    override fun onFailure(call: Call<ListTagCollectionMappingResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("list_tag_collection_mapping_receiver")
                .putExtra("request_failed", true).putExtra("result_message", t.message)
        )
        NoopHelper.logToBackend(
            context,
            "listOrgCustomTagCollectionMappingCallback",
            LogLevel.ERROR,
            t.message ?: "Error listing org custom tag collection mapping"
        )
    }

    override fun onResponse(
        call: Call<ListTagCollectionMappingResponse>,
        response: Response<ListTagCollectionMappingResponse>,
    ) {
        NoopHelper.logResponse(
            context,
            "listOrgCustomTagCollectionMappingCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // message.toString() turns a null body or a null message into the text "null", so this
        // test does not throw on an empty body. A 401, or any code whose body says "Invalid
        // Token", takes this branch and sends no broadcast.
        if(response.body()?.message.toString() == "Invalid Token" || response.code() == 401){
            ApiCallbacks.invalidToken(this.context, response.body()?.message.toString())
        }else{
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(
                    Intent("list_tag_collection_mapping_receiver").apply {
                        putResponseExtras(this, response.code(),response.body()?.status,response.body()?.message)
                        // Both a 200 code and a non-null list are needed; a 200 with a null list
                        // falls to the failure branch below.
                        if (response.code() == 200 && response.body()?.data?.tagCollectionList != null) {
                            putExtra(
                                "list_tag_collection_mapping_data_extra",
                                response.body()?.data?.tagCollectionList!! as ArrayList<TagCollectionListItem>
                            )
                            // This is called inside apply, so the store call is made before
                            // sendBroadcast is invoked.
                            DBRepository(context).insertTagCollections(
                                response.body()?.data?.tagCollectionList!!
                            )
                        } else {
                            Log.d(ApiCallbacks.TAG, "onResponse: ${response.body()?.message}")
                            putExtra("request_failed", true)
                            // response.message() is the HTTP status text, not the body's message
                            // field that was logged above.
                            putExtra("result_message", response.message())
                        }
                    })
        }
    }
}

/*
 * Handles the reply to adding a tag-collection mapping for an organisation and publishes the
 * outcome on "add_org_custom_tag_collection_mapping_receiver". On success the returned mapping is
 * stored through DBRepository, announced with a toast and attached to the intent. Otherwise the
 * intent is flagged request_failed and carries the HTTP status message. An invalid token returns
 * before any intent is built. A network failure sends an error intent to the same action and logs
 * to the database.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putResponseExtras
import app.download2.showToastAsync
import app.stats.LogCategory
import com.garlato.snipbackai.data.AddTagCollectionMappingResponse
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddOrgCustomTagCollectionMappingCallback(private val context: Context) :
    Callback<AddTagCollectionMappingResponse> {

    override fun onFailure(call: Call<AddTagCollectionMappingResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: $t")
        val intent = AppHelpers.buildErrorIntent(call, "call", t, "t", "add_org_custom_tag_collection_mapping_receiver", t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "addOrgCustomTagCollectionMappingCallback",
            LogCategory.ERROR,
            t.message ?: "Error adding org custom tag collection mapping",
        )
    }

    override fun onResponse(
        call: Call<AddTagCollectionMappingResponse>,
        response: Response<AddTagCollectionMappingResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "addOrgCustomTagCollectionMappingCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // This check comes before the intent is created, so token expiry produces no broadcast at
        // all and ApiCallbacks.invalidToken takes over.
        if (response?.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response?.body()?.message.toString())
            return
        }

        val resultIntent = Intent("add_org_custom_tag_collection_mapping_receiver")
        // These response extras are set before branching, so both the success and failure
        // broadcasts carry them.
        resultIntent.putResponseExtras(response.code(), response?.body()?.status, response?.body()?.message)

        // Both conditions are needed. A 200 whose data has no tagListOrgMapping falls into the
        // failure branch and is reported as request_failed.
        if (response.code() == 200 && response.body()?.data?.tagListOrgMapping != null) {
            // The insert is called before sendBroadcast, so a receiver that queries the database
            // after the broadcast comes after this call.
            DBRepository(context).insertCustomTagOrgMapping(response.body()?.data?.tagListOrgMapping!!)
            resultIntent.putExtra(
                "add_org_custom_tag_collection_mapping_data_extra",
                response.body()?.data?.tagListOrgMapping
            )
            showToastAsync(context, "Tag Collection Added Successfully", false)
            LocalBroadcastManager.getInstance(context).sendBroadcast(resultIntent)
        } else {
            Log.d(ApiCallbacks.TAG, "onResponse: ${response.body()?.message}")
            resultIntent.putExtra("request_failed", true)
            // response.message() is the HTTP reason phrase, not the body's message that was logged
            // on the line above.
            resultIntent.putExtra("result_message", response.message())
            LocalBroadcastManager.getInstance(context).sendBroadcast(resultIntent)
        }
    }
}

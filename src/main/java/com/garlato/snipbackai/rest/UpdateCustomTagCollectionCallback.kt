/*
 * Handles the server's reply to a custom tag collection update and reports it through local
 * broadcasts. onResponse logs the call, builds an "update_tag_collection_receiver" intent and
 * sends an invalid-token reply to ApiCallbacks.invalidToken. On a 200 carrying a tag, it writes
 * that tag to the local database on an IO coroutine, then sends "refresh_adapter_receiver".
 * onFailure dismisses the optional progress dialog and broadcasts the same action with the
 * throwable attached.
 */
package com.garlato.snipbackai.rest

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.applyCreateTagResult
import app.download2.putRequestFailure
import app.log.LogLevel
import com.garlato.snipbackai.data.CreateTagCollectionResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for updating a custom tag collection.
 *
 * Broadcasts the result on "update_tag_collection_receiver"; a failed update carries the
 * "request_failed" extra.
 */
class UpdateCustomTagCollectionCallback(
    private val context: Context,
    private val progressDialog: AlertDialog?
) : Callback<CreateTagCollectionResponse> {

    override fun onResponse(
        call: Call<CreateTagCollectionResponse>,
        response: Response<CreateTagCollectionResponse>
    ) {
        NoopHelper.logEventDefault(
            context,
            "updateCustomTagCollectionCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            "${response.body()?.message}"
        )

        val intent = Intent("update_tag_collection_receiver")
        applyCreateTagResult(intent, response)

        if (
            "${response.body()?.message}" == "Invalid Token" ||
            response.code() == 401
        ) {
            // Returning here skips both the dialog dismissal and the result broadcast, so on this
            // path only invalidToken reacts.
            ApiCallbacks.invalidToken(context, "${response.body()?.message}")
            return
        }

        if (response.code() == 200 && response.body()?.data?.customTag != null) {
            // The non-null assertions rest on the condition above, which already read the same
            // body and found customTag present.
            val tag = response.body()!!.data!!.customTag!!
            val repository = DBRepository(context)
            // The result broadcast below is sent right away and is not ordered after this database
            // write; only the refresh broadcast waits for the write to finish.
            CoroutineScope(Dispatchers.IO).launch {
                repository.updateTagCollection(tag)
                val refreshIntent = Intent("refresh_adapter_receiver")
                LocalBroadcastManager.getInstance(context).sendBroadcast(refreshIntent)
            }
        } else {
            // Any other reply, such as a 200 with no tag or a 500, is reported as failed.
            intent.putExtra("request_failed", true)
        }
        progressDialog?.dismiss()
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onFailure(call: Call<CreateTagCollectionResponse>, t: Throwable) {
        progressDialog?.dismiss()
        val intent = Intent("update_tag_collection_receiver")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "updateCustomTagCollectionCallback",
            LogLevel.ERROR,
            t.message ?: "Error updating custom tag collection"
        )
    }
}

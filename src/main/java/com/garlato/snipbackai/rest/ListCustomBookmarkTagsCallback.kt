/*
 * Turns the reply to a custom bookmark tag listing request into a local broadcast on
 * "list_custom_tag_receiver", after logging the URL, method, code and status. Receivers get the
 * code, status and message as response extras, plus the tag data only for a 200 with a non-empty
 * tag list. An invalid token goes to ApiCallbacks.invalidToken instead of being broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putResponseExtras
import app.stats.LogCategory
import com.garlato.snipbackai.data.ListCustomTagResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListCustomBookmarkTagsCallback(private val context: Context) : Callback<ListCustomTagResponse> {
    override fun onResponse(call: Call<ListCustomTagResponse>, response: Response<ListCustomTagResponse>) {
        NoopHelper.logEventDefault(context, "listCustomBookmarkTagsCallback", LogCategory.INFO,
            call.request().url.toString(), call.request().method,
            "${response.code()} / ${response.body()?.status}", "${response.body()?.message}")
        val sendIntent = Intent("list_custom_tag_receiver")
        sendIntent.putResponseExtras(response.code(), response.body()?.status, response.body()?.message)

        // This is checked before the status code, so a 200 whose message is "Invalid Token" still
        // goes to the token handler and nothing is broadcast.
        if (response.body()?.message == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, "${response.body()?.message}")
        } else if (response.code() == 200) {
            // A 200 with a null or empty tag list sends no broadcast at all.
            if (response.body()?.data?.customTags != null && response.body()?.data?.customTags!!.isNotEmpty()) {
                sendIntent.putExtra("custom_tag_list_extra", response.body()?.data!!)
                LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
            }
        } else {
            LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
        }
    }

    override fun onFailure(call: Call<ListCustomTagResponse>, t: Throwable) {
        val sendIntent = Intent("list_custom_tag_receiver")
        // There is no HTTP reply here, so the code and status are null and only the throwable's
        // message is passed on.
        sendIntent.putResponseExtras(null, null, t.message)
        LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
        NoopHelper.logToDatabase(context, "listCustomBookmarkTagsCallback", LogCategory.ERROR, t.message ?: "Error listing custom bookmark tags")
    }
}

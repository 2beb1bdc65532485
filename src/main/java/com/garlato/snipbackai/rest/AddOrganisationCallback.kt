/*
 * Handles the reply to creating an organisation. The returned organisation is saved locally, and
 * then "add_organisation_receiver" is broadcast with no extras as a signal. Both the insert and
 * the broadcast run in an IO coroutine, in that order, so a receiver reading the database
 * afterwards finds the new row. A network failure logs the error and broadcasts the same bare
 * action, so receivers get an identical intent in both cases.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.stats.LogCategory
import com.garlato.snipbackai.data.CreateOrganisationResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddOrganisationCallback(private val context: Context) : Callback<CreateOrganisationResponse> {

    override fun onFailure(call: Call<CreateOrganisationResponse>, t: Throwable) {
        val intent = Intent("add_organisation_receiver")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "addOrganisationCallback",
            LogCategory.ERROR,
            t.message ?: "Error adding organisation",
        )
    }

    override fun onResponse(
        call: Call<CreateOrganisationResponse>,
        response: Response<CreateOrganisationResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "addOrganisationCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // An invalid token, whether the exact body message or HTTP 401, goes to
        // ApiCallbacks.invalidToken and sends no broadcast.
        if (response?.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response?.body()?.message.toString())
        } else {
            // A response without an organisation, including any error code whose body lacks one,
            // returns here silently with no broadcast.
            if (response.body()?.data?.organization == null) return
            Log.d("onResponse: ", "${response.body()?.message}")
            // Each response launches in a new CoroutineScope that nothing holds or cancels. This
            // moves the database write off the calling thread.
            CoroutineScope(Dispatchers.IO).launch {
                // The !! relies on the null check above. The same response object is read again
                // inside the coroutine.
                DBRepository(context).insertOrganizationItem(response.body()?.data?.organization!!)

                val tagGettingIntent =
                    Intent("add_organisation_receiver")
                LocalBroadcastManager.getInstance(context).sendBroadcast(tagGettingIntent)

            }
        }
    }
}

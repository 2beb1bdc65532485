/*
 * Handles the reply to an organization update. It logs the call, builds an
 * "update_organization_receiver" intent that carries the code, status and message, and stops early
 * on an invalid token. An organization that has both an id and a name is saved to the local
 * database on an IO coroutine, and any other reply marks the intent with request_failed. The
 * intent is broadcast in both cases, and a network failure broadcasts an error intent to the same
 * action and logs to the database.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import kotlinx.coroutines.Dispatchers
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper
import app.download2.putResponseExtras
import app.log.LogLevel

import com.garlato.snipbackai.data.UpdateOrganizationResponse
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


class UpdateOrganizationCallBack (private val context: Context) : Callback<UpdateOrganizationResponse> {
    override fun onResponse(
        call: Call<UpdateOrganizationResponse>,
        response: Response<UpdateOrganizationResponse>
    ) {
        NoopHelper.logEventDefault(context, "updateOrganizationCallBack", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val intent = Intent("update_organization_receiver").apply {
            putResponseExtras(this, response.code(), response.body()?.status, response.body()?.message)
        }
        // This path returns before the broadcast, so listeners hear nothing when the token is
        // invalid.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(
                context, response.body()?.message.toString()
            )
            return
        }

        val responseOrg = response.body()?.data?.organization
        if (responseOrg?.id != null && responseOrg.name != null) {
            val db = DBRepository(context)
            // The write runs in a new IO scope and is not awaited, so the broadcast below may
            // reach listeners before the database holds the new organization.
            CoroutineScope(Dispatchers.IO).launch {
                db.updateOrganizationItem(responseOrg)
            }
        } else {
            intent.putExtra("request_failed", true)
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onFailure(call: Call<UpdateOrganizationResponse>, e: Throwable) {
        val intent = AppHelpers.buildErrorIntent(call, "call", e, "t", "update_organization_receiver", e)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        NoopHelper.logToDatabase(context, "updateOrganizationCallBack", LogLevel.ERROR, e.message ?: "Error updating organization")
    }

}

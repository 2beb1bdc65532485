/*
 * Handles the reply to deleting a custom tag collection. Unless the token was rejected or a 308
 * signalled a new version, it resets the new-version flag and broadcasts the outcome on
 * delete_custom_tag_collection_receiver.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper
import app.download2.applyBaseResponse
import app.download2.getAppPreferences
import app.log.LogLevel

import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCustomTagCollectionCallback(
    private val appContext: Context
) : Callback<BaseResponse> {
    /**
     * A transport failure goes through the shared error-intent builder for the same receiver name
     * and is also logged to the database.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        LocalBroadcastManager.getInstance(appContext)
            .sendBroadcast(AppHelpers.buildErrorIntent(
                call, "call", t, "t", "delete_custom_tag_collection_receiver", t))
        NoopHelper.logToDatabase(appContext, "deleteCustomTagCollectionCallback", LogLevel.ERROR, t.message ?: "Error deleting custom tag collection");
    }

    override fun onResponse(
        call: Call<BaseResponse>,
        response: Response<BaseResponse>
    ) {
        NoopHelper.logEventDefault(appContext, "deleteCustomTagCollectionCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString());

        // This branch calls Utils.handleInvalidToken rather than ApiCallbacks.invalidToken.
        // Neither this branch nor the 308 branch broadcasts anything.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            Utils.handleInvalidToken(appContext, response.body()?.message.toString())
        } else if (response.code() == 308) {
            Utils.notifyNewVersionAvailable(appContext)
        } else {
            val editor = appContext.getAppPreferences().edit()
            editor.putBoolean("is_new_version_available", false)
            editor.apply()
            val intent = Intent("delete_custom_tag_collection_receiver")
            // The elvis binds tighter than ==, so a missing body or status reads as 0 and is
            // treated as failure with request_failed true. Every HTTP code except 401 and 308
            // reaches this check, so a 500 carrying status 1 still counts as deleted.
            if (response.body()?.status ?: 0 == 1) {
                Log.d(ApiCallbacks.TAG, "onResponse: Collection deleted")
            } else {
                Log.d(ApiCallbacks.TAG, "onResponse: Error deleting collection")
                intent.putExtra("request_failed", true)
            }
            intent.applyBaseResponse(response)
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
        }
    }

}

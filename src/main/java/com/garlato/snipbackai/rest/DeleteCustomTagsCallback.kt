/*
 * Handles the reply to deleting custom bookmark tags. It fills the delete_custom_tag_receiver
 * intent through applyDeleteTagResult and broadcasts it only for HTTP 200.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper
import app.download2.applyDeleteTagResult
import app.download2.getAppPreferences
import app.log.LogLevel

import com.garlato.snipbackai.data.DeleteTagResponse
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCustomTagsCallback(
    private val appContext: Context
) : Callback<DeleteTagResponse> {
    /**
     * Transport failures still reach receivers through an error intent under the same receiver
     * name, and they are logged to the database.
     */
    override fun onFailure(call: Call<DeleteTagResponse>, t: Throwable) {
        LocalBroadcastManager.getInstance(appContext)
            .sendBroadcast(AppHelpers.buildErrorIntent(
                call, "call", t, "t", "delete_custom_tag_receiver", t))
        NoopHelper.logToDatabase(appContext, "deleteCustomTagsCallback", LogLevel.ERROR, t.message ?: "Error deleting custom bookmark tags");
    }

    override fun onResponse(
        call: Call<DeleteTagResponse>,
        response: Response<DeleteTagResponse>
    ) {
        NoopHelper.logEventDefault(appContext, "deleteCustomTagsCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString());

        val intent = Intent("delete_custom_tag_receiver")
        applyDeleteTagResult(intent, response)
        // Token rejection and 308 both return early, so the already-filled intent is dropped.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(appContext, response.body()?.message.toString())
            return
        }
        if (response.code() == 308) {
            Utils.notifyNewVersionAvailable(appContext)
            return
        }
        val editor = appContext.getAppPreferences().edit()
        editor.putBoolean("is_new_version_available", false)
        editor.apply()
        // Only HTTP 200 is broadcast. Any other code, such as 404 or 500, ends after clearing the
        // flag, and receivers get no reply for it.
        if (response.code() == 200) {
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
        }
    }

}

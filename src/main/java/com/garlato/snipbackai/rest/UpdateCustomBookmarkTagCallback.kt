/*
 * Handles the reply to a custom tag update, closing the optional progress dialog first in every
 * path and reporting on "update_custom_tag_receiver". A failure broadcasts the error and logs it.
 * A response intent carrying the code, status and message is built before the token check, but an
 * invalid-token reply returns without sending it. On a 200 reply with a tag, the tag is attached
 * to the intent and saved on an IO coroutine. The tag collections are then requested again for the
 * stored user, and the intent is broadcast.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.UpdateCustomTagResponse
import com.garlato.snipbackai.room.DBRepository
import app.download2.getAppPreferences
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class UpdateCustomBookmarkTagCallback(
    private val progressDialog: AlertDialog?,
    private val context: Context
) : Callback<UpdateCustomTagResponse?> {
    override fun onFailure(call: Call<UpdateCustomTagResponse?>, t: Throwable) {
        progressDialog?.hide()
        Log.d(ApiCallbacks.TAG, "onFailure: " + t.message)
        val intent = Intent("update_custom_tag_receiver")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context, "updateCustomBookmarkTagCallback",
            LogLevel.ERROR,
            t.message ?: "Error updating custom bookmark tag"
        )
    }

    override fun onResponse(
        call: Call<UpdateCustomTagResponse?>,
        response: Response<UpdateCustomTagResponse?>
    ) {
        progressDialog?.hide()
        NoopHelper.logEventDefault(
            context,
            "updateCustomBookmarkTagCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        val intent = Intent("update_custom_tag_receiver")
        intent.putResponseExtras(response.code(), response.body()?.status, response.body()?.message)
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }

        // A non-200 response or a missing customTag is broadcast with the response extras only.
        if (response.code() == 200 && response.body()?.data != null && response.body()?.data?.customTag != null) {
            val dbRepository = DBRepository(context)

            // The server tag is converted with first(), and the result is both attached as
            // "custom_tag_info_extra" and stored locally.
            val customTagItem = response.body()!!.data!!.customTag?.let { it.first() }
            // Only the first element of customTag is used, so a 200 reply needs a non-empty list.
            intent.putExtra("custom_tag_info_extra", customTagItem)
            // The insert is launched but not awaited, so the broadcast below can reach receivers
            // before the tag is written.
            CoroutineScope(Dispatchers.IO).launch {
                dbRepository.insertCustomTag(customTagItem!!)
            }

            val prefs = context.getAppPreferences()
            // The refresh reads "user_id" from app preferences and falls back to 0 when none is
            // stored.
            RestClientController(context)
                .getTagCollections(prefs.getInt("user_id", 0), 1)

            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        } else {
            // Receivers get the same response extras as on success, but no
            // "custom_tag_info_extra".
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}

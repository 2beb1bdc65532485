/*
 * Handles the reply to creating a custom bookmark tag. On success it broadcasts the returned tag
 * on "insert_custom_tag_receiver" and then asks adapters to refresh through
 * "refresh_adapter_receiver". The optional progress dialog is closed on every outcome except an
 * invalid token, which is handed to ApiCallbacks.invalidToken.
 */
package com.garlato.snipbackai.rest

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download2.applyInsertCustomTagResult
import app.analytics.EventLogger
import app.log.LogLevel
import com.garlato.snipbackai.data.InsertCustomTagResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InsertCustomBookmarkTagCallback(val context: Context, val progressDialog: AlertDialog?) : Callback<InsertCustomTagResponse?> {
    override fun onResponse(call: Call<InsertCustomTagResponse?>, response: Response<InsertCustomTagResponse?>) {
        EventLogger.logEventDefault(context, "insertCustomBookmarkTagCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val intent = Intent("insert_custom_tag_receiver")
        // The intent is filled from the response first, but it is sent only in the success branch
        // below.
        applyInsertCustomTagResult(intent, response)
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            if (response.code() == 200 && response.body()?.data?.customTag != null) {
                val customTags = response.body()!!.data!!.customTag
                intent.putExtra("custom_tag_info_extra", customTags)
                // Replies that are not 200 or carry no tag send neither broadcast, but the dialog
                // is still dismissed.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                val operationIntent = Intent("refresh_adapter_receiver")
                LocalBroadcastManager.getInstance(context).sendBroadcast(operationIntent)
            }
            progressDialog?.dismiss()
        }
    }

    override fun onFailure(call: Call<InsertCustomTagResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: $t")
        progressDialog?.dismiss()
        // Sent with no extras, so a receiver gets no tag info.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("insert_custom_tag_receiver"))
        EventLogger.logToDatabase(context, "insertCustomBookmarkTagCallback", LogLevel.ERROR, t.message ?: "Error inserting custom bookmark tag")
    }

}

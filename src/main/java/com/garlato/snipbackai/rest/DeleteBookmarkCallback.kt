/*
 * Handles the reply to a bookmark deletion. When the server confirms, it removes the local copy of
 * bookmark bookmarkId, and it notifies listeners on delete_bookmark_receiver.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper
import app.download2.applyBaseResponse
import app.download2.getAppPreferences
import app.log.LogLevel

import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteBookmarkCallback(
    private val appContext: Context,
    private val bookmarkId: Int
) : Callback<BaseResponse> {
    /**
     * A transport failure leaves the local bookmark untouched.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        LocalBroadcastManager.getInstance(appContext)
            .sendBroadcast(AppHelpers.buildErrorIntent(
                call, "call", t, "t", "delete_bookmark_receiver", t))
        NoopHelper.logToDatabase(appContext, "deleteBookmarkCallback", LogLevel.ERROR, t.message ?: "Error deleting bookmark");
    }

    override fun onResponse(
        call: Call<BaseResponse>,
        response: Response<BaseResponse>
    ) {
        NoopHelper.logEventDefault(appContext, "deleteBookmarkCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())

        val intent = Intent("delete_bookmark_receiver")
        intent.applyBaseResponse(response)
        val repository = DBRepository(appContext)
        // Token rejection and HTTP 308 both return before the broadcast, so receivers get no reply
        // in those cases and the local row stays.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(appContext, response.body()?.message.toString())
            return
        } else if (response.code() == 308) {
            Utils.notifyNewVersionAvailable(appContext)
            return
        }
        // Reaching this point means the reply was neither a token rejection nor a 308, so the
        // is_new_version_available flag is reset to false before the delete is decided.
        val editor = appContext.getAppPreferences().edit()
        editor.putBoolean("is_new_version_available", false)
        editor.apply()
        // The local row is deleted only when the server deleted it (HTTP 200 with status 1). The
        // outcome reaches receivers only through the extras set by applyBaseResponse. The delete
        // is not awaited before the broadcast.
        if (response.code() == 200 && response.body()?.status == 1) CoroutineScope(Dispatchers.IO).launch {
            repository.deleteBookmarkById(bookmarkId)
        }
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

}

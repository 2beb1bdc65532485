/*
 * Handles the server reply to deleting a whiteboard. HTTP 200 with body status 1 deletes the
 * whiteboard row by id. Then every reply outside the token and 308 cases shows the server message
 * as a toast and broadcasts an extra-less "whiteboard_delete_result". A transport failure
 * broadcasts on that action with failure extras from putRequestFailure and logs the error, but
 * shows no toast.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.download2.getAppPreferences
import app.download2.putRequestFailure
import app.download2.showToastAsync
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class DeleteWhiteBoardCallback(
    private val context: Context,
    private val id: Int
) : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        val intent = Intent("whiteboard_delete_result")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(context, "deleteWhiteBoardCallback", LogLevel.ERROR, t.message ?: "Error deleting whiteboard")
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        NoopHelper.logEventDefault(context, "deleteWhiteBoardCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val baseResponse = response.body()
        // A body message of exactly "Invalid Token" is treated as a token error even when the code
        // is 200 or 308.
        if (baseResponse?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, baseResponse?.message.toString())
        } else if (response.code() == 308) {
            //run new version
            Utils.notifyNewVersionAvailable(context)
        } else {
            // Any reply reaching here, 4xx and 5xx included, resets is_new_version_available to
            // false before the status is checked.
            val preferences = getAppPreferences(context)
            val editor = preferences!!.edit()
            editor.putBoolean("is_new_version_available", false)
            editor.apply()
            // This requires exactly 200, so a 201 with status 1 leaves the row in place. A null
            // body counts as status 0.
            if (response.code() == 200) {
                val baseResponse = response.body()
                val status = baseResponse?.status ?: 0
                if (status == 1) {
                    val dbRepository =
                        DBRepository(context)
                    dbRepository.deleteWhiteBoardById(id)
                }
            }
            // The toast comes before the broadcast and appears on refusal as well as success.
            context.showToastAsync(response.body()?.message.toString(), false)
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("whiteboard_delete_result"))
        }
    }
}

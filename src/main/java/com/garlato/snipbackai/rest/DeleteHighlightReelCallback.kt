/*
 * Handles the server reply to deleting a highlight reel. On HTTP 200 with body status 1 it deletes
 * the reel row by highlightId. Any reply outside the token and 308 cases also shows the server's
 * message as a toast. It sends no broadcast, and a transport failure is only logged.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.util.Log
import com.garlato.snipbackai.data.DeleteResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.download2.getAppPreferences
import app.download2.showToastAsync
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class DeleteHighlightReelCallback(
    private val context: Context,
    private val highlightId: Int
) : Callback<DeleteResponse> {

    override fun onFailure(call: Call<DeleteResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        NoopHelper.logToDatabase(context, "deleteHighlightReelCallback", LogLevel.ERROR, t.message ?: "Error deleting highlight reel")
    }

    override fun onResponse(
        call: Call<DeleteResponse>, response: Response<DeleteResponse>
    ) {
        NoopHelper.logEventDefault(context, "deleteHighlightReelCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val deleteResponse = response.body()
        // The token and 308 branches skip both the toast and the reset of
        // is_new_version_available.
        if (deleteResponse?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, deleteResponse?.message.toString())
        } else if (response.code() == 308) {
            //run new version
            Utils.notifyNewVersionAvailable(context)
        } else {
            val preferences = getAppPreferences(context)
            val editor = preferences!!.edit()
            editor.putBoolean("is_new_version_available", false)
            editor.apply()
            if (response.code() == 200 && deleteResponse?.status == 1) {
                // Only HTTP 200 with body status 1 removes the reel locally; a refusal keeps it.
                val dbRepository =
                    DBRepository(context)
                dbRepository.deleteHighlightReel(highlightId)
            }
            // The toast appears whether or not the row was deleted, so a refusal still shows the
            // server's text.
            context.showToastAsync(response.body()?.message.toString(), false)
        }
    }
}

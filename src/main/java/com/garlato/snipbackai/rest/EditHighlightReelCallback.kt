/*
 * Handles the server's reply to a highlight-reel edit: it logs every response, stores the returned
 * highlights in the local database when the edit succeeds, and broadcasts
 * "edit_highlight_receiver" to local listeners. An invalid token goes to
 * ApiCallbacks.invalidToken, and no broadcast is sent. A network failure broadcasts the same
 * action with request_failed set to true.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download2.putResponseExtras
import app.analytics.logEventDefault
import app.stats.LogCategory
import com.garlato.snipbackai.data.UpdateCustBookmarkMergeResponse
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditHighlightReelCallback(private val context: Context) : Callback<UpdateCustBookmarkMergeResponse> {

    override fun onResponse(call: Call<UpdateCustBookmarkMergeResponse>, response: Response<UpdateCustBookmarkMergeResponse>) {
        logEventDefault(context, "editHighlightReelCallback", LogCategory.INFO,  call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        // The intent is built before branching so the success path can add request_failed to it
        // before the one broadcast at the end.
        val responseMsg = Intent("edit_highlight_receiver").apply { putResponseExtras(this, response.code(), response.body()?.status, response.body()?.message) }
        // A null body turns message.toString() into "null", so that case is decided by the HTTP
        // code alone; either the literal message or 401 skips the broadcast.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {

            if (response.code() == 200) {

                if (response.body()?.status == 1) {
                    if(response.body()?.data?.highlights!=null) {
                        val dbRepository = DBRepository(context)
                        var highlights = response.body()?.data?.highlights!!
                        Log.e("updateHighlightReel: ",highlights.toString())
                        // Null short URLs are stored as empty strings, so the saved row never
                        // holds null for either URL.
                        highlights.shorturl_with_audio = highlights.shorturl_with_audio ?: ""
                        highlights.shorturl_without_audio = highlights.shorturl_without_audio ?: ""
                        dbRepository.updateHighlightReel(highlights)
                        // Only a stored reel sets request_failed to false; any other non-token
                        // outcome broadcasts just the extras added by putResponseExtras.
                        responseMsg.putExtra("request_failed", false)

                    }
                }
            }
            // Sent for every non-token response, including non-200 codes and status values other
            // than 1.
            LocalBroadcastManager.getInstance(context).sendBroadcast(responseMsg)
        }
    }

    override fun onFailure(call: Call<UpdateCustBookmarkMergeResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        // The failure intent carries only request_failed=true, with none of the response extras.
        val responseMsg = Intent("edit_highlight_receiver").apply {  putExtra("request_failed", true)}
        LocalBroadcastManager.getInstance(context).sendBroadcast(responseMsg)
        logEventDefault(context, "editHighlightReelCallback", LogCategory.ERROR, message = t.message ?: "Error editing highlight reel")
    }
}

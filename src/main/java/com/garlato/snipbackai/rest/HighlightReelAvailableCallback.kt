/*
 * Handles the check for whether a highlight reel exists for a game. On HTTP 200 it sends a
 * "highlight_reel_available_receiver" broadcast carrying highlightData plus every constructor
 * value (game, user, bookmark ids, unique ids, name, visibility), so the receiver gets the
 * original request parameters back with the result. A non-200 reply sets request_failed and the
 * HTTP message instead. A transport failure sends the same action with only a "t" extra.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import app.download2.putResponseExtras
import com.garlato.snipbackai.data.CheckHighlightReelExistsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class HighlightReelAvailableCallback(
    private val context: Context,
    private val gameId: Int,
    private val userId: Int,
    private val bookmarkIds: String,
    private val uniqueIds: String,
    private val name: String?,
    private val visibility: Int?,
) : Callback<CheckHighlightReelExistsResponse?> {
    override fun onResponse(
        call: Call<CheckHighlightReelExistsResponse?>,
        response: Response<CheckHighlightReelExistsResponse?>,
    ) {
        NoopHelper.logEventDefault(
            context, "highlightReelAvailableCallback", LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }

        val intent = Intent("highlight_reel_available_receiver")
        // Code, status and message extras are added to every reply that passes the token check,
        // before the success branch.
        intent.putResponseExtras(response.code(), response.body()?.status, response.body()?.message)
        if (response.code() == 200) {
            // Only the HTTP code decides success here. A 200 whose body status reports a problem
            // still gets these extras.
            intent.putExtra("highlight_reel_data_extra", response.body()?.highlightData)
            intent.putExtra("highlight_reel_game_id_extra", gameId)
            intent.putExtra("highlight_reel_user_id_extra", userId)
            intent.putExtra("highlight_reel_bookmark_ids_extra", bookmarkIds)
            intent.putExtra("highlight_reel_unique_ids_extra", uniqueIds)
            intent.putExtra("highlight_reel_name_extra", name)
            intent.putExtra("highlight_reel_visibility_extra", visibility)
        } else {
            Log.d(ApiCallbacks.TAG, "onResponse: ${response.body()?.message}")
            intent.putExtra("request_failed", true)
            intent.putExtra("result_message", response.message())
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onFailure(call: Call<CheckHighlightReelExistsResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        // The failure broadcast uses "t" holding the throwable's toString rather than
        // request_failed, so receivers must check for both keys to spot errors.
        val intent = Intent("highlight_reel_available_receiver").putExtra("t", t.toString())
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context, "highlightReelAvailableCallback", LogLevel.ERROR,
            t.message ?: "Error checking highlight reel available"
        )
    }
}

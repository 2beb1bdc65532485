/*
 * Handles the server reply to removing a game from favourites and reports the result on the local
 * broadcast action "delete_liked_game_receiver". A transport failure, and any reply other than a
 * token error or 308, broadcasts on that action. A reply with HTTP 200 and body status 1 first
 * clears the liked flag on an IO coroutine and then broadcasts the game id. Token errors and 308
 * go to shared helpers and send no broadcast.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.download2.applyBaseResponse
import app.download2.getAppPreferences
import app.download2.putRequestFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class DeleteFavoriteGameCallback(private val context: Context, private val gameId: Int) :
    Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val result = Intent("delete_liked_game_receiver")
        result.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(result)
        NoopHelper.logToDatabase(context, "deleteFavoriteGameCallback", LogLevel.ERROR, t.message ?: "Error deleting favorite game")
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        NoopHelper.logEventDefault(context, "deleteFavoriteGameCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val intent = Intent("delete_liked_game_receiver")
        intent.applyBaseResponse(response)
        val baseResponse = response.body()
        // The token check runs first. A body message of exactly "Invalid Token" counts even with
        // HTTP 200, and a 308 carrying that message also goes to invalidToken.
        if (baseResponse?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, baseResponse?.message.toString())
        } else if (response.code() == 308) {
            //run new version
            Utils.notifyNewVersionAvailable(context)
        } else {
            // Every reply that reaches here, 4xx and 5xx included, resets is_new_version_available
            // to false.
            val preferences = getAppPreferences(context)
            val editor = preferences!!.edit()
            editor.putBoolean("is_new_version_available", false)
            editor.apply()
            var sucess = false
            // Success needs both HTTP 200 and status 1. For example, 200 with status 0 or 201 with
            // status 1 takes the failure branch.
            if (response.code() == 200) {
                val baseResponse = response.body()
                if (baseResponse != null && baseResponse.status == 1) {
                    sucess = true
                }
            }
            if (sucess) {
                val dbRepository = DBRepository(context)
                // The extra and the broadcast are set inside the coroutine after the update call,
                // so receivers hear of success only after the liked flag was written.
                CoroutineScope(Dispatchers.IO).launch {
                    dbRepository.updateIsLikedByGameId(false, gameId)
                    intent.putExtra("disliked_game_id_extra", gameId)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            } else {
                intent.putExtra("request_failed", true)
                // response.message() is the HTTP reason phrase, not the body's message.
                intent.putExtra("result_message", response.message())
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }

        }
    }
}

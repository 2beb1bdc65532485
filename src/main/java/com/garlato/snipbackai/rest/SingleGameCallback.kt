/*
 * Fetches one game and reports the result through the `single_game_receiver` local broadcast. An
 * invalid token or a 401 goes to the token handler, and a 308 triggers the new-version notice.
 * Neither of these branches sends a broadcast. Any other code clears the new-version flag. A 200
 * with a non-empty game list then inserts or updates the first game on an IO coroutine. The intent
 * carries a `request_failed` extra, which `onFailure` always sets to true.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.GetGameResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.logEventDefault
import app.analytics.logToDatabase
import app.download2.getAppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log.LogLevel

class SingleGameCallback(val context: Context) : Callback<GetGameResponse> {
    override fun onResponse(
        call: Call<GetGameResponse>,
        response: Response<GetGameResponse>
    ) {
        logEventDefault(
            context,
            "getSingleGameCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            response.code().toString() + " / " + response.body()?.status,
            response.body()?.message.toString()
        )
        // The intent is built before branching, but only the final else branch sends it.
        val intent = Intent("single_game_receiver")
        intent.putExtra("data", "game received")
        if (response.body()
                ?.message.toString() == "Invalid Token" || response.code() == 401
        ) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else if (response.code() == 308) {
            Utils.notifyNewVersionAvailable(context)
        } else {
            // Reset new version available flag
            val preferences = context.getAppPreferences()
            preferences.edit {
                val flagEditor = context.getAppPreferences().edit()
                flagEditor.putBoolean("is_new_version_available", false)
                flagEditor.apply()
            }
            if (response.code() == 200) {
                // A null list makes the elvis below put `request_failed` true. An empty list makes
                // `let` return Unit, so the elvis does not fire and the intent is sent without any
                // `request_failed` extra.
                response.body()?.data?.game.let { list ->
                    list?.let {
                        if (!it.isEmpty()) {
                            // Only the first game is used; a null first element makes `!!` throw.
                            val game = it.first()!!
                            val dbRepository = DBRepository(context)
                            CoroutineScope(Dispatchers.IO).launch {
                                // This is an upsert keyed by `game.id`: an existing row is updated
                                // and a missing one is inserted.
                                if (dbRepository.getGameById(game.id) != null) {
                                    dbRepository.updateGame(game)
                                } else {
                                    dbRepository.insertGameItem(game)
                                }
                            }
                            // This is set as soon as the write is launched, so receivers may see
                            // success before the database holds the game.
                            intent.putExtra("request_failed", false)
                        }
                    } ?: intent.putExtra("request_failed", true)
                }
            } else {
                // Any code other than 200 that reaches this branch, for example 500, is reported
                // as failed.
                intent.putExtra("request_failed", true)
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * This branch has no status code, so the `data` text is the only difference from a failed
     * response.
     */
    override fun onFailure(call: Call<GetGameResponse>, t: Throwable) {
        val intent = Intent("single_game_receiver")
        intent.putExtra("data", "failed to get game")
        intent.putExtra("request_failed", true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        logToDatabase(
            this.context,
            "getSingleGameCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting single game"
        )
    }
}

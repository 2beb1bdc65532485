/*
 * Handles the reply to the public game list request. An "Invalid Token" message or a 401 is
 * treated as a token failure; otherwise the games and sync markers are stored off the main thread.
 * gameListStart comes from the caller and is used only to log how long the request and the save
 * took. When games arrive, the page number and sync time go into app preferences,
 * ApiCallbacks.updateSyncTime is called, and a local broadcast tells listeners the list changed.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.util.Log
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.stats.LogCategory
import com.garlato.snipbackai.data.GamesListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PublicGameListCallback(
    private val context: Context,
    private val gameListStart: Long,
) : Callback<GamesListResponse> {
    override fun onResponse(
        call: Call<GamesListResponse>,
        gamesListResponse: Response<GamesListResponse>,
    ) {
        NoopHelper.logEventDefault(
            context,
            "getPublicGameListCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${gamesListResponse.code()} / ${gamesListResponse.body()?.status}",
            "${gamesListResponse.body()?.message}",
        )
        // Logs the current time minus gameListStart; with a start of 1000 and a current time of
        // 1450 it logs 450.
        Log.d(
            ApiCallbacks.TAG,
            "onResponse: game list response in ${System.currentTimeMillis() - gameListStart}",
        )
        val dbRepository = DBRepository(context)
        if (gamesListResponse.body()
                ?.message
                .toString() == "Invalid Token" ||
            gamesListResponse.code() == 401
        ) {
            ApiCallbacks.invalidToken(context, gamesListResponse.body()?.message.toString())
        } else {
            // The insert, the preference writes and the broadcast run in order inside this
            // coroutine, so listeners are notified only after insertGameItem returns.
            CoroutineScope(Dispatchers.IO).launch {
                gamesListResponse.body()?.data?.game?.let {
                    dbRepository.insertGameItem(it)
                }
                if (gamesListResponse.body()?.data?.game != null) {
                    // paging.now is saved as the last page read; a missing paging block stores 0.
                    val lastPage =
                        gamesListResponse.body()?.data?.paging?.now ?: 0
                    val preferences = getAppPreferences(context)
                    preferences.edit {
                        putInt(
                            "last_public_game_page",
                            lastPage,
                        )
                    }

                    preferences.edit {
                        // Stored in whole seconds: 12,345 ms divides down to 12.
                        putLong(
                            "public_game_syntime",
                            System.currentTimeMillis() / 1000,
                        )
                    }

                    ApiCallbacks.updateSyncTime(context, "public_game")
                    // Receivers match this action string exactly, so it has to change together
                    // with their filters.
                    val intent = Intent("public_ games_list_result")
                    LocalBroadcastManager
                        .getInstance(context)
                        .sendBroadcast(intent)
                    Log.d(
                        "responsegame323",
                        gamesListResponse.body()?.message.toString(),
                    )
                } else {
                    // With no game list the sync time still moves forward, but the page,
                    // updateSyncTime and the broadcast are skipped.
                    getAppPreferences(context)
                        .edit()
                        .putLong(
                            "public_game_syntime",
                            System.currentTimeMillis() / 1000,
                        ).apply()
                }
                Log.d(
                    ApiCallbacks.TAG,
                    "onResponse: get game list done in = ${System.currentTimeMillis() - gameListStart}",
                )
            }
        }
    }

    /**
     * A failure is only logged; no broadcast is sent, so listeners hear nothing.
     */
    override fun onFailure(
        call: Call<GamesListResponse>,
        t: Throwable,
    ) {
        Log.d("responsegame", t.message.toString())
        NoopHelper.logToDatabase(
            context, "getPublicGameListCallback",
            LogCategory.ERROR, t.message ?: "Error getting public game list"
        )
    }
}

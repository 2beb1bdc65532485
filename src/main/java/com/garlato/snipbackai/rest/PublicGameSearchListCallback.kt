/*
 * Handles the reply to a public game search. Found games are stored in the database and sent to
 * listeners in a local broadcast on "public_games_search_receiver". A success without games and a
 * network failure broadcast on the same action. A listener therefore gets one broadcast per
 * request, unless the token check fires.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.putRequestFailure
import app.stats.LogCategory
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.GamesListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PublicGameSearchListCallback(private val context: Context) : Callback<GamesListResponse> {

    override fun onResponse(
        call: Call<GamesListResponse>,
        response: Response<GamesListResponse>
    ) {
        NoopHelper.logEventDefault(
            context,
            "getPublicGameSearchListCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${response.code()} / ${response.body()?.status}",
            "${response.body()?.message}"
        )
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            // This intent is broadcast even when no games came back, and in that case it carries
            // no extra.
            val intent = Intent("public_games_search_receiver")
            if (response.body()?.data?.game != null) {

                val gameItem = response.body()?.data?.game!!
                val dbRepository = DBRepository(context)
                // The insert is not awaited, so the broadcast can reach listeners before the rows
                // are in the database.
                CoroutineScope(Dispatchers.IO).launch {
                    dbRepository.insertGameItem(gameItem)
                }
                intent.putExtra(
                    "public_games_search",
                    gameItem as ArrayList<GameItem>
                )
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        }
    }

    override fun onFailure(call: Call<GamesListResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, t.message.toString())
        val intent = Intent("public_games_search_receiver")
        // The failure goes out on the same action as results, so a single receiver handles both.
        putRequestFailure(intent, t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context, "getPublicGameSearchListCallback",
            LogCategory.ERROR, t.message ?: "Error getting public game search list"
        )
    }
}

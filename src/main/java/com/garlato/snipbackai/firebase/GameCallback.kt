/*
 * Handles the Retrofit response of a game fetch for one game id. Failures and every response are
 * logged to the analytics database. A 308 status shows the new-version notice and stops, while any
 * other status clears the stored new-version flag. The first game in the body then overwrites the
 * matching local game but keeps three locally held fields. Finally, a game_update_receiver
 * broadcast announces the id.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.logToDatabase
import app.stats.LogCategory
import app.download2.getAppPreferences
import com.garlato.snipbackai.data.GetGameResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameCallback(
    private val contextRef: WeakReference<Context?>,
    private val id: Int?,
    private val dbRepository: DBRepository
) : Callback<GetGameResponse?> {

    override fun onFailure(call: Call<GetGameResponse?>, t: Throwable) {
        contextRef.get()?.logToDatabase(
            "FirebaseUtil: getGame", LogCategory.ERROR,
            "onFailure: data for game id: $id, error: ${t.message}"
        )
    }

    override fun onResponse(
        call: Call<GetGameResponse?>,
        response: Response<GetGameResponse?>
    ) {
        // The name is appended to an empty string, so a missing name is logged as the text null.
        contextRef.get()?.logToDatabase("FirebaseUtil: getGame", LogCategory.DEBUG,
            "onResponse: data for game id: $id, response code: ${response.code()}, response body: " +
                    ("" + response.body()?.data?.game?.firstOrNull()?.name)
        )

        // Any other code, whether success or error, reaches the else branch and resets
        // is_new_version_available to false.
        if (response.code() == 308) {
            contextRef.get()?.let { Utils.notifyNewVersionAvailable(it) }
            return
        } else {
            contextRef.get()?.getAppPreferences()?.edit {
                putBoolean("is_new_version_available", false)
            }
        }

        // Only a game that already exists locally is updated. An unknown id or an empty list
        // leaves the database untouched, but the broadcast below is still sent.
        if (response.body()?.data?.game != null) {
            val updateDataClass = response.body()?.data?.game?.firstOrNull()
            if (updateDataClass != null) {
                val game = dbRepository.getGameById(updateDataClass.id)
                if (game != null) {
                    // keep the locally stored values that the server response does not carry
                    updateDataClass.apply {
                        multiStatReport = game.multiStatReport
                        facilityCamDuration = game.facilityCamDuration
                        facilityCamUniqueIds = game.facilityCamUniqueIds
                    }
                    dbRepository.updateGame(updateDataClass)
                }
            }
        }

        if (contextRef.get() != null) {
            val intent = Intent("game_update_receiver").apply {
                // The broadcast uses the id this callback was built with, not the id from the
                // response body.
                putExtra("game_id", id!!)
            }
            LocalBroadcastManager.getInstance(contextRef.get()!!).sendBroadcast(intent)
        }
    }
}

/*
 * Stores the home and away teams that the server returns for one game. On a response, the call is
 * logged first. Then, unless the server reports an invalid token, the teams are written to the
 * local database when both sides are present, or a default team mapping is saved for `gameId` when
 * both are missing. A failed call is only logged, and nothing is stored.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.util.Log
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.stats.LogCategory

class InsertGenericTeamsCallback(private val context: Context, private val gameId: Int) :
    Callback<ListStatHomeAndAwayTeamsResponse?> {

    override fun onFailure(call: Call<ListStatHomeAndAwayTeamsResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: " + t.message, t)
        NoopHelper.logToDatabase(
            context,
            "insertGenericTeamsIfEmpty",
            LogCategory.ERROR,
            t.message ?: "Error inserting generic teams if empty"
        )
    }

    override fun onResponse(
        call: Call<ListStatHomeAndAwayTeamsResponse?>,
        response: Response<ListStatHomeAndAwayTeamsResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "insertGenericTeamsIfEmpty",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            response.code().toString() + " / " + response.body()?.status,  response.body()?.message.toString()
        )
        // `toString()` on a null message gives "null", so a missing body never matches the token
        // text and only a 401 code sends it to the token handler.
        if (response.body()?.message.toString() != "Invalid Token" && response.code() != 401) {
            val restClientController = RestClientController(context)
            val dbRepository = DBRepository(context)
            if (response.isSuccessful) {
                // If exactly one of home or away is null, neither branch runs and nothing is
                // saved. When `data` itself is null, both safe calls give null, so the next branch
                // saves the default mapping.
                if (response.body()?.data != null && response.body()?.data?.home != null && response.body()?.data?.away != null) {
                    dbRepository.insertStatTeamsData(response.body()?.data!!)
                } else if (response.body()?.data?.home == null && response.body()?.data?.away == null) {
                    // No teams returned: store a default mapping for the game
                    restClientController.saveStatGameTeamMapping(gameId, 0, 0, 1, "#000000", "#000000")
                }
            }
        } else {
            // The token case goes through `Utils.handleInvalidToken`, while the other callbacks in
            // this package call `ApiCallbacks.invalidToken`.
            Utils.handleInvalidToken(context, response.body()?.message.toString())
        }
    }
}

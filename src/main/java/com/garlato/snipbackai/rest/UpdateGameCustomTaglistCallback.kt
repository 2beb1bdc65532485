/*
 * Handles the reply to assigning a custom tag list to a game and, on success, records the same
 * assignment in the local database using the ids given to the constructor. A 308 reply marks a new
 * app version as available. Any other reply that is not an invalid token clears that preference
 * flag. onFailure only logs the error.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.log.LogLevel
import com.garlato.snipbackai.data.UpdateGameTagListResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for updating a game's custom tag list.
 *
 * customTaglistId/gameId identify which game to update with which tag list.
 */
class UpdateGameCustomTaglistCallback(
    private val context: Context,
    private val customTaglistId: Int,
    private val gameId: Int
) : Callback<UpdateGameTagListResponse> {

    override fun onResponse(
        call: Call<UpdateGameTagListResponse>,
        response: Response<UpdateGameTagListResponse>
    ) {
        NoopHelper.logEventDefault(
            context,
            "updateGameCustomTaglistCallback",
            LogLevel.INFO,
            call.request().url.host,
            call.request().url.encodedPath,
            "${response.code()} / ${response.body()?.status}",
            "${response.body()?.message}"
        )
        if (
            "${response.body()?.message}" == "Invalid Token" ||
            response.code() == 401
        ) {
            ApiCallbacks.invalidToken(context, "${response.body()?.message}")
        } else if (response.code() == 308) {
            Utils.notifyNewVersionAvailable(context)
        } else {
            // The flag is cleared for every non-308, non-token reply, including error codes such
            // as 500, before the status is checked for 200.
            with(context.getAppPreferences().edit()) {
                putBoolean("is_new_version_available", false)
                apply()
            }
            if (response.code() == 200) {
                // The local update runs only on 200, so other codes leave the stored tag list id
                // unchanged.
                DBRepository(context).updateGameCustomTagListId(customTaglistId, gameId)
            }
        }
    }

    override fun onFailure(call: Call<UpdateGameTagListResponse>, t: Throwable) {
        NoopHelper.logToDatabase(
            context,
            "updateGameCustomTaglistCallback",
            LogLevel.ERROR,
            t.message ?: "Error updating game custom tag list"
        )
    }
}

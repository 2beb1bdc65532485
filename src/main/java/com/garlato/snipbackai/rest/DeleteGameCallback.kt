/*
 * Handles the server reply to a game delete request and applies one of three local database
 * changes, chosen by deleteGameFlag. It then broadcasts "game_delete_result". Only HTTP 200 with
 * body status 1 touches the database. Any other reply outside the token and 308 cases still gets
 * the same bare broadcast. A transport failure broadcasts on that action with failure extras from
 * putRequestFailure.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.DeleteResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.download2.getAppPreferences
import app.download2.putRequestFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.stats.DeleteMode
import app.log.LogLevel

class DeleteGameCallback(
    private val context: Context,
    private val deleteGameFlag: Int,
    private val gameId: Int
) : Callback<DeleteResponse> {

    override fun onFailure(call: Call<DeleteResponse>, t: Throwable) {
        val intent = Intent("game_delete_result")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(context, "deleteGameCallback", LogLevel.ERROR, t.message ?: "Error deleting game")
    }

    override fun onResponse(
        call: Call<DeleteResponse>, response: Response<DeleteResponse>
    ) {
        NoopHelper.logEventDefault(context, "deleteGameCallback", LogLevel.INFO, call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}", response.body()?.message.toString())
        val deleteResponse = response.body()
        // A body message of exactly "Invalid Token" takes this branch even when the status code is
        // 308 or 200.
        if (deleteResponse?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, deleteResponse?.message.toString())
        } else if (response.code() == 308) {
            //run new version
            Utils.notifyNewVersionAvailable(context)
        } else {
            // Any reply reaching here, 4xx and 5xx included, resets the new-version flag.
            val preferences = getAppPreferences(context)
            val editor = preferences!!.edit()
            editor.putBoolean("is_new_version_available", false)
            editor.apply()
            if (response.code() == 200) {
                val baseResponse = response.body()
                // A null body gives status 0, so an empty 200 changes nothing locally.
                val status = baseResponse?.status ?: 0
                if (status == 1) {
                    val dbRepository =
                        DBRepository(context)

                    // PERMANENT_DELETE deletes the row and then calls ApiCallbacks.clearGameData,
                    // RESTORE calls restoreDeleteGameById, and any other flag value falls through
                    // to updateDeleteGameById.
                    if (deleteGameFlag == DeleteMode.PERMANENT_DELETE.code) { //permanent delete
                        dbRepository.deleteGameById(gameId)

                        ApiCallbacks.clearGameData(context, gameId)
                    } else if (deleteGameFlag == DeleteMode.RESTORE.code) { //restore
                        dbRepository.restoreDeleteGameById(gameId)
                    } else {
                        dbRepository.updateDeleteGameById(gameId)
                    }
                }
            }
            // This intent has no extras, so success and refusal reach receivers looking the same.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("game_delete_result"))
        }
    }
}

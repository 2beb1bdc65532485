/*
 * Saves the game stat settings returned by the server into the local database. After logging the
 * request, an invalid token goes to ApiCallbacks.invalidToken. A 200 with data whose gameSettings
 * has a non-null id is inserted through DBRepository.insertGameSettings, which is called directly
 * in this method and not on a coroutine. Any other reply is only logged, and transport failures go
 * to both the debug log and the log database.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.util.Log
import app.analytics.NoopHelper
import app.stats.LogCategory
import com.garlato.snipbackai.data.InsertGameStatSettingsResponse
import com.garlato.snipbackai.room.DBRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListGameStatSettingsCallback(val context: Context) :  Callback<InsertGameStatSettingsResponse> {

    override fun onFailure(call: Call<InsertGameStatSettingsResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        NoopHelper.logToDatabase(context, "listGameStatSettingsCallback", LogCategory.ERROR, t.message ?: "Error listing game stat settings")
    }

    override fun onResponse(call: Call<InsertGameStatSettingsResponse>, response: Response<InsertGameStatSettingsResponse>) {
        NoopHelper.logEventDefault(context, "listGameStatSettingsCallback", LogCategory.INFO,
            call.request().url.toString(), call.request().method,
            "${response.code()} / ${response.body()?.status}", "${response.body()?.message}")
        if (response.body()?.message == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, "${response.body()?.message}")
            return
        }
        if (response.code() == 200 && response.body()?.data != null) {
            // Settings without an id are not stored, even when the gameSettings object is present.
            if (response.body()?.data?.gameSettings?.id != null) {
                val dbRepository = DBRepository(context)
                if (response.body()?.data?.gameSettings != null) {
                    dbRepository.insertGameSettings(response.body()?.data?.gameSettings!!)
                }
            }
        } else {
            // A 200 with null data also ends up here, as does any error code other than 401.
            Log.d(ApiCallbacks.TAG, "onResponse: ${response.body()?.message}")
        }
    }
}

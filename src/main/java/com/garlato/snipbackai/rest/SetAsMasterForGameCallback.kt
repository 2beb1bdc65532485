/*
 * Handles the asynchronous Retrofit result of a game request by logging it to Logcat under the
 * controller's TAG and to the database through NoopHelper. Failures are logged at error level.
 * Each received response is first recorded at info level, and a successful one then logs the
 * game's name and unique id at debug level.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.util.Log

import app.analytics.NoopHelper
import app.log.LogLevel

import com.garlato.snipbackai.data.CreateGameResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetAsMasterForGameCallback(private val context: Context, private val controller: RestClientController) :
    Callback<CreateGameResponse> {
    override fun onFailure(call: Call<CreateGameResponse>, t: Throwable) {
        Log.e(controller.TAG, "onFailure: ", t)
        NoopHelper.logToDatabase(context, "RestClientController: setUniqueIdForGame", LogLevel.ERROR,
            "response message: ${t.message}")
    }

    override fun onResponse(call: Call<CreateGameResponse>, response: Response<CreateGameResponse>) {
        NoopHelper.logToDatabase(context, "RestClientController: setUniqueIdForGame", LogLevel.INFO,
            "response code: ${response.code()}, response message: ${response.body()?.message}")

        // Success needs both HTTP 200 and a non-null game, so a 200 response without a game falls
        // into the error branch.
        if (response.code() == 200 && response.body()?.data?.game != null) {
            val createdGame = response.body()?.data?.game!!
            Log.d(controller.TAG, "onResponse: game name: ${createdGame.name}, unique id: ${createdGame.uniqueId}")
        } else {
            Log.e(controller.TAG, "onResponse: response code: ${response.code()}, response message: ${response.body()?.message}")
        }
    }
}

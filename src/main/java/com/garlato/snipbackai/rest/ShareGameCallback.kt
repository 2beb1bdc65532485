package com.garlato.snipbackai.rest

import android.content.Context
import android.util.Log


import app.analytics.NoopHelper

import app.log.LogLevel

import com.garlato.snipbackai.data.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Logs the reply to shareGame; SharedGameListCallback is the paged shared-games sync. */
class ShareGameCallback(private val context: Context) : Callback<BaseResponse> {
    override fun onResponse(
        call: Call<BaseResponse>,
        gamesListResponse: Response<BaseResponse>
    ) {
        // Only logs the call. The body is not stored or acted on, and no invalid-token check is
        // made here.
        NoopHelper.logEventDefault(
            context,
            "sharedGameListCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            gamesListResponse.code().toString() + " / " + gamesListResponse.body()?.status,
            gamesListResponse.body()?.message.toString()
        )
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // A null message is logged as "null".
        Log.d("response", t.message.toString())
        NoopHelper.logToDatabase(
            context,
            "sharedGameListCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting shared game list"
        )
    }
}

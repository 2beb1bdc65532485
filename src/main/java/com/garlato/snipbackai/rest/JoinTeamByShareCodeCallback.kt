/*
 * Handles the reply to a request to join a team by share code. Any message in the body is shown as
 * a toast first. An invalid-token reply is then passed to `ApiCallbacks.invalidToken`. Any other
 * reply, successful or not, starts a full sync refresh and clears the stored `sharecode_id`. A
 * network failure is only logged, so the share code stays stored.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import androidx.core.content.edit
import app.download2.getAppPreferences
import app.download2.showToastAsync
import com.garlato.snipbackai.data.BaseResponse
import java.util.Collections
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.stats.LogCategory
import app.stats.NavigationSection

class JoinTeamByShareCodeCallback(private val context: Context) : Callback<BaseResponse?> {
    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
        NoopHelper.logToDatabase(
            context,
            "joinTeamByShareCodeCallBack",
            LogCategory.ERROR,
            t.message ?: "Error joining team by share code"
        )
    }

    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
        NoopHelper.logEventDefault(
            context,
            "joinTeamByShareCodeCallBack",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            response.code().toString() + " / " + response.body()?.status,  response.body()?.message.toString()
        )
        val message = response.body()?.message
        if (message != null) {
            // The toast runs before the token check, so the user also sees the server's token
            // message.
            showToastAsync(context, message, false)
        }
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }
        // `response.isSuccessful` is not checked, so error codes other than 401 also trigger the
        // refresh.
        RestClientController(context).refreshDB(Collections.singleton(NavigationSection.SYNC_ALL))
        // `commit = true` writes the preference synchronously, so `sharecode_id` is already empty
        // when this callback returns.
        getAppPreferences(context).edit(commit = true) { putString("sharecode_id", "") }
    }
}

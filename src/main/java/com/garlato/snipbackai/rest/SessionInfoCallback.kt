/*
 * Handles the session list response used before recording and hands control back through
 * continueWith on every path except a rejected token. On a 200 response with data, a background IO
 * coroutine finds any session whose uniqueId matches the stored "unique_id" preference and saves
 * its duration for the chronometer. It then inserts the whole list and calls continueWith
 * afterwards. Other codes, missing data and network failures call continueWith straight away.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import androidx.core.content.edit
import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.log.LogLevel
import com.garlato.snipbackai.data.SessionsListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SessionInfoCallback(
    private val context: Context,
    private val continueWith: () -> Unit,
) : Callback<SessionsListResponse> {
    override fun onResponse(
        call: Call<SessionsListResponse?>,
        response: Response<SessionsListResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "getSessionInfoForRecorder",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            response.code().toString() + " / " + response.body()?.status,
            response.body()?.message.toString()
        )
        if (response.body()?.message.toString() != "Invalid Token" && response.code() != 401) {
            if (response.code() == 200) {
                if (response.body()?.data != null) {
                    val repository = DBRepository(context)
                    val ssPrefs = context.getAppPreferences()
                    CoroutineScope(Dispatchers.IO).launch {
                        response.body()?.data?.session?.let { session ->
                            session.forEach { item ->
                                if (item.uniqueId == ssPrefs.getInt("unique_id", 0)) {
                                    ssPrefs.edit {
                                        // The duration is multiplied by 1000; for example, 90
                                        // stores 90000, and a null duration stores 0.
                                        putLong(
                                            "pref_chronometer_time",
                                            (item.duration ?: 0).toLong() * 1000
                                        )
                                    }
                                }
                            }
                            repository.insertSession(session)
                        }
                        // This call runs on the IO dispatcher only after the insert, so the
                        // continuation must not assume it is on the main thread.
                        continueWith.invoke()
                    }
                    // Returning here skips the call below, so continueWith runs exactly once,
                    // after the database work.
                    return
                }
            }
            continueWith.invoke()
        } else {
            // A rejected token never calls continueWith, so whatever waits on it does not proceed.
            ApiCallbacks.invalidToken(
                context,
                response.body()?.message.toString()
            )
        }
    }

    override fun onFailure(call: Call<SessionsListResponse?>, t: Throwable) {
        // The continuation runs before the error is logged, so logging happens after the caller
        // has resumed.
        continueWith.invoke()
        NoopHelper.logToDatabase(
            context,
            "getSessionInfoForRecorder",
            LogLevel.ERROR,
            t.message ?: "Error getting session info for recorder"
        )
    }
}

/*
 * Stores the stat custom tag list returned by the server. On a 200 with non-null statTags, the
 * items that are CustomTag are inserted through DBRepository on an IO coroutine. No broadcast is
 * sent on any path, so callers see new tags only by reading the database, and failures are only
 * logged.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.util.Log
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.StatCustomTagListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListStatCustomTagCallback(private val context: Context) :
    Callback<StatCustomTagListResponse> {


    override fun onFailure(call: Call<StatCustomTagListResponse>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: ", t)
        NoopHelper.logToBackend(
            context,
            "listStatCustomTagCallback",
            LogLevel.ERROR,
            t.message ?: "Error listing stat custom tag"
        )
    }


    override fun onResponse(
        call: Call<StatCustomTagListResponse>,
        response: Response<StatCustomTagListResponse>,
    ) {
        NoopHelper.logResponse(
            context,
            "listStatCustomTagCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // A 401, or a body message of "Invalid Token" even with another code, is handed to
        // ApiCallbacks.invalidToken and nothing is stored.
        if(response.body()?.message.toString() == "Invalid Token" || response.code() == 401){
            ApiCallbacks.invalidToken(this.context, response.body()?.message.toString())
        }else{
            if (response.code() == 200 && response.body()?.data?.statTags != null) {
                val tag = response.body()?.data?.statTags
                // The coroutine is launched in a new scope that nothing holds, so the callback
                // returns before the insert finishes and no caller can wait for it or cancel it.
                CoroutineScope(Dispatchers.IO).launch{
                    val dbRepository = DBRepository(context)
                    tag?.let {
                        dbRepository.insertCustomTagList(
                            it.filterIsInstanceTo(
                                ArrayList<CustomTag>(),
                                CustomTag::class.java
                            )
                        )
                    }
                }
            }
        }
    }
}

/*
 * Fetches roster mappings and stores them. A 200 response with a non-null roster list is written
 * through insertRosterMappingWithSyncTime on an IO coroutine, and then "custom_tag_receiver" is
 * sent "tag updated". Token rejection goes to ApiCallbacks.invalidToken. A transport failure sends
 * "profile failed to updated" on the same action, so receivers can tell the two apart only by the
 * "data" string.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.ListBookmarkRostersResponse
import com.garlato.snipbackai.data.RostersItem
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.room.insertRosterMappingWithSyncTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListRosterMappingCallback(private val context: Context) :
    Callback<ListBookmarkRostersResponse> {
    override fun onFailure(call: Call<ListBookmarkRostersResponse>, t: Throwable) {
        // Listeners on "custom_tag_receiver" get only this string, with no error message taken
        // from t.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("custom_tag_receiver").apply {
                putExtra("data", "profile failed to updated")
            })
        ApiCallbacks.TAG.let { Log.d(it, "onResponse: profile update failed in = ${System.currentTimeMillis()}") }
        NoopHelper.logToBackend(
            context,
            "listRosterMappingCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting roster mapping"
        )
    }

    override fun onResponse(
        call: Call<ListBookmarkRostersResponse>,
        response: Response<ListBookmarkRostersResponse>
    ) {
        NoopHelper.logResponse(
            context,
            "listRosterMappingCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        // A null body or a null message becomes the string "null" here, so this test does not
        // throw on an empty body. A 401 matches whatever the body says.
        if(response.body()?.message.toString() == "Invalid Token" || response.code() == 401){
            ApiCallbacks.invalidToken(this.context, response.body()?.message.toString())
        }else {
            // Any code other than 200, or a null roster list, ends here with no broadcast and no
            // database write.
            if (response.code() == 200) {
                if (response.body()?.data?.rosters != null) {
                    // The insert runs on an IO coroutine; the broadcast is sent from it once the
                    // rows are written, so receivers read the new mappings.
                    CoroutineScope(Dispatchers.IO).launch{
                        val dbRepository = DBRepository(context)
                        // filterIsInstanceTo copies only the elements that are RostersItem into a
                        // new ArrayList and drops any other entries.
                        dbRepository.insertRosterMappingWithSyncTime(
                            response.body()?.data?.rosters!!.filterIsInstanceTo(
                                ArrayList<RostersItem>(),
                                RostersItem::class.java
                            )
                        )
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(Intent("custom_tag_receiver").apply {
                                putExtra("data", "tag updated")
                            })
                    }
                }
            }
        }
    }

}

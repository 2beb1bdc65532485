/*
 * Handles the reply to a single-organization request. It logs the call and passes token failures
 * to ApiCallbacks.invalidToken. Otherwise it saves the returned organization to the local
 * database, matching it by id and either updating the stored row or inserting a new one. The
 * database work runs in an IO coroutine started from the callback, so onResponse returns before
 * the write finishes. Failures are logged to Logcat and through NoopHelper.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.util.Log
import app.analytics.NoopHelper
import app.stats.LogCategory
import com.garlato.snipbackai.data.OrganizationItemResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrganizationItemCallback(private val context: Context) : Callback<OrganizationItemResponse> {

    override fun onResponse(
        call: Call<OrganizationItemResponse>,
        organizationListResponse: Response<OrganizationItemResponse>
    ) {
        NoopHelper.logEventDefault(
            context,
            "getOrganizationsItemCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${organizationListResponse.code()} / ${organizationListResponse.body()?.status}",
            "${organizationListResponse.body()?.message}"
        )

        // A null body turns message into the string "null", so then only a 401 status code can
        // take the token path.
        if (organizationListResponse.body()?.message.toString() == "Invalid Token" || organizationListResponse.code() == 401) {
            ApiCallbacks.invalidToken(context, organizationListResponse.body()?.message.toString())
        } else {
            val organizationItemRespone = organizationListResponse.body()?.data?.organization

            if (organizationItemRespone != null) {
                val dbRepository = DBRepository(context)
                // The scope is not kept anywhere, so nothing cancels or waits for this work.
                CoroutineScope(Dispatchers.IO).launch {
                    // Update the stored organization if present, otherwise insert it
                    val saveddata = dbRepository.getOrganizationById(
                        organizationListResponse.body()?.data?.organization?.id ?: 0
                    )
                    // Only syncTime, settings, name and uniqueNumber are copied onto the saved
                    // row; its other fields keep their stored values.
                    if (saveddata != null) {
                        saveddata.syncTime = System.currentTimeMillis()
                        saveddata.settings =
                            organizationListResponse.body()?.data?.organization!!.settings
                        saveddata.name =
                            organizationListResponse.body()?.data?.organization!!.name
                        saveddata.uniqueNumber =
                            organizationListResponse.body()?.data?.organization!!.uniqueNumber
                        dbRepository.updateOrganizationUniqueNumber(saveddata)
                    } else if (organizationListResponse.body()?.data?.organization != null) {
                        dbRepository.insertOrganizationItem(
                            organizationListResponse.body()?.data?.organization!!
                        )
                    }
                }
            }
            // This runs before the coroutine above has finished, and it also runs when no
            // organization came back.
            Log.d("response", organizationListResponse.body()?.message.toString())
        }
    }

    override fun onFailure(call: Call<OrganizationItemResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        NoopHelper.logToDatabase(
            context, "getOrganizationsItemCallback",
            LogCategory.ERROR, t.message ?: "Error getting organization item"
        )
    }
}

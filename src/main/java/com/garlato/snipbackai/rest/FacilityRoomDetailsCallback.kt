/*
 * Handles one page of the facility room list. After logging and the shared invalid-token check, a
 * 200 reply with rooms is broadcast on "facility_room_list_receiver" with the rooms and their page
 * number; other replies are broadcast as failures. Unlike the scorecard callback, every page is
 * broadcast, and the next page is requested before the current one is sent, so receivers get one
 * broadcast per page and must merge them. The callback keeps no state between pages; each page
 * number comes from its reply.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.NoopHelper
import app.download2.putRequestFailure
import app.download2.putResponseExtras
import app.log.LogLevel
import com.garlato.snipbackai.data.FacilityRoomListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FacilityRoomDetailsCallback(private val context: Context) :
    Callback<FacilityRoomListResponse> {
    override fun onResponse(
        call: Call<FacilityRoomListResponse>,
        response: Response<FacilityRoomListResponse>,
    ) {
        NoopHelper.logEventDefault(context,
            "getFacilityRoomDetailsCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            "${call.request().method} / ${call.request().body?.contentType().toString()} / ${call.request().body?.contentLength()}",
            response.code().toString() + " / " + response.body()?.status,
            response.body()?.message.toString())
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
        } else {
            val responseIntent = Intent("facility_room_list_receiver")
            responseIntent.putResponseExtras(response.code(), response.body()?.status, response.body()?.message)
            // Any code other than 200, apart from 401 handled above, is reported as a failure.
            if (response.code() == 200) {
                if (response.body()?.facilityData?.rooms != null) {
                    // The page defaults to 1 when paging or its now field is missing.
                    val page = response.body()!!.facilityData!!.paging?.now ?: 1
                    // The rooms are copied into an ArrayList because putParcelableArrayListExtra
                    // takes only that type.
                    responseIntent.putParcelableArrayListExtra(
                        "facility_room_list_extra",
                        ArrayList(response.body()!!.facilityData!!.rooms!!)
                    )
                    responseIntent.putExtra("response_page_extra", page)
                    // Continues only when next is non-null and not -1, but next serves only as a
                    // gate: the request uses page + 1, so now = 2 asks for page 3 whatever next
                    // holds, and a missing now asks for page 2.
                    if (response.body()?.facilityData!!.paging?.next != null && (response.body()?.facilityData!!.paging?.next == null || response.body()?.facilityData!!.paging?.next != -1)) {
                        val restClientController = RestClientController(context)
                        restClientController.getFacilityRoomList(
                            page + 1
                        )
                    }
                } else {
                    // A 200 reply with no rooms list is reported as a failure, using the HTTP
                    // reason phrase.
                    responseIntent.putExtra("request_failed", true)
                    responseIntent.putExtra("result_message", response.message())
                }
            } else {
                responseIntent.putExtra("request_failed", true)
                responseIntent.putExtra("result_message", response.message())
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(responseIntent)

        }
    }

    /**
     * Logs to the database and logcat, with the full stack trace, before broadcasting; the failure
     * broadcast has no page extra.
     */
    override fun onFailure(call: Call<FacilityRoomListResponse>, t: Throwable) {
        NoopHelper.logToDatabase(context, "getFacilityRoomDetailsCallback", LogLevel.ERROR, t.message ?: "Error getting facility room details")
        Log.e(ApiCallbacks.TAG, "onFailure: ", t)
        val responseIntent = Intent("facility_room_list_receiver")
        responseIntent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(responseIntent)
    }
}

/*
 * Handles one page of the library whiteboard list. Unless the response is a 401 or says "Invalid
 * Token", its whiteboards are inserted through DBRepository on an IO coroutine. When paging next
 * is a number other than -1, RestClientController requests that page, so pages chain until next is
 * -1 or paging is missing. Rejected tokens go to ApiCallbacks.invalidToken, and failures are only
 * logged, with no broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.util.Log

import app.analytics.NoopHelper
import app.log.LogLevel

import com.garlato.snipbackai.data.LibraryResponse.LibraryWhiteBoardListResponse
import com.garlato.snipbackai.room.DBRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WhiteBoardCallback(private val context: Context, private val whiteBoardStart: Long ): Callback<LibraryWhiteBoardListResponse> {
    override fun onResponse(
        call: Call<LibraryWhiteBoardListResponse>,
        whiteBoardListResponse: Response<LibraryWhiteBoardListResponse>
    ) {
        NoopHelper.logEventDefault(context,"getWhiteBoardCallback", LogLevel.INFO,call.request().url.toString(),call.request().body.toString(),
            whiteBoardListResponse.code().toString() + " / " + whiteBoardListResponse.body()?.status,
            whiteBoardListResponse.body()?.message.toString()
        )
        Log.d(ApiCallbacks.TAG, "onResponse: whiteboard response in " + (System.currentTimeMillis() - whiteBoardStart) )

        val db = DBRepository(context)
        if (whiteBoardListResponse.body()?.message
                .toString() != "Invalid Token" && whiteBoardListResponse.code() != 401
        ) {
            // Insertion is not awaited, so the next-page request can be sent before this page is
            // stored.
            CoroutineScope(Dispatchers.IO).launch {
                whiteBoardListResponse.body()?.data?.whiteboard?.let { db.insertWhiteBoards(it) }

            }

            // This stays null when paging or next is absent, which ends the chain just as -1 does;
            // next 5 gives false and requests page 5.
            var whiteBoardListStatus = whiteBoardListResponse.body()?.data?.paging?.next?.let {
                if(it == -1){
                    true
                }
                else{
                    false
                }
            }
            if(false == whiteBoardListStatus){
                // The status is false only when next is non-null, so the !! reads the same value
                // that set the status.
                RestClientController(context).getLibraryWhiteboardList(
                    whiteBoardListResponse.body()?.data?.paging?.next!!)
            }

        } else {
            ApiCallbacks.invalidToken(context,whiteBoardListResponse.body()?.message.toString())
        }

    }

    override fun onFailure(call: Call<LibraryWhiteBoardListResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        Log.d(ApiCallbacks.TAG, "onResponse: get whiteboard failed in = " + (System.currentTimeMillis() - whiteBoardStart) )
        NoopHelper.logToDatabase(context,"getWhiteBoardCallback", LogLevel.ERROR, t.message ?: "Error getting whiteboard" )
    }



}

/*
 * Handles the Retrofit reply for the block list, storing returned blocks in the Room repository
 * and signalling progress on "api_progress_result". blocksListStart is a millisecond timestamp
 * taken by the caller and is used only to log elapsed time at response, completion and failure.
 * Apart from a token rejection, every response, whatever its HTTP code, takes the save, broadcast
 * and sync-time path.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.stats.LogCategory
import com.garlato.snipbackai.data.BlockListResponse
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlockListCallback(
    private val context: Context,
    private val blocksListStart: Long,
) : Callback<BlockListResponse?> {

    override fun onResponse(
        call: Call<BlockListResponse?>,
        blockListResponse: Response<BlockListResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "getBlockListCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${blockListResponse.code()} / ${blockListResponse.body()?.status}",
            blockListResponse.body()?.message.toString()
        )
        Log.d(
            ApiCallbacks.TAG,
            "onResponse: blocks list response in ${System.currentTimeMillis() - blocksListStart}"
        )
        // An invalid token or a 401 hands off to ApiCallbacks.invalidToken and returns, so neither
        // the progress broadcast nor the sync-time update happens.
        if (blockListResponse.body()?.message.toString() == "Invalid Token" || blockListResponse.code() == 401) {
            ApiCallbacks.invalidToken(context, blockListResponse.body()?.message.toString())
            return
        }
        val dbRepository = DBRepository(context)
        // The insert, broadcast and sync-time update run in this order on one IO coroutine, so
        // receivers hear about blocks only after insertBlocks returns; a missing block list skips
        // the insert but still broadcasts and updates the sync time.
        CoroutineScope(Dispatchers.IO).launch {
            blockListResponse.body()?.data?.block?.let {
                dbRepository.insertBlocks(
                    it
                )
            }
            val intent = Intent("api_progress_result")
            intent.putExtra("data", "blocks")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            Log.d("response", blockListResponse.body()?.message.toString())
            ApiCallbacks.updateSyncTime(context, "blocks")
            Log.d(
                ApiCallbacks.TAG,
                "onResponse: get blocklist done in = ${System.currentTimeMillis() - blocksListStart}"
            )
        }
    }

    override fun onFailure(call: Call<BlockListResponse?>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("api_progress_result")
        // Failure still sends the progress broadcast, with this data value, but skips
        // updateSyncTime.
        intent.putExtra("data", "bloks")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        Log.d(
            ApiCallbacks.TAG,
            "onResponse: get blocklist failed in = ${System.currentTimeMillis() - blocksListStart}"
        )
        NoopHelper.logToDatabase(context, "getBlockListCallback", LogCategory.ERROR, t.message ?: "Error getting block list")
    }
}

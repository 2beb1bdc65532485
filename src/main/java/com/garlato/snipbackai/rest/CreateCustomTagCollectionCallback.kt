/*
 * Handles the Retrofit reply to creating a tag collection. After logging, applyCreateTagResult
 * fills an intent for "create_tag_collection_receiver". An invalid-token reply goes to
 * ApiCallbacks.invalidToken without a broadcast. Every other reply is broadcast, and it is marked
 * request_failed unless HTTP 200 carried a customTag. A returned tag is saved by
 * persistCustomTagCollection on an IO coroutine that can finish after the broadcast, so receivers
 * cannot assume the row exists yet.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.applyCreateTagResult
import app.log.LogLevel
import com.garlato.snipbackai.data.CreateTagCollectionResponse
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateCustomTagCollectionCallback(private val context: Context) :
    Callback<CreateTagCollectionResponse> {

    override fun onResponse(
        call: Call<CreateTagCollectionResponse>,
        response: Response<CreateTagCollectionResponse>
    ) {
        val requestInfo = call.request().url.toString()
        val operation = call.request().method
        NoopHelper.logOnSuccess(
            context,
            "createCustomTagCollectionCallback",
            LogLevel.INFO,
            requestInfo,
            operation,
            "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )
        val intent = Intent("create_tag_collection_receiver")
        applyCreateTagResult(intent, response)

        // A missing body or message compares as the string "null", so only the 401 code catches an
        // empty reply.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }

        if (response.code() == 200) {
            val customTag = response.body()?.data?.customTag
            if (customTag != null) {
                val db = DBRepository(context)
                // The scope is created here and tied to no lifecycle, so the insert keeps running
                // after this callback returns.
                CoroutineScope(Dispatchers.IO).launch {
                    persistCustomTagCollection(context, customTag, db)
                }
            } else {
                intent.putExtra("request_failed", true)
            }
        } else {
            intent.putExtra("request_failed", true)
        }
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        broadcastManager.sendBroadcast(intent)
    }

    override fun onFailure(call: Call<CreateTagCollectionResponse>, t: Throwable) {
        val intent =
            AppHelpers.buildErrorIntent(call, "call", t, "t", "create_tag_collection_receiver", t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "createCustomTagCollectionCallback",
            LogLevel.ERROR,
            t.message ?: "Error creating custom tag collection"
        )
    }
}

/*
 * Handles Retrofit results for a paged schedule list request. On a 200 response with schedule
 * data, a background IO coroutine copies each entry's schedule type onto its stored game and saves
 * the entry's additional details. The callback then either requests the next page by changing the
 * shared params object, or broadcasts a local intent once paging ends. A non-200 code or a missing
 * list sends the same intent marked as failed, while a 401 or an "Invalid Token" message goes to
 * ApiCallbacks.invalidToken instead. A network failure also broadcasts on that action and logs an
 * error.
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
import com.garlato.snipbackai.data.ListScheduleResponse
import com.garlato.snipbackai.rest.ApiParamsModel.ListScheduleParams
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScheduleListCallback(
    private val context: Context,
    private val listScheduleParams: ListScheduleParams
) : Callback<ListScheduleResponse> {
    override fun onResponse(
        call: Call<ListScheduleResponse?>,
        response: Response<ListScheduleResponse?>
    ) {
        NoopHelper.logEventDefault(
            context,
            "getScheduleListCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            response.code().toString() + " / " + response.body()?.status,
            response.body()?.message.toString()
        )
        // The message is compared as a string, so a null body yields the text "null" and continues
        // here; only a 401 code or that exact message reaches the token handler.
        if (response.body()?.message.toString() != "Invalid Token" && response.code() != 401) {
            val schedulePagingResponseIntent =
                Intent("list_schedule_created_receiver")
            // Code, status and message are attached up front, so every broadcast from this branch
            // carries them, whether it reports success or failure.
            schedulePagingResponseIntent.putResponseExtras(
                response.code(),
                response.body()?.status,
                response.body()?.message
            )
            if (response.code() == 200) {
                val schedule = response.body()?.data?.schedule
                if (schedule != null) {
                    val repository = DBRepository(context)
                    // The coroutine is detached, so the next page request or the final broadcast
                    // below can go out before these rows are written.
                    CoroutineScope(Dispatchers.IO).launch {
                        if (response.body()!!.data.schedule.isNotEmpty()) {
                            response.body()!!.data.schedule.forEach { it1 ->
                                val game = repository.getGameById(it1.game_id)
                                // A game_id with no stored game skips the type update, but that
                                // entry's additional details are still inserted.
                                game?.schedule_type = it1.schedule_type
                                if (game != null) {
                                    repository.updateGame(game)
                                }
                                // The additional details object from the response is changed in
                                // place so it carries the entry's id and game_id before it is
                                // inserted.
                                val model = it1.additional_details
                                model.id = it1.id
                                model.game_id = it1.game_id
                                repository.insertscheduleAdditionalSettings(model)
                            }
                        }
                    }
                    var counter = 1
                    // Keep requesting pages until the server reports -1 as the next page
                    if (response.body()?.data?.paging?.next != null && response.body()?.data?.paging?.next != -1) {
                        // The same params object is mutated, so the next request keeps every other
                        // field and changes only the page; for example, next = 3 sets page to 3
                        // before listSchedule is called.
                        listScheduleParams.page = response.body()?.data?.paging?.next ?: counter
                        RestClientController(context).listSchedule(listScheduleParams)
                    } else {
                        // A broadcast is sent only when next is null or -1; a response that
                        // triggers another page request broadcasts nothing.
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(schedulePagingResponseIntent)
                    }
                } else {
                    // A 200 response with a null schedule list is reported as failed, with the
                    // HTTP reason phrase from response.message() rather than the body's message.
                    schedulePagingResponseIntent.putExtra("request_failed", true)
                    schedulePagingResponseIntent.putExtra("result_message", response.message())
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(schedulePagingResponseIntent)
                }
            } else {
                schedulePagingResponseIntent.putExtra("request_failed", true)
                schedulePagingResponseIntent.putExtra("result_message", response.message())
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(schedulePagingResponseIntent)
            }
        } else {
            // An invalid token skips every broadcast on this action, so receivers hear nothing for
            // this request.
            ApiCallbacks.invalidToken(
                context,
                response.body()?.message.toString()
            )
        }
    }

    /**
     * Transport errors broadcast on the same action as the response path, and the database log
     * falls back to fixed text when the throwable has no message.
     */
    override fun onFailure(call: Call<ListScheduleResponse?>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("list_schedule_created_receiver")
        intent.putRequestFailure(t)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "getScheduleListCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting schedule list"
        )
    }
}

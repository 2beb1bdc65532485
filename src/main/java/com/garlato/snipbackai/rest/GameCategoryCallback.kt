/*
 * Saves game categories from the server page by page and keeps requesting pages until the paging
 * marker says there are no more. Each reply is logged first; unless it carries "Invalid Token" or
 * a 401, its categories are written to the database on an IO coroutine, and the last page also
 * records a sync time under "game_catagory_list". The request for the next page is made on the
 * callback thread, in parallel with that write. Failures are only logged and nothing is broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.util.Log
import app.analytics.EventLogger
import app.log.LogLevel
import com.garlato.snipbackai.data.CategoriesItem
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.data.GameCategoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameCategoryCallback(private val appContext: Context) :
    Callback<GameCategoryResponse> {
    override fun onResponse(
        call: Call<GameCategoryResponse>,
        gameCategoryResponse: Response<GameCategoryResponse>,
    ) {
        EventLogger.logEvent(
            appContext,
            callbackMethod,
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().method,
            "${gameCategoryResponse.code()} / ${gameCategoryResponse.body()?.status}",
            gameCategoryResponse.body()?.message.toString()
        )
        val repository = DBRepository(appContext)
        // A null body yields "null" from toString, so it is not treated as an invalid token.
        if (gameCategoryResponse.body()?.message.toString() != "Invalid Token" && gameCategoryResponse.code() != 401) {
            CoroutineScope(Dispatchers.IO).launch {
                // filterIsInstance keeps only non-null CategoriesItem elements, so any null
                // entries in the list are dropped before the insert.
                gameCategoryResponse.body()?.data?.categories?.let {
                    repository.insertGameCategoriesList(
                        it.filterIsInstance(CategoriesItem::class.java)
                    )
                }
                Log.d(ApiCallbacks.TAG, "onResponse: categories called")
                // A next page of -1 marks the last page
                val hasnext =
                    gameCategoryResponse.body()?.data?.paging?.next == -1
                // The sync time is stored only when next is -1, that is on the final page, so a
                // chain cut short by a failure leaves the previous time in place.
                if (hasnext) {
                   ApiCallbacks.updateSyncTime(appContext, "game_catagory_list")
                }
            }

            // A page without a categories list ends the chain, even if paging still has a next
            // value.
            val hasCategories = gameCategoryResponse.body()?.data?.categories != null
            if (hasCategories) {
                val hasnext =
                    gameCategoryResponse.body()?.data?.paging?.next == -1
                if (!hasnext) {
                    // Example: next = 2 calls getGameCategories(2) with a new callback; a null
                    // next requests nothing.
                    gameCategoryResponse.body()?.data?.paging?.next?.let { RestClientController(appContext).getGameCategories(it) }
                }
            }
        } else {
            ApiCallbacks.invalidToken(appContext, gameCategoryResponse.body()?.message.toString())
        }
    }


    override fun onFailure(call: Call<GameCategoryResponse>, t: Throwable) {
        Log.d("responsegame", t.message.toString())
        EventLogger.logError(appContext, callbackMethod, LogLevel.ERROR, t.message ?: "Error getting game category")
    }

    companion object {
        private const val callbackMethod = "getGameCategoryCallback"
    }

}

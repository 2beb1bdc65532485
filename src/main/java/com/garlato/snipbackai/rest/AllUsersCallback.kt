/*
 * Handles one page of the all-users request and chains further pages until paging ends. A
 * successful page is processed on an IO coroutine: its players are stored, and each player's
 * organization memberships are split into rows to update or insert. If paging names another page,
 * RestClientController is asked for it with the same userId. Otherwise the "api_progress_result"
 * broadcast is sent and the "all_users" sync time is recorded. An invalid token stops the chain
 * before any database work, and a network failure still sends the progress broadcast.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.AllPlayersResponse
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.room.DBRepository
import app.analytics.logEventDefault
import app.analytics.logToDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.LogLevel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * userStart is a millisecond timestamp that every Log.d here subtracts from
 * System.currentTimeMillis() to report elapsed time; userId is only forwarded to the next page
 * request.
 */
class AllUsersCallback(
    private val context: Context,
    private val userStart: Long,
    private val userId: Int
) : Callback<AllPlayersResponse> {
    override fun onResponse(
        call: Call<AllPlayersResponse>,
        organizationListResponse: Response<AllPlayersResponse>
    ) {
        logEventDefault(context,
            "getAllUsersCallback",
            LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            "${organizationListResponse.code()} / ${organizationListResponse.body()?.status}",
            organizationListResponse.body()?.message.toString()
        )
        // Both lists are filled and written only inside the IO coroutine below.
        val dbRepository = DBRepository(context)
        val updateList = ArrayList<Organization>()
        val insertList = ArrayList<Organization>()


        Log.d(
            ApiCallbacks.TAG,
            "onResponse: users response in ${System.currentTimeMillis() - userStart}"
        )

        // The message is compared as text, so a null body turns into "null" and only the 401 code
        // triggers this branch; either way, nothing is stored and no progress broadcast is sent
        // here.
        if (organizationListResponse.body()?.message.toString() == "Invalid Token" || organizationListResponse.code() == 401) {
            ApiCallbacks.invalidToken(context, organizationListResponse.body()?.message.toString())
            return
        }
        // onResponse returns before this work finishes, so the next page request, the broadcast
        // and the sync time update all happen on the IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val body = organizationListResponse.body()
            body?.data?.players?.let {
                dbRepository.insertUsers(it)
            }
            // Each player's organizations are its memberships (organization, player, role): a
            // membership already stored goes to the update list, a new one to the insert list.
            body?.data?.players?.forEach { player ->
                player.organization?.forEach { membership ->
                    membership.userId = player.id
                    // A missing player or membership id is looked up as 0.
                    if (dbRepository.getOrganizationByUserId(player.id ?: 0, membership.id ?: 0) != null) updateList.add(membership)
                    else insertList.add(membership)
                }
            }
            // Updates run before inserts, and either list may be empty.
            dbRepository.updateOrganizations(updateList)
            dbRepository.insertOrganizations(insertList)
            Log.d("response", body?.message.toString())
            val players = body?.data?.players
            // A null player list, including a null body, still ends the sync with the progress
            // broadcast but does not record the sync time.
            if (players != null) {
                // A next page of -1, or no next page, marks the last page
                if (body?.data?.paging?.next != null && body?.data?.paging?.next != -1) {
                    val restClientController = RestClientController(context)
                    // For example, next = 3 requests page 3 and sends no broadcast for this page,
                    // leaving it to the last page's callback.
                    restClientController.getAllUsers(userId, body?.data?.paging?.next ?: 1)
                } else {
                    val intent = Intent("api_progress_result")
                    intent.putExtra("data", "User Details")
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(intent)
                    ApiCallbacks.updateSyncTime(context, "all_users")
                }
            } else {

                val intent = Intent("api_progress_result")
                intent.putExtra("data", "User Details")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

            }
            Log.d(
                ApiCallbacks.TAG,
                "onResponse: get userlist done in = ${System.currentTimeMillis() - userStart}"
            )
        }

    }

    /**
     * Failure ends the chain at this page, so listeners get the same "User Details" progress
     * result as on success, but the sync time is left unchanged.
     */
    override fun onFailure(call: Call<AllPlayersResponse>, t: Throwable) {
        Log.d("response", t.message.toString())
        val intent = Intent("api_progress_result")
        intent.putExtra("data", "User Details")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        Log.d(
            ApiCallbacks.TAG,
            "onResponse: get userlist failed in = ${System.currentTimeMillis() - userStart}"
        )
        logToDatabase(
            context,
            "getAllUsersCallback",
            LogLevel.ERROR,
            t.message ?: "Error getting all users"
        )
    }
}

/*
 * Processes one page of a user's organizations, with three outcomes. A rejected token goes to the
 * invalid-token handler. HTTP 308 clears the session and announces a new version. Any other
 * response resets the new-version flag, upserts each organization, and then either requests the
 * next page for the same userId or finishes. Finishing means broadcasting "api_progress_result"
 * with data "Organization" and updating the "organization" sync time. The upserts run in an IO
 * coroutine while paging continues on the calling thread, so the next request or final broadcast
 * does not wait for the writes.
 */
package com.garlato.snipbackai.rest

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.data.UserOrganizationResponse
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.download2.getAppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.stats.LogCategory

class OrganizationsCallback(private val context: Context, private val userId: Int) : Callback<UserOrganizationResponse> {

    override fun onResponse(call: Call<UserOrganizationResponse>, organizationListResponse: Response<UserOrganizationResponse>) {
        NoopHelper.logEventDefault(
            context,
            "getOrganizationsCallback",
            LogCategory.INFO,
            call.request().url.toString(),
            call.request().method,
            "${organizationListResponse.code()} / ${organizationListResponse.body()?.status}",
            organizationListResponse.body()?.message.toString()
        )
        // As in the other callbacks, either the "Invalid Token" message or a 401 code counts as a
        // rejected token. This branch neither pages nor broadcasts.
        if (organizationListResponse.body()?.message.toString() == "Invalid Token" || organizationListResponse.code() == 401) {
            ApiCallbacks.invalidToken(context, organizationListResponse.body()?.message.toString())
        } else if (organizationListResponse.code() == 308) {
            Utils.clearUserSession(context)
            Utils.notifyNewVersionAvailable(context)
        } else {
            // Any ordinary response clears the new-version flag, so an earlier 308 notice stops
            // applying once the server accepts the app again.
            getAppPreferences(context).edit()
                .putBoolean("is_new_version_available", false)
                .apply()
            organizationListResponse.body()?.data?.organizations?.let {
                val dbRepository = DBRepository(context)
                // The upsert coroutine starts only for a non-empty list. An empty list goes
                // straight to paging and completion.
                if(organizationListResponse.body()?.data?.organizations != null &&
                    !organizationListResponse.body()?.data?.organizations.isNullOrEmpty()){
                    CoroutineScope(Dispatchers.IO).launch {
                        organizationListResponse.body()?.data?.organizations?.forEach { organization ->
                            val existingOrganization =
                                dbRepository.getOrganizationByUserIdAndOrgId(
                                    organization?.userId ?: 0,
                                    organization?.id ?: 0
                                )
                            // An existing row keeps all its other columns. Only syncTime, settings
                            // and name are refreshed from the server copy.
                            if (existingOrganization != null) {
                                existingOrganization.apply {
                                    syncTime = System.currentTimeMillis()
                                    if (organization != null) {
                                        settings = organization.settings
                                        name = organization.name
                                    }
                                }
                                dbRepository.updateOrganization(existingOrganization)
                            } else {
                                // Null entries are never inserted. They can only refresh the
                                // syncTime of a row that matches (0, 0).
                                organization?.let { dbRepository.insertOrganizationItem(it) }
                            }
                        }
                    }
                }
            }
            val organizationsData = organizationListResponse.body()?.data
            if (organizationsData != null) {
                val pagingDetail = organizationsData.paging
                if (pagingDetail != null) {
                    // Any next other than -1 is taken as a page index. For example, next = 3 calls
                    // getUserOrganizations(userId, 3), and completion is left to the callback for
                    // the last page.
                    if (pagingDetail.next != -1) {
                        organizationListResponse.body()?.data?.paging?.next?.let { nextIndx ->
                            RestClientController(context).getUserOrganizations(
                                userId,
                                nextIndx
                            )
                        }
                    } else {
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(Intent("api_progress_result").putExtra("data", "Organization"))
                        ApiCallbacks.updateSyncTime(context, "organization")
                    }
                } else {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent("api_progress_result").putExtra("data", "Organization"))
                    ApiCallbacks.updateSyncTime(context, "organization")
                }
            } else {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("api_progress_result").putExtra("data", "Organization"))
                ApiCallbacks.updateSyncTime(context, "organization")
            }
            Log.d("orgresponse", organizationListResponse.body()?.message.toString())
        }
    }

    /**
     * On failure the same completion broadcast is sent so progress can continue, but the
     * organization sync time is not updated.
     */
    override fun onFailure(call: Call<UserOrganizationResponse>, t: Throwable) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("api_progress_result").apply {
            putExtra("data", "Organization")
        })
        Log.d("orgresponse", t.message.toString())
        NoopHelper.logToDatabase(
            context,
            "getOrganizationsCallback",
            LogCategory.ERROR,
            t.message ?: "Error getting organizations"
        )
    }
}

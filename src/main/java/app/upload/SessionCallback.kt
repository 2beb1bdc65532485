/*
 * Handles Retrofit replies to the session calls made for UploadPendingSnipService, and kind picks
 * how the body is read. Any non-zero kind handles a session insert. A returned session goes to
 * updateSessionDetails, and a status 0 reply shows its message as a toast. Any other reply falls
 * back to a session lookup, which re-enqueues this class with kind 0. Kind 0 picks the listed
 * session whose uniqueId matches the stored unique_id preference and passes it to
 * updateSessionDetails. It then starts SyncOfflineBookmarkService if offline bookmarks exist for
 * the first snip's game. sessionRef is shared with the caller and must hold a session before a
 * reply arrives, because both branches dereference it with !!.
 */
package app.upload

import android.content.Context
import android.content.Intent
import android.util.Log
import app.analytics.NoopHelper
import app.download2.showToastAsync
import app.log.LogLevel
import com.garlato.snipbackai.data.InsertSessionResponse
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SessionsListResponse
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.rest.ApiCallbacks
import com.garlato.snipbackai.services.SyncOfflineBookmarkService
import com.garlato.snipbackai.services.UploadPendingSnipService
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// kind 0 handles the session list lookup, any other kind handles the session insert
class SessionCallback<T>(
    val service: UploadPendingSnipService,
    val sessionRef: Ref.ObjectRef<SessionItem?>,
    val snips: List<SnipsItem>,
    val kind: Int
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            0 -> {
                // An "Invalid Token" message or HTTP 401 is handed to ApiCallbacks.invalidToken
                // with no session update. With a null body, message.toString() yields "null", so
                // only the 401 code can match.
                val error = response.body() as SessionsListResponse?
                if (error?.message.toString() == "Invalid Token" || response.code() == 401) {
                    ApiCallbacks.invalidToken(service, (response.body() as SessionsListResponse?)?.message.toString())
                } else {
                    if (response.code() == 200 && (response.body() as SessionsListResponse?)?.data?.session != null) {
                        val sessionResponse = response.body() as SessionsListResponse?
                        val sessionItem = sessionResponse?.data?.session?.firstOrNull { it.uniqueId == service.preferences.getInt("unique_id", 0) }
                        // If no listed session has the stored unique_id (0 when unset),
                        // sessionItem is null and nothing follows, including the bookmark sync.
                        sessionItem?.let {
                            UploadPendingSnipService.updateSessionDetails(service, it, sessionRef.element!!, snips)
                            // Only bookmarks whose gameId equals the first snip's count. With an
                            // empty snips list the comparison is against null.
                            val bookmarks = service.dbRepository.getOfflineBookmarks().filter { it.gameId == snips.firstOrNull()?.gameId }
                            if (bookmarks.isNotEmpty()) {
                                Log.d(service.logTag, "onResponse: session created, syncing bookmarks")
                                service.startService(Intent(service, SyncOfflineBookmarkService::class.java))
                            }
                        }
                    }
                }
            }
            else -> {
                val error = response.body() as InsertSessionResponse?
                if (error?.message.toString() == "Invalid Token" || response.code() == 401) {
                    ApiCallbacks.invalidToken(
                        service,
                        (response.body() as InsertSessionResponse?)?.message.toString()
                    )
                } else {
                    if (response.code() == 200 && (response.body() as InsertSessionResponse?)?.data?.session != null) {
                        // The outer check makes the session list non-null here, so only an empty
                        // list gives a null session, which updateSessionDetails still receives.
                        val session: SessionItem? = if ((response.body() as InsertSessionResponse?)?.data?.session != null && (response.body() as InsertSessionResponse).data!!.session!!.isNotEmpty()) {
                            (response.body() as InsertSessionResponse).data!!.session!![0]
                        } else {
                            null
                        }
                        UploadPendingSnipService.updateSessionDetails(service, session, sessionRef.element!!, snips)
                    } else if (response.code() == 200 && (response.body() as InsertSessionResponse?)?.status == 0) {
                        // A 200 reply with status 0 and no session only shows its message, and the
                        // snips of the session's game are logged but left untouched.
                        val message = (response.body() as InsertSessionResponse?)?.message
                        if (message != null) {
                            showToastAsync(service, message, false)
                            snips.filter { it.gameId == sessionRef.element!!.gameId }.forEach {
                                Log.d(service.logTag, "onResponse: not deleting snip: ${it.id}")
                            }
                        }
                    } else {
                        // Any other reply (non-200, or 200 with neither a session nor status 0)
                        // fetches the existing sessions for the user, org and game. The ids are
                        // encrypted, and null ids or an unset org_id are sent as 0.
                        val orgId = service.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE).getInt("org_id", 0)
                        service.apiInterface.value.getSessions(
                            Utils.encryptWithPublicKey(service.applicationContext, (sessionRef.element!!.userId ?: 0).toString()),
                            Utils.encryptWithPublicKey(service.applicationContext, orgId.toString()),
                            Utils.encryptWithPublicKey(service.applicationContext, (sessionRef.element!!.gameId ?: 0).toString()),
                            0L
                        ).enqueue(SessionCallback(
                            service = service,
                            sessionRef = sessionRef,
                            snips = snips,
                            kind = 0
                        ))
                    }
                }
            }
        }
    }

    /**
     * A failed lookup (kind 0) is only logged to the database and the service keeps running, while
     * a failed insert stops the service.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        when (kind) {
            0 -> {
                NoopHelper.logToDatabase(service, "UploadPendingSnipService: onStartCommand",
                    LogLevel.ERROR,
                    t.message ?: "fetchSessionDownloadInfo error"
                )
            }
            else -> {
                Log.d(service.logTag, "onFailure: Failed creating session", t)
                service.stopSelf()
            }
        }
    }
}

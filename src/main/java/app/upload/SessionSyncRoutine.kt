/*
 * Runs the session step of an upload pass, driven by the first pending snip. It takes that snip's
 * session from the local database, or builds a START_SESSION placeholder when the snip's sessionId
 * is 0 and none is stored. It then asks the server to insert the session and leaves the reply to
 * SessionCallback. When no session resolves, it copies the stored session matching the snip's game
 * and uniqueId and hands it to UpdateSessionRoutine on the IO dispatcher instead.
 */
package app.upload

import android.app.Service.STOP_FOREGROUND_REMOVE
import android.util.Log
import app.stats.SessionAction
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.services.UploadPendingSnipService
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionSyncRoutine(
    val service: UploadPendingSnipService,
    val snips: List<SnipsItem>
){
    suspend fun run(){
        // A pending end request removes the foreground notification and stops the service before
        // any database or network work.
        if(UploadPendingSnipService.endRequested){
            Log.d(service.logTag, "onStartCommand: terminating service")
            service.stopForeground(STOP_FOREGROUND_REMOVE)
            service.stopSelf()
            return
        }
        val nextSnip = snips.firstOrNull()
        val sessionRef = Ref.ObjectRef<SessionItem?>()
        // A snip with a null sessionId, or an empty list, leaves the reference null.
        sessionRef.element = nextSnip?.let { n -> n.sessionId?.let { service.dbRepository.getSessionById(it) } }
        // The placeholder keeps id 0 and carries the snip's game, user and unique ids and
        // createdAt, so the insert below can send them.
        if(nextSnip?.sessionId==0 && sessionRef.element == null){
            // session did not start
            sessionRef.element = SessionItem(id = nextSnip.sessionId, gameId = nextSnip.gameId, uniqueId = nextSnip.uniqueId, userId = nextSnip.userId, createdAt = nextSnip.createdAt, lowQualityStatus = SessionAction.START_SESSION.code)
        }
        if(sessionRef.element == null){
            val lastSnipItem = service.dbRepository.getSessionByGameId(snips.first().gameId ?: 0).orEmpty().filter { it.uniqueId == snips.first().uniqueId }.firstOrNull()
            // The copy takes the snip's sessionId as its id and becomes the old session, while the
            // stored row is the new one. For example, snip session 7 and stored id 42 re-point
            // local rows from 7 to 42.
            val updatedSessions = lastSnipItem?.copy()?.also {
                it.id = snips.first().sessionId
            }
            // update local session
            if(updatedSessions != null && lastSnipItem != null) CoroutineScope(Dispatchers.IO).launch {
                // The launched coroutine is not awaited, so run returns before the local update
                // finishes.
                UpdateSessionRoutine(
                    uploadService = service,
                    oldSession = updatedSessions,
                    newSession = lastSnipItem,
                    snipList = snips
                ).run()
            }
        }else {
            // The insert sends encrypted game, user and unique ids, with null values as 0.
            // createdAt is parsed as a Long, giving 0 if missing or non-numeric, and file_duration
            // defaults to 30.
            service.apiInterface.value.insertSessions(
                Utils.encryptWithPublicKey(
                    service.applicationContext,
                    (sessionRef.element!!.gameId ?: 0).toString()
                ),
                Utils.encryptWithPublicKey(
                    service.applicationContext,
                    (sessionRef.element!!.userId ?: 0).toString()
                ),
                Utils.encryptWithPublicKey(
                    service.applicationContext,
                    (sessionRef.element!!.uniqueId ?: 0).toString()
                ),
                SessionAction.START_SESSION.code,
                sessionRef.element!!.lowQualityStatus ?: 0,
                sessionRef.element!!.createdAt?.toLongOrNull() ?: 0L,
                1,
                0,
                sessionRef.element!!.orientation,
                service.preferences.getInt("file_duration", 30)
            ).enqueue(
                SessionCallback(
                    service = service,
                    sessionRef = sessionRef,
                    snips = snips,
                    kind = 1
                )
            )
        }
    }
}

/*
 * Moves local data from one session id to another, then resumes uploading from the first snip. It
 * renames or inserts the session row and re-points the snips. It rewrites the id segment in their
 * paths and stores the new id as current_session.
 */
package app.upload

import android.util.Log
import app.stats.SessionAction
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.services.UploadPendingSnipService

class UpdateSessionRoutine(
    val uploadService: UploadPendingSnipService,
    val oldSession: SessionItem,
    val newSession: SessionItem?,
    val snipList: List<SnipsItem>
) {
    suspend fun run(){
        val service = uploadService
        if(UploadPendingSnipService.endRequested){
            Log.d(service.logTag, "updateLocalSessionAndSnips: terminating service")
            service.stopSelf()
            return
        }
        // A stopped old session records the new id, or 0 when newSession is null, before the null
        // return.
        if (oldSession.status == SessionAction.STOP_SESSION.code) UploadPendingSnipService.stoppedSessionId = newSession?.id ?: 0
        if (newSession == null) return

        // Equal ids mean the row is inserted rather than renamed.
        if(oldSession.id != newSession.id) service.dbRepository.updateSessionId(oldSession.id ?: 0, newSession.id ?: 0) else service.dbRepository.insertSessionItem(newSession)
        service.dbRepository.updateSnipSessionId(oldSession.id ?: 0, newSession.id ?: 0)
        // Only "/old/" segments change, so with ids 7 and 42 ".../7/a.mp4" becomes ".../42/a.mp4".
        val updateUri = service.dbRepository.getSnipsBySessionId(newSession.id ?: 0).filterNotNull()
        updateUri.forEach { snip ->
            // update local uri
            snip.actualUrl = snip.actualUrl?.replace("/${oldSession.id}/", "/${newSession.id}/")
        }
        service.dbRepository.updateSnipItems(updateUri)
        snipList.firstOrNull()?.let { snip ->
            snip.sessionId = newSession.id
            service.resumeUploading(snip)
        }
        val editor = service.preferences.edit()
        editor.putInt("current_session", newSession.id ?: 0)
        editor.apply()
    }
}

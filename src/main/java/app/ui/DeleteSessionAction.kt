/*
 * Deletes the session identified by the holder's item id: it calls the REST client's
 * deleteSession, then removes the session and its snips from the local repository, and shows a
 * toast.
 */
package app.ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.download2.showToastAsync

class DeleteSessionAction(private val holder: RecyclerView.ViewHolder, private val sessionsFragment: DialogHelper, private val activity: Activity) : Function0<Unit> {
    override fun invoke() {
        val sessionId = holder.getItemId().toInt()
        // Ids of zero or below skip every deletion and only show the not-found toast.
        if (sessionId > 0) {
            sessionsFragment.restClient.deleteSession(holder.getItemId().toInt())
            sessionsFragment.dbRepository.deleteSessionsBySessionId(holder.getItemId().toInt())
            sessionsFragment.dbRepository.deleteSnipsBySessionId(holder.getItemId().toInt())
            showToastAsync(activity, "Deleting session " + holder.getItemId(), false)
        } else {
            showToastAsync(activity, "Session not found", false)
        }
    }
}

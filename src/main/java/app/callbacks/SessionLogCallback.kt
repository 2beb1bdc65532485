package app.callbacks

import app.stats.SessionAction
import app.ui2.GamesDashboardFragment
import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.SessionsItem
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/**
 * One session of a game being ended from the dashboard (ResponseCallback kind 8): when its
 * device's session log arrives, the session is stopped with the number of files the device
 * recorded (the session's own snip count when the device logged none).
 */
class SessionLogCallback(
    private val fragment: GamesDashboardFragment,
    private val session: SessionsItem
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val log = snapshot.getValue(DeviceSessionLogs::class.java)
        val id = session.id ?: return
        fragment.apiClient.updateSession(id.toInt(), log?.numberOfFiles ?: session.noOfSnips ?: 0, SessionAction.STOP_SESSION.code)
    }

    override fun onCancelled(error: DatabaseError) {
        val id = session.id ?: return
        fragment.apiClient.updateSession(id.toInt(), session.noOfSnips ?: 0, SessionAction.STOP_SESSION.code)
    }
}

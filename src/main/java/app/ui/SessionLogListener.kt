/*
 * Handles one read of a session's device logs from a Firebase Realtime Database reference. It adds
 * the result to a shared list and pushes that list, with the game item, to GameSessionAdapter.
 * When the snapshot has no logs, it reads stored rows from DBRepository instead. After either
 * path, the listener held in ref is detached from dispatcher, so later changes there are not
 * delivered to it.
 */
package app.ui


import android.view.View
import android.widget.ProgressBar
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import app.ui4.GameSessionAdapter
import com.garlato.snipbackai.data.DeviceSessionLogInfo
import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionsItem
import app.analytics.NoopHelper
import app.stats.LogCategory
import kotlin.jvm.internal.Ref
import com.google.firebase.database.DatabaseReference
import app.binding.SessionDialogBinding

internal class SessionLogListener(
    private val item: GameItem,
    private val session: SessionsItem,
    private val progress: SessionDialogBinding,
    private val logList: MutableList<DeviceSessionLogInfo>,
    private val presenter: GameSessionAdapter,
    private val ref: Ref.ObjectRef<*>,
    private val host: DialogHelper,
    private val dispatcher: DatabaseReference
) : ValueEventListener {
    /**
     * Cancellation is ignored: the list is not updated and the listener stays registered.
     */
    override fun onCancelled(databaseError: DatabaseError) = Unit

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val logs = dataSnapshot.getValue(DeviceSessionLogs::class.java)
        when {
            // For status 3 or 4, the file count comes from the session's snip count and the
            // progress bar is hidden. Other statuses leave both untouched.
            item.status == 4 || item.status == 3 -> {
                logs?.numberOfFiles = session.noOfSnips
                (progress.progressBar as ProgressBar).visibility = View.GONE
            }
        }
        if (logs != null) {
            // logList is appended to, not replaced, so the adapter receives entries already
            // present plus this one.
            logList.add(DeviceSessionLogInfo(session, logs))
            presenter.setLogs(logList, item)
        } else {
            // No remote logs: fall back to the logs stored locally for this session
            val sessionId = session.id?.toInt()
            // With no session id, nothing is added, the adapter is not refreshed and no log line
            // is written.
            if (sessionId != null) {
                // Each local row takes the session's snip count as its file count. An empty result
                // still refreshes the adapter and logs "items = 0".
                val deviceSessionLogs = host.dbRepository.getDeviceSessionLogBySessionId(sessionId)
                for (log in deviceSessionLogs) {
                    log.numberOfFiles = session.noOfSnips
                    val newItem = DeviceSessionLogInfo(session, log)
                    logList.add(newItem)
                }
                val listener = presenter
                listener.setLogs(logList, item)
                NoopHelper.logToDatabase(host.context, "getSessionInfoFromFireBase", LogCategory.INFO, "sessionLogs: items = " + deviceSessionLogs.size)
            }
        }
        (ref.element as ValueEventListener?)?.let { listener ->
            dispatcher.removeEventListener(listener)
        }
    }
}

package app.ui2

import android.content.Context
import android.content.DialogInterface
import app.stats.SessionState
import com.garlato.snipbackai.rest.RestClientController

/**
 * "Yes" of the recorder's "Change orientation" question: recording stops, the current session and
 * its recordings are deleted (on the backend, then its rows and snips here, as a session's delete
 * does), and the orientation changes as it does when no session exists.
 */
class OrientationChangeConfirmListener(
    private val host: RecorderFragment,
    private val ctx: Context
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val session = host.currentSession ?: return
        if (host.recordingState == SessionState.ON_GOING) host.pauseRecording()
        RestClientController(ctx).deleteSession(session.id ?: 0)
        host.currentSession = null
        RecorderClickListener(host, 1).onClick(null)
    }
}

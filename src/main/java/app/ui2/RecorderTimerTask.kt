package app.ui2

import app.download2.runIfAdded
import java.util.TimerTask

/**
 * The recorder's repeating timer task: kind 0 checks the LAN master, any other kind sends the
 * heartbeat (the default branch of RecorderActionHandler).
 */
class RecorderTimerTask(private val fragment: RecorderFragment, private val kind: Int) : TimerTask() {
    override fun run() {
        runIfAdded(fragment, RecorderActionHandler(fragment, if (kind == 0) 0 else 13))
    }
}

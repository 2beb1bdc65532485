/*
 * Switches playback to VideoPlayerFragment2 when a broadcast carries orientation code 0 and the
 * current camera's first session is marked portrait. The receiver holds the VideoPlayerFragment it
 * serves and reads its session list, game, camera and live fields. It does nothing for other
 * codes, when VideoPlayerFragment2 is already the top fragment, or when no session matches.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.AppFragmentHelper
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.SessionItem

class PortraitSwitchReceiver(val fragment: VideoPlayerFragment): BroadcastReceiver() {

    override fun onReceive(
        context: Context?,
        intent: Intent
    ) {
        // A missing extra defaults to 1, so only an explicit 0 can trigger the switch.
        val code = intent.getIntExtra("orientation_code", 1)
        if (code == 0) {
            val currentFragments = fragment.requireActivity().supportFragmentManager.fragments
            val lastFragment = currentFragments.lastOrNull()

            // Nothing to do when the player is already on top
            if (lastFragment is VideoPlayerFragment2) {
                return
            }

            val sessionList = fragment.sessionItems.filter {
                it.uniqueId == fragment.currentCameraId
            }

            val firstItem = sessionList.firstOrNull()

            // A null first item makes the nullable equals return false, and the match is
            // case-sensitive, so "Portrait" does not switch.
            if (firstItem?.orientation.equals(
                    "portrait",
                    ignoreCase = false
                )
            ) {
                // The new fragment gets a one-element list that holds only the matched session.
                val sessions = arrayListOf<SessionItem?>()
                sessions.add(firstItem)
                val fragmentNew = VideoPlayerFragment2.newInstance(
                    fragment.gameId,
                    fragment.currentCameraId,
                    fragment.gameName,
                    sessions,
                    fragment.isLive,
                    fragment.isLive,
                    fragment.currentCameraId,
                )
                val activity = fragment.activity as AppMainActivity
                AppFragmentHelper.loadFragment(activity, fragmentNew)
            }
        }
    }
}

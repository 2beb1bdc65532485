/*
 * Runs the START_ADVERTISING record action on a RecorderFragment, then gives the hosting
 * AppMainActivity's nearbyManager a fresh ActivityHolder for that activity; any other host
 * activity fails the cast.
 */
package app.ui2

import androidx.fragment.app.FragmentActivity
import app.stats.ConnectionAction
import app.listeners.ActivityHolder
import com.garlato.snipbackai.activity.AppMainActivity

class AdvertisingStarter(private val fragment: RecorderFragment) {

    operator fun invoke() {
        val action = ConnectionAction.START_ADVERTISING
        this.fragment.runRecordAction(action, null)
        val activity: FragmentActivity = this.fragment.requireActivity()
        val mainActivity = activity as AppMainActivity
        val appSettings = mainActivity.nearbyManager
        appSettings.activityHolder = ActivityHolder(mainActivity)
    }
}

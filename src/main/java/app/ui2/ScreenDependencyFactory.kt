/*
 * Produces one TabletVideoPlayerFragment dependency per invocation: a receiver bound to the
 * fragment, a capture folder, preferences, a database repository, a REST client or the stored user
 * id.
 */
package app.ui2

import app.download2.CaptureFolder
import app.download2.getAppPreferences

import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

import kotlin.jvm.internal.Lambda

/**
 * Builds one TabletVideoPlayerFragment dependency per fixed index, so renumbering cases changes what
 * callers get. Any index above 12 yields ActionBroadcastReceiver with 5.
 */
internal class ScreenDependencyFactory(private val fragment: TabletVideoPlayerFragment, private val index: Int) : () -> Any?, Lambda<Any?>(0) {
    override fun invoke(): Any? {
        return when (index) {
            0 -> PortraitSwitchReceiver(fragment)
            // Indices 1, 3 and 4 return null when the fragment has no context, while index 2 calls
            // requireContext and throws instead.
            1 -> fragment.context?.let { CaptureFolder(it) }
            2 -> getAppPreferences(fragment.requireContext())
            3 -> fragment.context?.let { DBRepository(it) }
            4 -> fragment.context?.let { RestClientController(it) }
            5 -> RefreshBroadcastReceiver(fragment)
            6 -> ResumeRefreshReceiver(fragment)

            7 -> ActionBroadcastReceiver(fragment, 1)
            // Throws if preferences is null, and yields 0 when no user_id is stored.
            8 -> fragment.preferences!!.getInt("user_id", 0)
            9 -> VideoActionReceiver(fragment)


            10 -> ActionBroadcastReceiver(fragment, 2)
            11 -> ActionBroadcastReceiver(fragment, 3)
            12 -> ActionBroadcastReceiver(fragment, 4)
            else -> ActionBroadcastReceiver(fragment, 5)
        }
    }

}

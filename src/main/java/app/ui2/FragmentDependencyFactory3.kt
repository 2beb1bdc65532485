/*
 * Builds one dependency for a BookmarkerFragment on each invocation, chosen by a numeric id. Ids 0
 * to 16 give listeners, DecoderCallback instances with different arguments, the ai_preferences
 * store, initialized AppSettings, a DBRepository and a RestClientController. Any other id gives a
 * DecoderCallback with argument 3.
 */
package app.ui2

import android.content.Context
import app.recording.AppSettings
import app.ui.DialogHelper
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

class FragmentDependencyFactory3(
    private val fragment: BookmarkerFragment,
    private val id: Int,
) : () -> Any {

    /**
     * Each call builds a new object. The context-based cases call requireContext, which throws if
     * the fragment is not attached.
     */
    override fun invoke(): Any = when (this.id) {
        0 -> UsbDeviceListener(fragment)
        1 -> DeviceInfoListener(fragment)
        2 -> RecConnectedListener(fragment)
        3 -> ImageDownloadListener(fragment)
        4 -> DecoderCallback(fragment, 0)
        5 -> SharedViewModel(fragment)
        6 -> DecoderCallback(fragment, 1)
        7 -> ReqListenerMicMute(fragment, 2)
        8 -> DialogHelper(fragment.requireContext())
        9 -> BatteryLevelReceiver(fragment)
        10 -> MqttStatusListener(fragment)
        11 -> UserProfileCallback(fragment)
        12 -> DecoderCallback(fragment, 2)
        13 -> fragment.requireContext().getSharedPreferences(
            "ai_preferences",
            Context.MODE_PRIVATE
        )

        14 -> AppSettings(fragment.requireContext(), fragment).apply { initialize() }
        15 -> DBRepository(fragment.requireContext())
        16 -> RestClientController(fragment.requireContext().applicationContext)
        else -> DecoderCallback(fragment, 3)
    }
}

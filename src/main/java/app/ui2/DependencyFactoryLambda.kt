/*
 * Maps a fixed integer slot to one object for a recorder fragment: broadcast receivers, listeners,
 * system clients, storage helpers, shared preferences or a progress dialog. The slot is chosen at
 * construction, and every invoke runs that branch again. Most slots yield a RecordingReceiver
 * whose second argument selects its variant.
 */
package app.ui2

import android.content.Context
import android.util.Log
import app.download2.CaptureFolder
import app.ui.DialogHelper
import app.ui.FullScreenProgressDialog
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.rest.RestClientController
import com.google.android.gms.nearby.Nearby

/**
 * Creates the lazily initialized dependencies of [RecorderFragment], one per [index].
 */
class DependencyFactoryLambda(
    private val fragment: RecorderFragment,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> RemoteStateReceiver(fragment)
            1 -> RecordingReceiver(fragment, 0)
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this slot and the others using it must be built while the fragment is attached.
            2 -> Nearby.getConnectionsClient(fragment.requireContext())
            // The application context lets a helper outlive the fragment without holding its
            // activity.
            3 -> DialogHelper(fragment.requireContext().applicationContext)
            4 -> DBRepository(fragment.requireContext().applicationContext)
            5 -> DeviceNameReceiver(fragment)
            6 -> RecordingReceiver(fragment, 1)
            7 -> RecordingReceiver(fragment, 2)
            8 -> RecordingReceiver(fragment, 3)
            // Uses the nullable context rather than requireContext, so this slot can be built
            // while detached, receiving null.
            9 -> DeviceOrientationListener(this.fragment, fragment.context)
            10 -> RecordingReceiver(fragment, 4)
            11 -> RecordingReceiver(fragment, 5)
            12 -> CaptureFolder(fragment.requireContext())
            13 -> fragment.requireContext()
                .getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
            14 -> RecordingReceiver(fragment, 6)
            15 -> {
                // Building slot 15 has a side effect: the fragment's isHandlingTouch flag is
                // cleared before the receiver is returned.
                fragment.isHandlingTouch = false
                RecordingReceiver(fragment, 7)
            }
            16 -> RestClientController(fragment.requireContext().applicationContext)
            17 -> ZoomSeekBarListener(fragment)
            18 -> RecordingReceiver(fragment, 8)
            19 -> RecordingReceiver(fragment, 9)
            20 -> RecordingReceiver(fragment, 10)
            // Returns null instead of throwing when there is no activity or it is finishing.
            21 -> if (fragment.activity == null) null
            else if (fragment.activity?.isFinishing == true) null
            else {
                try {
                    FullScreenProgressDialog(fragment.requireActivity()).apply {
                        setMessage("Please wait...")
                        setCancelable(false) // Prevent dismissing by tapping outside
                    }
                } catch (e: IllegalStateException) {
                    Log.d(fragment.logTag, "activity : ", e)
                    null
                }
            }
            else -> RecordingReceiver(fragment, 11)
        }
    }
}

/*
 * Hands the dashboard fragment a helper on demand. invoke switches on kind and returns a new
 * receiver, dialog helper or REST controller, the app preferences, the stored user_id (0 when
 * absent), or Unit after opening a fragment. Kinds that call a constructor build a new instance on
 * each call.
 */
package app.ui2

import app.download2.getAppPreferences
import app.heartbeat.FragmentFactory
import app.stats.RecordingCommand
import app.ui.DialogHelper
import com.garlato.snipbackai.rest.RestClientController
import kotlin.jvm.internal.Lambda

/**
 * Lazy factory in which `kind` picks what invoke returns. Kinds 0, 6 and 8 build a
 * ProfileUpdateReceiver with 0, 1 and 2 respectively.
 */
internal class DialogLambda(
    private val owner: DashboardFragment,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Cancels the progress dialog if one is set, then opens a fragment that FragmentFactory builds
     * with no recording command.
     */
    fun closeDialogAndOpenFragment() {
        val dialog = owner.progressDialog
        dialog?.cancel()
        val cameraControl = RecorderFragment.cameraControl
        val fragment = FragmentFactory.create(null as RecordingCommand?)
        owner.openFragment(fragment)
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> ProfileUpdateReceiver(owner, 0)
            1 -> GamePollReceiver(owner)
            2 -> DialogHelper(owner.requireContext())
            3, 4 -> closeDialogAndOpenFragment()
            5 -> getAppPreferences(owner.requireActivity())
            6 -> ProfileUpdateReceiver(owner, 1)
            7 -> RestClientController(owner.requireContext().applicationContext)
            8 -> ProfileUpdateReceiver(owner, 2)
            else -> {
                val showPinPrompt = DashboardFragment.showPinPrompt
                owner.prefs.getInt("user_id", 0)
            }
        }
    }
}
